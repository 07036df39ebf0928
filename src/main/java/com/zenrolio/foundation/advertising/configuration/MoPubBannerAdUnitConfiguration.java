/*
 * Describes a MoPub banner ad unit handled through the mediator base class, made of an ad unit id,
 * options and one of four fixed banner sizes. Reconfiguration returns a new instance that keeps
 * the id and size and swaps only the options.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name = "MoPub")
public class MoPubBannerAdUnitConfiguration extends MediatorAdUnitConfiguration {

    public enum AdSize {

        /**
         * fixed 320x50 banner size
         */
        Banner320x50(320, 50),

        /**
         * fixed 728x90 banner size
         */
        Banner728x90(728, 90),

        /**
         * fixed 600x90 banner size
         */
        Banner600x90(600, 90),

        /**
         * fixed 480x60 banner size
         */
        Banner480x60(480, 60);

        public int width, height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public SizeN getSize() {
            return new SizeN(width, height);
        }
    }

    public final AdSize adSize;

    public MoPubBannerAdUnitConfiguration(String adUnitId, AdSize adSize) {
        this(adUnitId, adSize, AdUnitOptions.Default);
    }

    public MoPubBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options) {
        super(adUnitId, options);

        // The check runs after the base constructor but before adSize is stored, so getId and
        // getActualAdSize never see null.
        if (adSize == null) {
            throw new UnsupportedOperationException("Cannot have null ad size");
        }

        this.adSize = adSize;
    }

    @Override
    public SizeN getActualAdSize() {
        return adSize.getSize();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    @Override
    public String getId() {
        return "MoPub " + adSize.width + "x" + adSize.height;
    }

    @Override
    public MediatorAdUnitConfiguration reconfigureWithName(String mediatorName) {
        // Show rate, soft timeout and fixed size are copied from the current options, so only the
        // mediator name changes.
        AdUnitOptions options =
                new AdUnitOptions(mediatorName, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp());
        return new MoPubBannerAdUnitConfiguration(this.getAdUnitId(), adSize, options);
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
        return new MoPubBannerAdUnitConfiguration(
                this.getAdUnitId(), adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
    }
}
