/*
 * Subscription upsell banner. It inflates a themed layout and hides the icon when the message
 * wraps past two lines. On click it calls the in-house configuration's subscription hook and logs
 * an upgrade click event. It has no promoted app or settings, so onShow does nothing.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class InHouseAdSubscriptionVariant extends InHouseAdVariant {
    private final InHouseConfiguration inHouseConfiguration;

    public InHouseAdSubscriptionVariant(Context context, InHouseConfiguration inHouseConfiguration) {
        // Passes no app and no settings, so code in this class must not use appToPromote or
        // inHouseSettings.
        super(context, null, null);
        this.inHouseConfiguration = inHouseConfiguration;
    }

    private Context getContext() {
        // The configured theme is used; InHouseSubscriptionBannerStyle applies when none is set.
        int theme = inHouseConfiguration.getSubscriptionBannerTheme();
        // Wrapping the context makes the inflated layout resolve its attributes from the chosen
        // style.
        return new ContextThemeWrapper(context, theme != 0 ? theme : R.style.InHouseSubscriptionBannerStyle);
    }

    @Override
    public void onShow() {
    }

    @Override
    public View createView(ViewGroup container, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.in_house_subscription_layout, container, false);
        // The remove-ads button and the click container share one listener, so both lead to the
        // same click handling.
        view.findViewById(R.id.in_house_remove_ads_button).setOnClickListener(clickListener);
        view.findViewById(R.id.click_container).setOnClickListener(clickListener);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the check runs once on the first layout
                // pass and later layouts never repeat it.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The line count is known only after layout; for example, a message wrapped to
                // three lines hides the icon, while two or fewer keep it. The icon is never shown
                // again afterwards.
                if (((TextView) view.findViewById(R.id.text)).getLineCount() > 2) {
                    view.findViewById(R.id.in_house_icon).setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    @Override
    public void onClick() {
        if (inHouseConfiguration != null) {
            inHouseConfiguration.onSubscriptionClick();
        }
        // Logs the same upgrade click event as the upgrade variant, even when no configuration is
        // present.
        var event = InHouseEvents.createUpgradeClickEvent();
        PlatformSpecific.getInstance().getUsageLogger().logEvent(event);
    }
}
