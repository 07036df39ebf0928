/*
 * Serves two unrelated callbacks through one set of fields: the Uploader constructor prepares
 * execute, and the String constructor prepares handle. Each method casts the fields to the types
 * its own constructor stored, so calling the method that belongs to the other constructor throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class TransportUploadTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {

    public final Object uploader;
    public final Object events;
    public final Object context;
    public final long timestamp;

    public TransportUploadTask(Uploader uploader, Iterable events, TransportContext context, long timestamp) {
        this.uploader = uploader;
        this.events = events;
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public Object execute() {
        return Uploader.b((Uploader) this.uploader, (Iterable) this.events, (TransportContext) this.context, this.timestamp);
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((String) this.uploader, (String) this.events, this.timestamp, (StaticSessionData) this.context, provider);
    }

    /**
     * Here first and second land in the fields named uploader and events and the session data in
     * context; handle reads them back in those roles and passes timestamp before the session data.
     */
    public TransportUploadTask(String first, String second, long timestamp, StaticSessionData sessionData) {
        this.uploader = first;
        this.events = second;
        this.timestamp = timestamp;
        this.context = sessionData;
    }
}
