/*
 * Wraps one of four banner checks of CrossPromoBannerShowLogic as a Kotlin one-argument function,
 * so it can be passed where a predicate over CrossPromoBannerApp is expected. Kinds 0, 1 and 2
 * select e, b and d, and any other value selects c.
 */
package unnamed;

import com.zenrolio.foundation.advertising.crosspromo.CrossPromoBannerApp;
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoBannerShowLogic;

import kotlin.jvm.functions.Function1;

public final class CrossPromoFunction implements Function1 {
    public final int kind;
    public final CrossPromoBannerShowLogic logic;

    public CrossPromoFunction(CrossPromoBannerShowLogic crossPromoBannerShowLogic, int kind) {
        this.kind = kind;
        this.logic = crossPromoBannerShowLogic;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails here with ClassCastException; the boolean result is boxed
        // because Function1 returns Object.
        CrossPromoBannerApp crossPromoBannerApp = (CrossPromoBannerApp) obj;
        boolean result;
        switch (this.kind) {
            case 0:
                result = CrossPromoBannerShowLogic.e(this.logic, crossPromoBannerApp);
                break;
            case 1:
                result = CrossPromoBannerShowLogic.b(this.logic, crossPromoBannerApp);
                break;
            case 2:
                result = CrossPromoBannerShowLogic.d(this.logic, crossPromoBannerApp);
                break;
            default:
                result = CrossPromoBannerShowLogic.c(this.logic, crossPromoBannerApp);
                break;
        }
        return Boolean.valueOf(result);
    }
}
