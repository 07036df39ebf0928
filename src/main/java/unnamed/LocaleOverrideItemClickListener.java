/*
 * Applies a locale choice from a debug dialog list: row 0 clears the static locale override, and
 * any other row sets it to the entry at the same index in supportedLocales. A checkbox in the
 * dialog view then decides between relaunching the app's launch activity and simply dismissing the
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zenrolio.foundation.android.debug.DebugMenuFragment;
import com.zenrolio.foundation.android.localization.OverrideLocaleContextWrapper;

import zenvetec.mobile.discount.calculator.R;

public final class LocaleOverrideItemClickListener implements AdapterView.OnItemClickListener {
    public final View view;
    public final FragmentActivity activity;
    public final AlertDialog dialog;

    public LocaleOverrideItemClickListener(View view, FragmentActivity fragmentActivity, AlertDialog alertDialog) {
        this.view = view;
        this.activity = fragmentActivity;
        this.dialog = alertDialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (position == 0) {
            OverrideLocaleContextWrapper.overrideLocale = null;
        } else {
            // position maps straight into supportedLocales, so the list must show entries in that
            // array's order; row 0 never reads index 0, because that row means no override.
            OverrideLocaleContextWrapper.overrideLocale = DebugMenuFragment.supportedLocales[position];
        }
        if (((CheckBox) this.view.findViewById(R.id.restart_application)).isChecked()) {
            FragmentActivity fragmentActivity = this.activity;
            // The launch intent is built from the package manager of the base context for this
            // app's own package.
            Intent launchIntentForPackage = fragmentActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(fragmentActivity.getPackageName());
            launchIntentForPackage.addFlags(67108864);
            fragmentActivity.startActivity(launchIntentForPackage);
            // On the restart path the method returns before dismiss(), so the dialog is not
            // dismissed here.
            return;
        }
        this.dialog.dismiss();
    }
}
