/*
 * Links one banner's AdMob requests to mediated adapters. The constructor generates a key and
 * registers a factory under it, and getAdRequest builds a request carrying that key as a keyword
 * once and caches it. The factory creates MediatedAdHelperListener objects that expose the
 * execution context, bid coordinator, size and pause state, and they forward status updates to the
 * abstract setCurrentStatus. Each helper records request statuses weakly in whichever list was
 * current when it was created. Since every getAdRequest call starts a new list, helpers created
 * earlier keep the old one.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelper;
import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.IAdRequestStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class AdmobMediationHelper<TBidCoordinator> {
    /**
     * Held strongly here because the mediator keeps only a weak reference, so registration lasts
     * as long as this helper stays reachable.
     */
    private final IMediatedAdHelperFactory mediatedAdHelperFactory;
    private final String mediationKey;
    private final TBidCoordinator bidCoordinator;
    private final IAdExecutionContext adExecutionContext;
    /**
     * Null until the first getAdRequest, so getAdRequest must run before the factory creates
     * helpers; otherwise they receive a null list.
     */
    private LinkedList<WeakReference<IAdRequestStatus>> weakAdRequestList;
    /**
     * Built once and then reused, since the keyword it carries never changes for this helper.
     */
    private AdRequest cachedAdRequest;
    private boolean paused;

    public AdmobMediationHelper(IAdExecutionContext adExecutionContext, TBidCoordinator bidCoordinator) {
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;
        this.mediationKey = AdMobAdMediator.createMediationKey();
        // Passes the requested ad type and label straight to createMediatedAdHelper.
        this.mediatedAdHelperFactory = (mediatedAdHelper, adEventHandler) -> {
            return createMediatedAdHelper(mediatedAdHelper, adEventHandler);
        };

        // Registering in the constructor makes the key resolvable as soon as the helper exists,
        // before any request is sent.
        AdMobAdMediator.registerMediatedAdHelperFactory(this.mediationKey, this.mediatedAdHelperFactory);
    }

    public static IAdExecutionContext getAdExecutionContext(AdmobMediationHelper admobMediationHelper) {
        return admobMediationHelper.adExecutionContext;
    }

    /**
     * Raw-typed accessor that returns Object; MediatedAdHelperListener casts the result back to
     * the bid coordinator type.
     */
    public static Object getBidCoordinator2(AdmobMediationHelper admobMediationHelper) {
        return admobMediationHelper.bidCoordinator;
    }

    private IMediatedAdHelper<TBidCoordinator> createMediatedAdHelper(Class<? extends AdUnitConfiguration> mediatedAdHelper,
                                                                      String str) {
        // Captures the list current at this moment; a later getAdRequest call does not change the
        // list this helper writes to.
        return new MediatedAdHelperListener(mediatedAdHelper, str, weakAdRequestList);
    }

    public static boolean isPaused2(AdmobMediationHelper admobMediationHelper) {
        return admobMediationHelper.paused;
    }

    public AdRequest getAdRequest() {
        if (cachedAdRequest == null) {
            // The mediation key lets mediated adapters find this helper again
            AdRequest.Builder builder = AdMobAdWrapper.createAdRequestBuilder();
            builder.addKeyword(mediationKey);
            cachedAdRequest = builder.build();
        }

        // Replaced on every call, even when the cached request is reused, so statuses registered
        // against an earlier load are no longer visible to helpers created afterwards.
        weakAdRequestList = new LinkedList<>();
        return cachedAdRequest;
    }

    public void pause() {
        // Only sets a flag; helpers read it through isPaused, and nothing is cancelled here.
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public abstract AdSize getMediatedAdSize();

    public abstract void setCurrentStatus(Class<? extends AdUnitConfiguration> adUnitConfigurationClass, String str, AdStatus adStatus);

    public class MediatedAdHelperListener implements IMediatedAdHelper<TBidCoordinator>, IAdProviderStatusListener {
        private final Class<? extends AdUnitConfiguration> mediatedAdType;
        private final String label;
        private final LinkedList<WeakReference<IAdRequestStatus>> weakAdRequestList;

        public MediatedAdHelperListener(
                Class<? extends AdUnitConfiguration> mediatedAdType,
                String label,
                LinkedList<WeakReference<IAdRequestStatus>> weakAdRequestList) {
            this.mediatedAdType = mediatedAdType;
            this.label = label;
            this.weakAdRequestList = weakAdRequestList;
        }

        /**
         * Scans in registration order, removes cleared references as it goes, and returns the
         * first live, completed status, or null if there is none. For example, [cleared, pending,
         * done] drops the first entry, skips the pending one and returns done.
         */
        public IAdRequestStatus findCompletedRequest() {
            Iterator<WeakReference<IAdRequestStatus>> iterator = this.weakAdRequestList.iterator();

            IAdRequestStatus adRequestStatus;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                adRequestStatus = iterator.next().get();
                if (adRequestStatus == null) {
                    iterator.remove();
                    continue;
                }
            } while (adRequestStatus == null || !adRequestStatus.isCompleted());

            return adRequestStatus;
        }

        public IAdProviderStatusListener getAdProviderStatusListener() {
            return this;
        }

        public TBidCoordinator getBidCoordinator() {
            // Unchecked cast of the stored coordinator back to the type parameter.
            return (TBidCoordinator) AdmobMediationHelper.getBidCoordinator2(AdmobMediationHelper.this);
        }

        public IAdExecutionContext getExecutionContext() {
            return AdmobMediationHelper.getAdExecutionContext(AdmobMediationHelper.this);
        }

        public AdSize getMediatedAdSize() {
            return AdmobMediationHelper.this.getMediatedAdSize();
        }

        public boolean isPaused() {
            return AdmobMediationHelper.isPaused2(AdmobMediationHelper.this);
        }

        /**
         * Tags each update with the ad type and label given when this helper was created.
         */
        public void onStatusUpdate(AdStatus adStatus) {
            AdmobMediationHelper.this.setCurrentStatus(mediatedAdType, label, adStatus);
        }

        public void registerAdRequest(IAdRequestStatus iAdRequestStatus) {
            // Weak references let a finished request be collected; findCompletedRequest prunes the
            // cleared entries later.
            this.weakAdRequestList.add(new WeakReference<>(iAdRequestStatus));
        }
    }
}
