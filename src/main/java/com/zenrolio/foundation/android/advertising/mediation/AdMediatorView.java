/*
 * Hosts a set of mediated ad views inside a RelativeLayout. initializeAds cancels any earlier run,
 * clears the children, re-adds the diagnostics layout and wraps the configurations in an
 * AdConfigurationContext. loadNextAdUnit then consumes one configuration per call: it adds that
 * unit's view invisibly with the stored layout rules, hands an AdUnitLogic to the mediator and
 * schedules itself again on the UI thread until the context is exhausted or cancelled. The view
 * also stamps touch-down times, toggles web views when window visibility changes and registers a
 * filter that attributes exceptions to ad packages.
 */
package com.zenrolio.foundation.android.advertising.mediation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdUnitLogic;
import com.zenrolio.foundation.advertising.mediation.AdUnitMediator;
import com.zenrolio.foundation.advertising.mediation.IAdUsageLogger;
import com.zenrolio.foundation.advertising.provider.AdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.zenrolio.foundation.android.IExceptionFilter;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnosticsLayout;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.android.utils.StackTraceAnalyzer;
import com.zenrolio.foundation.android.viewmanagement.layout.DeviceIndependentPixelSizer;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.layout.SizeN;

import system.Action;

import java.util.HashSet;
import java.util.Iterator;

@SuppressLint("ViewConstructor")
public class AdMediatorView extends RelativeLayout
{
    public AdDiagnosticsLayout diagnosticsLayout;
    public final IAdExecutionContext executionContext;
    /**
     * RelativeLayout rule verbs added to every ad view's layout params; null means no rules are
     * added.
     */
    public int[] layoutRules;
    /**
     * Receives one AdUnitLogic per created ad unit; loadNextAdUnit reads this field, so it must be
     * set before the first call, as initializeAds does.
     */
    public AdUnitMediator mediator;
    public final IAdUsageLogger usageLogger;
    /**
     * Last window visibility seen; it starts false, so the first VISIBLE notification resumes the
     * web views.
     */
    public boolean windowVisible;
    public static final Log log = LogFactory.createLog("AdMediatorView", LogLevel.Info);
    public AdConfigurationContext configurationContext;

    public AdMediatorView(Context context, IAdUsageLogger usageLogger, IAdExecutionContext executionContext)
    {
        super(context);

        this.usageLogger = usageLogger;
        this.executionContext = executionContext;
        AdHelper.configureLayerType(this);

        // Register a filter that recognizes exceptions originating from ad provider code.
        ZenrolioExceptionHandler exceptionHandler = ApplicationDelegateBase.getInstance().exceptionHandler;
        // Each constructed view adds one more filter to the application-wide handler's list.
        exceptionHandler.exceptionFilters.add(new AdExceptionFilter());
    }

    public final void initializeAds(Iterable<AdUnitConfiguration> configurations, int[] layoutRules, AdUnitMediator mediator, AdUnitFactory factory)
    {
        this.usageLogger.logStartInitializeAds();
        // The configurations are walked here only to count them for the log and are walked again
        // by AdConfigurationContext, so the Iterable must support more than one iteration.
        int count = 0;
        for (AdUnitConfiguration ignored : configurations)
        {
            count++;
        }
        log.infoWithArgs("Initializing with %d ad configurations", count);
        try
        {
            // Drops the previous run's views without requesting a layout pass; the diagnostics
            // layout is then re-added first (-1 is MATCH_PARENT), so ad views added later sit
            // above it.
            removeAllViewsInLayout();
            if (diagnosticsLayout != null && diagnosticsLayout.getParent() == null)
            {
                diagnosticsLayout.setLayoutParams(new LayoutParams(-1, -1));
                addView(diagnosticsLayout);
            }
            final AdConfigurationContext context = new AdConfigurationContext(configurations);
            if (this.configurationContext != null)
            {
                // Cancel any previous ad loading tasks by breaking the iteration
                this.configurationContext.cancelled = true;

                // The cancelled run's pending callback will find hasNext false and never reach its
                // own end-log branch, so that run's end is logged here.
                this.usageLogger.logEndInitializeAds();
            }
            this.configurationContext = context;

            this.layoutRules = layoutRules;
            this.mediator = mediator;
            loadNextAdUnit(context, factory);
        }
        catch (RuntimeException e)
        {
            // Setup failures are logged rather than thrown; by this point the previous context may
            // already be cancelled.
            this.usageLogger.logInternalError("ErrorInitializingAds", e);
        }
    }

