/*
 * Shows ad mediation diagnostics as four text rows (current ad, search, last message, sequencer)
 * stacked in a fixed vertical layout, with an optional pacer row below them. The constructor
 * builds its views through an IViewCreator, places them under a clickable root and makes a click
 * on that root hide the whole panel. Each status method rewrites one or more rows and then calls
 * Update, which makes the panel visible again and redraws it, so any new status undoes an earlier
 * click-to-hide.
 */
package com.zenrolio.foundation.advertising.mediation;

import generated.outline.string.helper.StringOutline;

import com.zenrolio.foundation.layout.DelegatingLayoutItem;
import com.zenrolio.foundation.layout.FixedVerticalLayout;
import com.zenrolio.foundation.layout.IClickableView;
import com.zenrolio.foundation.layout.ILayoutItem;
import com.zenrolio.foundation.layout.ITextLayoutView;
import com.zenrolio.foundation.layout.IThemedViewFactory;
import com.zenrolio.foundation.layout.LayoutRoot;
import com.zenrolio.foundation.layout.ThemeColor;
import com.zenrolio.foundation.layout.ThemeFont;
import com.zenrolio.foundation.layout.Visibility;
import com.zenrolio.foundation.theming.AdThemeColor;
import com.zenrolio.foundation.theming.AdThemedFont;

import system.Action;
import system.BaseActionEvent;

public class AdDiagnosticsLayout extends DelegatingLayoutItem implements IAdDiagnostics {
    public ITextLayoutView currentAdView;
    public ITextLayoutView lastMessageAdView;
    public ITextLayoutView searchAdView;
    public ITextLayoutView sequencerAdView;

    /**
     * Supplies the views the layout is built from; createPacerView may return null to leave the
     * pacer row out.
     */
    public interface IViewCreator {
        IClickableView createEmpty();

        ILayoutItem createPacerView();

        ITextLayoutView createTextView(String str);
    }

    public AdDiagnosticsLayout(IThemedViewFactory factory) {
        this(new IViewCreator() {
            public ITextLayoutView createTextView(String str) {
                ThemeFont font = AdThemedFont.diagnosticsFont;
                ThemeColor color = AdThemeColor.diagnosticsText;
                throw null;
            }

            public IClickableView createEmpty() {
                throw null;
            }

            public ILayoutItem createPacerView() {
                return null;
            }
        });
    }

    public AdDiagnosticsLayout(IViewCreator iViewCreator) {
        final IClickableView rootView = iViewCreator.createEmpty();
        LayoutRoot fixedVerticalLayout = new FixedVerticalLayout(rootView);
        // The hide handler is added straight to the handler list, so the subscription notification
        // below has to be raised by hand.
        BaseActionEvent clickEvent = rootView.getClickEvent();
        Action hideAction = new Action() {
            public void Invoke() {
                rootView.setVisibility(Visibility.INVISIBLE);
            }
        };
        clickEvent.handlers.add(hideAction);
        // Notify the event once its first handler has been added
        if (clickEvent.onSubscriptionChanged != null && clickEvent.handlers.size() == 1) {
            clickEvent.onSubscriptionChanged.Invoke(true);
        }
        this.currentAdView = iViewCreator.createTextView("Current Ad");
        this.searchAdView = iViewCreator.createTextView("Search Ad");
        this.lastMessageAdView = iViewCreator.createTextView("Last Message Ad");
        this.sequencerAdView = iViewCreator.createTextView("Sequencer Ad");
        // Rows appear top to bottom in the order they are added here.
        fixedVerticalLayout.addItem(this.currentAdView.ScaleXY(100.0f, 100.0f));
        fixedVerticalLayout.addItem(this.searchAdView.ScaleXY(100.0f, 100.0f));
        fixedVerticalLayout.addItem(this.lastMessageAdView.ScaleXY(100.0f, 100.0f));
        fixedVerticalLayout.addItem(this.sequencerAdView.ScaleXY(100.0f, 100.0f));
        ILayoutItem pacerView = iViewCreator.createPacerView();
        if (pacerView != null) {
            // The pacer gets its parent before it is added, and is scaled by 100 and 40 where the
            // text rows use 100 and 100.
            pacerView.setParentItem(fixedVerticalLayout);
            fixedVerticalLayout.addItem(pacerView.ScaleXY(100.0f, 40.0f));
        }
        setActualLayout(fixedVerticalLayout);
    }

    /**
     * Details are appended in parentheses only when present: ("Facebook", "banner") gives
     * "Facebook (banner)", while a null detail gives just "Facebook".
     */
    public static String formatProvider(String providerName, String providerDetails) {
        return StringOutline.newBuilder(providerName).append(providerDetails == null ? "" : StringOutline.concat(" (", providerDetails, ")")).toString();
    }

    /**
     * Visibility is restored before invalidating because a click on the root may have hidden the
     * panel; the base Update runs last.
     */
    public void Update() {
        getView().setVisibility(Visibility.VISIBLE);
        getView().invalidate();
        super.Update();
    }

    /**
     * Clears the search and last-message rows and leaves the current-ad and sequencer rows as they
     * were.
     */
    public void beginPreparingAd(AdType adType) {
        this.searchAdView.setText("");
        this.lastMessageAdView.setText("");
        Update();
    }

    /**
     * Plain string concatenation, so a null message or provider name shows up as "null".
     */
    public void setAdProviderFailedStatus(AdType adType, String providerName, String message) {
        this.lastMessageAdView.setText("failure:   " + message + " - " + providerName);
        Update();
    }

    public void setAdProviderStatus(AdType adType, String providerName, String providerDetails, String message) {
        this.lastMessageAdView.setText(StringOutline.newBuilder("message:   ", message, " - ").append(formatProvider(providerName, providerDetails)).toString());
        Update();
    }

    /**
     * A prefix of "net" and status "busy" give "search:    [ -- net:busy -- ]"; with a null prefix
     * the colon is dropped too, giving "search:    [ -- busy -- ]".
     */
    public void setAdSearchStatus(AdType adType, String prefix, String status) {
        StringBuilder builder = new StringBuilder("search:    [ -- ");
        if (prefix != null) {
            builder.append(prefix).append(":");
        }
        builder.append(status).append(" -- ]");
        this.searchAdView.setText(builder.toString());
        Update();
    }

    public void setAdSequencerStatus(AdType adType, String status) {
        this.sequencerAdView.setText("sequencer: " + status);
        Update();
    }

    /**
     * Setting the current ad also empties the search and last-message rows.
     */
    public void setCurrentlyDisplayingAd(AdType adType, String providerName, String providerDetails) {
        this.currentAdView.setText(StringOutline.newBuilder("current:   ").append(formatProvider(providerName, providerDetails)).toString());
        this.searchAdView.setText("");
        this.lastMessageAdView.setText("");
        Update();
    }
}
