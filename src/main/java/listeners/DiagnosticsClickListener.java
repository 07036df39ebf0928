package listeners;

import android.view.View;

import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnosticsLayout;

/**
 * Click listener of the ad diagnostics overlay (kind 6, set by AdDiagnosticsLayout on itself):
 * a tap hides the overlay so the ad under it can be seen and clicked.
 */
public final class DiagnosticsClickListener implements View.OnClickListener {
    public final AdDiagnosticsLayout layout;
    public final int kind;

    public DiagnosticsClickListener(AdDiagnosticsLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // GONE rather than INVISIBLE, so the overlay takes no space and stops receiving touches.
        // kind is not read.
        this.layout.setVisibility(View.GONE);
    }
}
