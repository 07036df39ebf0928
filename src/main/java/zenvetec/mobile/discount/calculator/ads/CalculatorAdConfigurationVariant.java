/*
 * Each call builds a new mediator configuration holding a single AdMob banner. Its unit id comes
 * from a CalculatorBannerAdUnitInfo looked up by the requested size class.
 */
package zenvetec.mobile.discount.calculator.ads;

import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.advertising.configuration.IAdConfigurationVariant;
import com.zenrolio.foundation.android.advertising.banner.BannerAdConfiguration;
import com.zenrolio.foundation.layout.SizeN;

import java.util.Collections;

/**
 * The calculator's banner units: the AdMob mediated unit of the size class asked for.
 */
public class CalculatorAdConfigurationVariant implements IAdConfigurationVariant {
    /**
     * Whether the GDPR applies to the user the ads are started for.
     */
    public final boolean gdprApplies;
    /**
     * One unit-info object per variant, shared by every getAdConfiguration call.
     */
    private final BannerAdUnitInfo unitInfo = new CalculatorBannerAdUnitInfo();

    public CalculatorAdConfigurationVariant() {
        // With no argument, the GDPR is taken as not applying.
        this(false);
    }

    public CalculatorAdConfigurationVariant(boolean gdprApplies) {
        this.gdprApplies = gdprApplies;
    }

    /**
     * Same as the one-argument constructor.
     */
    public static CalculatorAdConfigurationVariant create(boolean gdprApplies) {
        return new CalculatorAdConfigurationVariant(gdprApplies);
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(SizeN space, AdSizeClass sizeClass) {
        // The unit id depends only on the size class, so equal size classes give the same id.
        BannerAdConfiguration banner = new AdMobBannerAdConfiguration(unitInfo.getAdMobMediatedAdUnitId(sizeClass));
        // The list holds exactly this banner and cannot be changed afterwards.
        return new AdMediatorConfiguration(Collections.singletonList(banner));
    }
}
