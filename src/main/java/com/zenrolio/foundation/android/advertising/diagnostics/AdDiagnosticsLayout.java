/*
 * Provides an on-screen overlay for ad mediation diagnostics: four stacked text rows (current ad,
 * search, message, sequencer) above a PacerView. Each IAdDiagnostics callback rewrites one or more
 * rows and then brings the overlay to the front so it stays above ad views. Row heights come from
 * layout weights, and the weight sum is set to match the four rows plus the pacer exactly.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import listeners.DiagnosticsClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.android.controls.PacerView;
import com.zenrolio.foundation.datetime.Duration;

@SuppressLint("SetTextI18n")
public class AdDiagnosticsLayout extends LinearLayout implements IAdDiagnostics {
    /**
     * Used as a zero height so LinearLayout sizes children only by their weights.
     */
    public static final int NONE = 0;

    /**
     * Example: ("P", "m") gives "P (m)"; a null metadata gives just "P".
     */
    public static String describeAd(String providerName, String providerMetadata) {
        return providerName + (providerMetadata == null ? "" : " (" + providerMetadata + ")");
    }

    public final TextView currentTextView;
    public final TextView searchTextView;
    public final TextView messageTextView;
    public final TextView sequencerTextView;

    /**
     * Each call appends a new row at the bottom, so the call order sets the on-screen order.
     */
    public final TextView createStatusTextView() {
        // setTextSize(float) reads the value as sp, so density 2 gives 6 sp text.
        float textPixelSize = getContext().getResources().getDisplayMetrics().density * 3.0f;
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.BLACK);
        textView.setTextSize(textPixelSize);
        // Weight 1 with zero height gives each text row an equal share of the non-pacer height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, NONE, 1.0f);
        addView(textView, layoutParams);
        return textView;
    }

    @Override
    public final void beginPreparingAd(IAdDiagnostics.AdType adType) {
        searchTextView.setText("");
        messageTextView.setText("");
        searchTextView.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.VISIBLE);
        bringToFront();
    }

    @Override
    public final void setAdProviderStatus(AdType adType, String providerName,
                                          String providerMetadata, String message) {
        messageTextView.setText("message:   " + message + " - " + describeAd(providerName, providerMetadata));
        bringToFront();
    }

    @Override
    public final void setCurrentlyDisplayingAd(AdType adType, String providerName, String providerMetadata) {
        currentTextView.setText("current:   " + describeAd(providerName, providerMetadata));
        searchTextView.setText("");
        messageTextView.setText("");
        searchTextView.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.VISIBLE);
        bringToFront();
    }

    @Override
    public final void setAdProviderFailedStatus(AdType adType, String providerName, String error) {
        messageTextView.setText("failure:   " + error + " - " + providerName);
        bringToFront();
    }

    @Override
    public final void setAdSearchStatus(AdType adType, String providerName, String status) {
        // Example: provider "P" and status "loading" give "search:    [ -- P:loading -- ]"; a null
        // provider leaves out "P:".
        StringBuilder builder = new StringBuilder("search:    [ -- ");
        if (providerName != null) {
            builder.append(providerName).append(":");
        }
        builder.append(status).append(" -- ]");
        searchTextView.setText(builder.toString());
        bringToFront();
    }

    @Override
    public final void setAdSequencerStatus(IAdDiagnostics.AdType adType, String message) {
        sequencerTextView.setText("sequencer: " + message);
        bringToFront();
    }

    public AdDiagnosticsLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // 4.4 equals four text rows of weight 1.0 plus the pacer's 0.4, so the children fill the
        // height with nothing left over.
        setWeightSum(5.0f - 0.6f);

        // The final row fields must be assigned here; creation order places current on top and
        // sequencer last among the text rows.
        currentTextView = createStatusTextView();
        searchTextView = createStatusTextView();
        messageTextView = createStatusTextView();
        sequencerTextView = createStatusTextView();

        PacerView pacerView = new PacerView(context);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, NONE, 0.4f);
        addView(pacerView, layoutParams);
        // Counters are reset to a fresh start time before the first update.
        pacerView.frameCount = 0;
        pacerView.startTime = Duration.uptimeMillis();
        pacerView.lastFrameTime = 0L;
        pacerView.update();

        // Taps anywhere on the overlay go to a DiagnosticsClickListener bound to this layout.
        setOnClickListener(new DiagnosticsClickListener(this, 6));
    }
}
