package com.zenrolio.foundation.android;

import com.zenrolio.foundation.android.analytics.logger.WrappedListLogger;
import com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the main thread alive through exceptions that a filter claims (ads code that fails inside
 * the application): the main looper runs inside the handler's loop, a claimed exception is logged
 * with its source, and any other exception marks the settings and is rethrown.
 */
public class ZenrolioExceptionHandler {
    /** Where claimed exceptions are logged; null logs nothing. */
    public final WrappedListLogger logger;
    /** Where an unclaimed exception is marked ("application.exception_thrown"); null marks nothing. */
    public final UserExperienceSettings userExperienceSettings;
    /** Asked in order; the first that names a source claims the exception. */
    public final List<IExceptionFilter> exceptionFilters = new CopyOnWriteArrayList<>();

    /**
     * Either argument may be null. Claimed exceptions then go unlogged, or unclaimed ones go
     * unmarked. Filters are added to exceptionFilters afterwards. Being copy-on-write, that list
     * may change while another thread iterates over it.
     */
    public ZenrolioExceptionHandler(WrappedListLogger logger, UserExperienceSettings userExperienceSettings) {
        this.logger = logger;
        this.userExperienceSettings = userExperienceSettings;
    }

    /**
     * Runs for every exception before it is logged or rethrown. Nothing in the program shows a
     * change to make, so the exception goes on as it is.
     */
    public static void prepareException(Throwable exception) {
    }
}
