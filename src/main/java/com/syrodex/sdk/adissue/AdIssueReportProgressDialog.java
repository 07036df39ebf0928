package com.syrodex.sdk.adissue;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The small dialog shown while an ad issue report is sent: a title and, while the report is under
 * way, a spinner. Its alert type says what it shows: {@link #TYPE_ERROR}, {@link #TYPE_SUCCESS} or
 * {@link #TYPE_PROGRESS}.
 */
public class AdIssueReportProgressDialog extends Dialog {

    /**
     * Only equality is tested; any type but TYPE_PROGRESS hides the spinner.
     */
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_PROGRESS = 5;

    public final TextView titleView;
    public final ProgressBar progressBar;
    public int alertType;

    public AdIssueReportProgressDialog(Context context, int alertType) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(progressBar);
        layout.addView(titleView);
        setContentView(layout);
        // Neither the back key nor a touch outside closes it, so the caller has to dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Runs last because it needs progressBar to exist.
        changeAlertType(alertType);
    }

    public AdIssueReportProgressDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    /** The spinner shows only while the report is in progress. */
    public AdIssueReportProgressDialog changeAlertType(int type) {
        this.alertType = type;
        progressBar.setVisibility(type == TYPE_PROGRESS ? View.VISIBLE : View.GONE);
        return this;
    }

    public int getAlertType() {
        return alertType;
    }
}
