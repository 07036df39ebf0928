/*
 * Holds the app's named analytics events as shared constants for Analytics.logEvent. Each event
 * carries the name string given to its constructor. The static block fills the fields that are not
 * set inline, so all of them are created once, when the class is first loaded, before any caller
 * can read them.
 */
package zenvetec.mobile.discount.calculator.utils;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;

public class AppEvent {
    @NonNull
    public final static AnalyticsEvent historySave = new AnalyticsEvent("HistorySave");

    @NonNull
    public final static AnalyticsEvent settingsOpen = new AnalyticsEvent("SettingsOpen");

    @NonNull
    public final static AnalyticsEvent feedbackClick = new AnalyticsEvent("FeedbackClick");

    @NonNull
    public final static AnalyticsEvent historyOpen;

    @NonNull
    public final static AnalyticsEvent aboutOpen;

    @NonNull
    public final static AnalyticsEvent purchaseClick;

    @NonNull
    public final static AnalyticsEvent purchaseRestore;

    @NonNull
    public final static AnalyticsEvent purchaseRevoke;

    @NonNull
    public final static AnalyticsEvent purchaseComplete;

    static {
        new AnalyticsEvent("ThemesOpen");
        historyOpen = new AnalyticsEvent("HistoryOpen");
        aboutOpen = new AnalyticsEvent("AboutOpen");
        new AnalyticsEvent("HistoryClear");
        new AnalyticsEvent("HistoryClose");
        purchaseClick = new AnalyticsEvent("PurchaseClick");
        purchaseRestore = new AnalyticsEvent("PurchaseRestore");
        purchaseRevoke = new AnalyticsEvent("PurchaseRevoke");
        purchaseComplete = new AnalyticsEvent("PurchaseComplete");
    }
}
