/*
 * Builds and controls a banner ad area for an activity. The constructor creates the mediator view
 * and diagnostics, hooks the shared ad logger when the configuration enables it, and starts the
 * background traffic monitor. Once the view is measured and pending is set, createAdHost picks a
 * mediator configuration from the view's size, wires ad units through a service container and
 * swaps in a new AdHost. pauseAds and resumeAds store the wanted state in resumed and apply it to
 * the current host, so a host created later picks up that state.
 */
package com.zenrolio.foundation.android.viewmanagement;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.IAdHost;
import com.zenrolio.foundation.advertising.SimpleAdSequencer;
import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.mediation.AdDiagnosticsAggregator;
import com.zenrolio.foundation.advertising.mediation.AdUnitMediator;
import com.zenrolio.foundation.advertising.mediation.IAdUsageLogger;
import com.zenrolio.foundation.advertising.provider.AdUnitFactory;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnosticsLayout;
import com.zenrolio.foundation.android.advertising.diagnostics.AdLogging;
import com.zenrolio.foundation.android.advertising.diagnostics.AdLoggingConfig;
import com.zenrolio.foundation.android.advertising.mediation.AdMediatorView;
import com.zenrolio.foundation.android.advertising.provider.AdExecutionContext;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.android.diagnostics.BackgroundTrafficMonitor;
import com.zenrolio.foundation.android.platformmanagement.AndroidExecutionContext;
import com.zenrolio.foundation.android.viewmanagement.layout.DeviceIndependentPixelSizer;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.layout.SizeN;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

public class BannerAdSystem implements IAdHost {

    public final Activity activity;
    public final IAdConfiguration adConfiguration;
    public final InHouseConfiguration inHouseConfiguration;
    public final UsageLogger usageLogger;
    public final IAdUsageLogger adUsageLogger;
    public final AdMediatorView mediatorView;
    public final AndroidExecutionContext executionContext;
    public final AdExecutionContext adExecutionContext;
    public final AdDiagnosticsAggregator diagnosticsAggregator;
    /**
     * Chosen on the first createAdHost call from the measured view size and reused by every later
     * call, so a later size change does not pick a new configuration.
     */
    public AdMediatorConfiguration mediatorConfiguration;
    public AdHost adHost;
    public AdDiagnosticsLayout diagnosticsLayout;
    /**
     * Must be true for createAdHost to do anything; createAdHost clears it once a host has been
     * built.
     */
    public boolean pending;
    /**
     * State last requested through pauseAds or resumeAds; it is false until resumeAds runs, so a
     * host built before then starts paused.
     */
    public boolean resumed;
    public int generation;
    public boolean loggerAttached;
    public SizeN size;

