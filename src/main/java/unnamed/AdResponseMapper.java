/*
 * Adapts one ad object into an androidx Function, where the int chosen at construction picks which
 * static method of com.applovin.impl.sdk.ad.b receives the ad together with the applied input.
 * Kind 0 treats the input as a JSONArray; kinds 1 to 11 and every other value treat it as a y4, so
 * the caller must pair kind with the input type it will later pass to apply.
 */
package unnamed;

import androidx.arch.core.util.Function;

import org.json.JSONArray;

public final class AdResponseMapper implements Function {
    /**
     * Fixed selector; values outside 0 to 11 are not rejected and fall through to the default
     * branch that calls G.
     */
    public final int kind;
    public final com.applovin.impl.sdk.ad.b ad;

    public AdResponseMapper(com.applovin.impl.sdk.ad.b ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    /**
     * Casting happens only here, so a kind/input mismatch, such as kind 0 with a y4, surfaces as
     * ClassCastException when apply runs rather than at construction.
     */
    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return com.applovin.impl.sdk.ad.b.A(ad, (JSONArray) input);
            case 1:
                return com.applovin.impl.sdk.ad.b.F(ad, (com.applovin.impl.y4) input);
            case 2:
                return com.applovin.impl.sdk.ad.b.x(ad, (com.applovin.impl.y4) input);
            case 3:
                return com.applovin.impl.sdk.ad.b.M(ad, (com.applovin.impl.y4) input);
            case 4:
                return com.applovin.impl.sdk.ad.b.c(ad, (com.applovin.impl.y4) input);
            case 5:
                return com.applovin.impl.sdk.ad.b.N(ad, (com.applovin.impl.y4) input);
            case 6:
                return com.applovin.impl.sdk.ad.b.C(ad, (com.applovin.impl.y4) input);
            case 7:
                return com.applovin.impl.sdk.ad.b.H(ad, (com.applovin.impl.y4) input);
            case 8:
                return com.applovin.impl.sdk.ad.b.L(ad, (com.applovin.impl.y4) input);
            case 9:
                return com.applovin.impl.sdk.ad.b.E(ad, (com.applovin.impl.y4) input);
            case 10:
                return com.applovin.impl.sdk.ad.b.y(ad, (com.applovin.impl.y4) input);
            case 11:
                return com.applovin.impl.sdk.ad.b.v(ad, (com.applovin.impl.y4) input);
            default:
                return com.applovin.impl.sdk.ad.b.G(ad, (com.applovin.impl.y4) input);
        }
    }
}
