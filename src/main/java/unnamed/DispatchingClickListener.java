package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zenrolio.foundation.advertising.crosspromo.DefaultCrossPromoConfiguration;
import com.zenrolio.foundation.advertising.crosspromo.variant.CrossPromoAdVariant;
import com.zenrolio.foundation.android.advertising.banner.BannerDiagnosticsView;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerTextItem;
import com.inmobi.media.O6;
import com.vungle.ads.internal.ui.view.VideoContentView;

import zenvetec.mobile.discount.calculator.activities.AboutActivity;
import zenvetec.mobile.discount.calculator.views.BaseDisplayView;
import zenvetec.mobile.discount.calculator.views.KeypadView;

/**
 * One click listener shared by many unrelated screens; mode picks the branch, and target must be
 * the exact type that branch casts to or the click throws ClassCastException.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DispatchingClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The item argument is not kept; only the listener is stored, and mode is fixed to the
     * drawer-item branch.
     */
    public DispatchingClickListener(DrawerTextItem item, View.OnClickListener listener) {
        this.mode = 6;
        this.target = listener;
    }

    @Override
    public final void onClick(View view) {
        int    mode = this.mode;
        Object target = this.target;
        switch(mode) {
        case 0:
            ((AboutActivity)target).onBackPressed();
            return;
        case 1:
            ((BannerDiagnosticsView)target).setVisibility(8);
            return;
        case 2:
            (new Handler()).postDelayed(new DispatchRunnable((BaseDisplayView)target, 5), 100L);
            return;
        case 3:
            ((CrossPromotionDrawerLayout)target).closeDrawer(false);
            return;
        case 4:
            DefaultCrossPromoConfiguration.onBannerClick((CrossPromoAdVariant)target, view);
            return;
        case 5:
            SwitchCompat toggle = ((DrawerSwitchItem)target).toggle;
            // Flips the switch; setChecked also fires its change listeners.
            toggle.setChecked(toggle.isChecked() ^ true);
            return;
        case 6:
            View.OnClickListener listener = (View.OnClickListener)target;
            // The drawer is found from the clicked view, not stored, so the item must sit inside a
            // CrossPromotionDrawerLayout when clicked.
            CrossPromotionDrawerLayout layout = DrawerTextItem.findDrawerLayout(view);
            if (layout != null) {
                layout.setItemOnClickListener(view, listener);
            } else {
                // A view outside any drawer is treated as a setup error rather than ignored.
                MiscUtils.throwIllegalState("CrossPromotionDrawerLayout was not supplied");
            }

            return;
        case 7:
            KeypadView.handleButton((KeypadView)target, view);
            return;
        case 8:
            MaxNativeAdView.b((MaxNativeAd)target, view);
            return;
        case 9:
            O6.a((O6)target, view);
            return;
        case 10:
            VideoContentView.a((VideoContentView)target, view);
            return;
        case 11:
            com.applovin.impl.a1.h((com.applovin.impl.a1)target, view);
            return;
        case 12:
            com.applovin.impl.i1.a((com.applovin.impl.i1)target, view);
            return;
        case 13:
            com.inmobi.media.k2.a((com.inmobi.media.k2)target, view);
            return;
        case 14:
            com.inmobi.media.o8.a((com.inmobi.media.o8)target, view);
            return;
        // Every mode above 13 lands here, so an unknown mode never throws but calls this handler.
        default:
            com.applovin.impl.p1.i((com.applovin.impl.p1)target, view);
            return;
        }
    }
}