    /**
     * Handles exactly one configuration per call. A configuration with show rate 0, or one the
     * factory cannot create, is skipped with a warning, but the chain still continues. If the
     * context is empty or cancelled on entry, the call does nothing, not even the end log.
     */
    public final void loadNextAdUnit(final AdConfigurationContext context, final AdUnitFactory factory)
    {
        if (context.hasNext())
        {
            AdUnitConfiguration config = context.next();
            if (config.getShowRate() == 0f)
            {
                log.warnWithArgs("Ignoring ad unit of type %s because the show rate is 0.0", config.getSettingsName());
            }
            else
            {
                log.infoWithArgs("Creating %s ad unit", config.getSettingsName());
                IAdUnit adUnit = factory.create(config);
                if (adUnit == null)
                {
                    log.warnWithArgs("Ignoring ad unit of type %s because ad unit could not be created", config.getSettingsName());
                }
                else
                {
                    View view = (View) adUnit.getView();
                    view.setTag(config.getId());
                    SizeN size = config.getFixedSizeDp();
                    if (size != null)
                    {
                        DeviceIndependentPixelSizer dip = new DeviceIndependentPixelSizer(view.getContext());
                        DisplayMetrics metrics = dip.displayMetrics;
                        // Converts dp to pixels by multiplying by the display density, then rounds
                        // to the nearest pixel with +0.5; for example, 50dp at density 1.33 gives
                        // 66.5, stored as 67.
                        size = new SizeN(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.width, metrics),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.height, metrics));
                        view.setLayoutParams(new LayoutParams((int) (size.width + 0.5f), (int) (size.height + 0.5f)));
                    }
                    AdHelper.configureLayerType(view);
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    LayoutParams params;
                    // RelativeLayout params, including those just set for a fixed size, are kept;
                    // any other type is replaced by WRAP_CONTENT params (-2), which drops whatever
                    // size it carried.
                    if (layoutParams instanceof LayoutParams)
                    {
                        params = (LayoutParams) layoutParams;
                    }
                    else
                    {
                        params = new LayoutParams(-2, -2);
                    }
                    if (this.layoutRules != null)
                    {
                        for (int rule : this.layoutRules)
                        {
                            params.addRule(rule);
                        }
                    }
                    view.setLayoutParams(params);
                    // Every ad view is added invisible; nothing in this class makes it visible.
                    view.setVisibility(INVISIBLE);
                    addView(view);
                    AdUnitLogic logic = new AdUnitLogic(adUnit, config.getId(), config.getShowRate(),
                            config.getSoftTimeoutSeconds(), config.getSettingsName());
                    this.mediator.add(logic);
                }
            }
            // Checked again after consuming a configuration, so the next one is loaded through
            // scheduleOnUiThread, with 50 passed as its delay argument, instead of by direct
            // recursion. After the last configuration, the run's end is logged.
            if (context.hasNext())
            {
                this.executionContext.scheduleOnUiThread(new Action() {
                    @Override
                    public final void Invoke()
                    {
                        loadNextAdUnit(context, factory);
                    }
                }, 50);
            }
            else
            {
                this.usageLogger.logEndInitializeAds();
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Action 0 is MotionEvent.ACTION_DOWN. Each touch-down inside the ad area stamps the
        // detector's last interaction time from the elapsed-realtime clock and sets its timeout
        // field to 40000. The event is never consumed here.
        if (event.getAction() == 0)
        {
            UnwantedStartActivityDetector.getInstance();
            UnwantedStartActivityDetector.lastInteractionTime = SystemClock.elapsedRealtime();
            UnwantedStartActivityDetector.interactionTimeout = 40000L;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        // Anything other than VISIBLE, including INVISIBLE and GONE, counts as hidden; web views
        // are toggled only on an actual change.
        boolean visible = visibility == View.VISIBLE;
        if (this.windowVisible != visible)
        {
            AdHelper.setWebViewsResumed(this, visible);
            this.windowVisible = visible;
        }
    }

    /**
     * Wraps the configuration iterator with a cancellation flag, so a superseded run stops at its
     * next scheduled step. next does not check the flag, so callers must call hasNext first, as
     * loadNextAdUnit does; remove does nothing.
     */
    public static class AdConfigurationContext implements Iterator<AdUnitConfiguration>
    {
        // Once set, no further ad configurations are iterated.
        public boolean cancelled;

        public final Iterator<AdUnitConfiguration> configurationIterator;

        public AdConfigurationContext(Iterable<AdUnitConfiguration> configurations)
        {
            this.configurationIterator = configurations.iterator();
            this.cancelled = false;
        }

        @Override
        public final boolean hasNext()
        {
            return !cancelled && configurationIterator.hasNext();
        }

        @Override
        public final AdUnitConfiguration next()
        {
            return configurationIterator.next();
        }

        @Override
        public final void remove()
        {
            // UNSUPPORTED
        }
    }

    /**
     * Scans the exception's stack trace for package names. Registered provider packages are
     * checked first, then the fixed list, and the first match is returned; null means the
     * exception is not attributed to ads. Because the registry is iterated as a HashSet, which of
     * several matching registry packages wins is not defined.
     */
    public static class AdExceptionFilter implements IExceptionFilter
    {
        public static final String[] knownAdPackages = new String[]{
            "com.att.ads",
            "com.google.analytics.tracking",
            "com.google.android.gms.analytics",
            "com.flurry",
            "com.ironsource",
            "com.zenrolio.foundation.advertising"
        };

        @Override
        public final String getExceptionSource(Throwable exception)
        {
            for (String providerPackage : (HashSet<String>) ProviderRegistry.adProviderPackages)
            {
                if (StackTraceAnalyzer.containsPackage(providerPackage, exception))
                {
                    return providerPackage;
                }
            }

            for (String adPackage : knownAdPackages)
            {
                if (StackTraceAnalyzer.containsPackage(adPackage, exception))
                {
                    return adPackage;
                }
            }

            return null;
        }
    }
}