    public BannerAdSystem(Activity activity, UsageLogger logger, IAdConfiguration adConfiguration,
        IAdUsageLogger adUsageLogger, AndroidExecutionContext executionContext,
        InHouseConfiguration inHouseConfiguration) {
        this.activity = activity;
        usageLogger = logger;
        this.adConfiguration = adConfiguration;
        this.adUsageLogger = adUsageLogger;
        this.executionContext = executionContext;
        adExecutionContext = new AdExecutionContext(executionContext);
        this.inHouseConfiguration = inHouseConfiguration;
        mediatorView = new AdMediatorView(activity, adUsageLogger, adExecutionContext);
        // Opaque black ARGB background; the view fills the parent's width and wraps its content's
        // height.
        mediatorView.setBackgroundColor(0xff000000);
        mediatorView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT));

        diagnosticsAggregator = new AdDiagnosticsAggregator();
        size = SizeN.EMPTY;

        // Hooks the shared AdLogging instance into this system's diagnostics when the
        // configuration enables the ad logger.
        if (adConfiguration.isAdLoggerEnabled() && !loggerAttached) {
            AdLogging logging = AdLogging.getInstance();
            logging.setConfig(AdLoggingConfig.DEFAULT);
            // Showing the overlay and incrementing subscriberCount both happen while holding the
            // logging instance's monitor.
            synchronized (logging) {
                if (logging.enabled && logging.overlay != null) {
                    logging.overlay.show();
                }
                logging.subscriberCount++;
            }
            diagnosticsAggregator.addDiagnosticsListener(logging);
            loggerAttached = true;
        }

        // Creates the shared traffic monitor on first use; start is called by every constructed
        // system.
        if (BackgroundTrafficMonitor.instance == null) {
            BackgroundTrafficMonitor.instance = new BackgroundTrafficMonitor();
        }
        BackgroundTrafficMonitor.instance.start();
    }

    public final void createAdHost() {
        if (!pending) {
            return;
        }

        // Reads the measured size, so the view must have been measured before this runs; otherwise
        // both dimensions are 0.
        if (mediatorConfiguration == null) {
            DeviceIndependentPixelSizer sizer = new DeviceIndependentPixelSizer(activity);

            SizeN mediatorViewSize = new SizeN(mediatorView.getMeasuredWidth(), mediatorView.getMeasuredHeight());
            // Convert the measured pixel size to device-independent pixels
            float density = sizer.displayMetrics.density;
            // For example 1080x151 px at density 3.0 gives 360x50.33 dp; adding 0.5 before the int
            // cast rounds the height to 50 for fromHeight.
            SizeN adViewSize = new SizeN(mediatorViewSize.width / density, mediatorViewSize.height / density);
            AdSizeClass sizeClass = AdSizeClass.fromHeight((int) (adViewSize.height + 0.5f));

            mediatorConfiguration = adConfiguration.getAdConfiguration(adViewSize, sizeClass);
        }

        // Passed unchanged to initializeAdUnits as the requested unit types.
        int[] requestedTypes = new int[]{12, 14};
        AdUnitMediator mediator = new AdUnitMediator(adUsageLogger, adExecutionContext, diagnosticsAggregator);
        BannerBidCoordinator coordinator = new BannerBidCoordinator(adExecutionContext);
        // Touches static state of the view and container classes before the container is built
        Log log = AdMediatorView.log;
        Object syncRoot = ManagedContainer.syncRoot;
        // The container supplies the activity, context, usage logger, execution context, bid
        // coordinator and in-house configuration to AdUnitFactory through its serviceResolver.
        ManagedContainer container = new ManagedContainer("AdUnitContainer");
        container.registerService(Activity.class).useInstance(activity);
        container.registerService(Context.class).useInstance(activity);
        container.registerService(UsageLogger.class).useInstance(usageLogger);
        container.registerService(IAdExecutionContext.class).useInstance(adExecutionContext);
        container.registerService(BannerBidCoordinator.class).useInstance(coordinator);
        container.registerService(InHouseConfiguration.class).useInstance(inHouseConfiguration);
        ManagedContainer.PrivateServiceResolver serviceResolver = container.serviceResolver;
        AdUnitFactory factory = new AdUnitFactory(usageLogger, serviceResolver);
        mediatorView.initializeAdUnits(mediatorConfiguration.getAdUnitConfigurations(), requestedTypes, mediator,
            factory);
        SimpleAdSequencer sequencer = new SimpleAdSequencer(mediator,
            mediatorConfiguration.getDefaultAdRefreshIntervalSeconds(), adExecutionContext, diagnosticsAggregator);
        // The replacement is fully built first; the previous host's ads are destroyed only just
        // before the field is switched to it.
        final AdHost _adHost = new AdHost(sequencer, mediatorView);

        if (adHost != null) {
            adHost.destroyAds();
        }

        adHost = _adHost;

        // Applies the last requested pause or resume state to the new host before pending is
        // cleared.
        updatePauseState();
        pending = false;
    }

    /**
     * Does nothing while no host exists; resumed still holds the request for the host that
     * createAdHost builds later.
     */
    public final void updatePauseState() {
        if (adHost != null) {
            if (resumed) {
                adHost.resumeAds();
            } else {
                adHost.pauseAds();
            }
        }
    }

    @Override
    public final void destroyAds() {
        if (adHost != null) {
            adHost.destroyAds();
        }

        // Purge any pending UI operations that might involve recently destroyed views
        executionContext.handler.removeCallbacksAndMessages(null);
        executionContext.invalidationCount++;
    }

    @Override
    public final void pauseAds() {
        // The request is recorded first so it still applies when no host exists yet.
        resumed = false;
        updatePauseState();
    }

    @Override
    public final void resumeAds() {
        resumed = true;
        updatePauseState();
    }
}
