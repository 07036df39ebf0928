/*
 * Defers a call that needs a target, an object argument and an int, chosen by kind among five
 * branches; any kind other than 0 to 3 takes the default y1.a branch.
 */
package unnamed;

import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.Collection;

public final class ParamRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The two constructors differ only in whether the int or the object comes second, and both
     * store the same four fields.
     */
    public ParamRunnable(Object target, int value, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 does not call a static helper but forwards value and argument to b on the
            // writer's c field.
            case 0:
                ((DeviceProfileWriter) this.target).c.b(this.value, this.argument);
                return;
            case 1:
                MaxAdPlacer.b((MaxAdPlacer) this.target, this.value, (Collection) this.argument);
                return;
            case 2:
                // Cases 2 and 3 pass the listener first and the int last when calling l2, with the
                // argument in between.
                com.applovin.impl.l2.G((AppLovinAdRewardListener) this.target, (AppLovinAd) this.argument, this.value);
                return;
            case 3:
                com.applovin.impl.l2.s((AppLovinPostbackListener) this.target, (String) this.argument, this.value);
                return;
            default:
                com.inmobi.media.y1.a((com.inmobi.media.y1) this.target, (com.inmobi.media.ya) this.argument, this.value);
                return;
        }
    }

    public ParamRunnable(Object target, Object argument, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }
}
