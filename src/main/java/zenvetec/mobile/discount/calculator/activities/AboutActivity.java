/*
 * Sets up the about screen: a back-arrow button in the header, a plain-case title, the installed
 * version name, and inset padding on the root content view.
 */
package zenvetec.mobile.discount.calculator.activities;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolio.androidx.activity.Activity;
import com.zenrolio.androidx.widget.view.ViewKt;
import com.zenrolio.foundation.android.utils.PackageUtils;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.ads.CalculatorAdsActivity;

import unnamed.DispatchingClickListener;
import unnamed.WindowInsetsPadder;

public class AboutActivity extends CalculatorAdsActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);

		// set up menu button
		ImageView imageMenu = findViewById(R.id.imageMenuButton);
		// Click handling goes to DispatchingClickListener, and the menu icon is swapped for an
		// arrow.
		imageMenu.setOnClickListener(new DispatchingClickListener(this, 0));
		imageMenu.setImageResource(R.drawable.ic_arrow_material);

		// set up title
		TextView appTitle = findViewById(R.id.textAppTitle);
		appTitle.setText(R.string.localization_about);
		appTitle.setAllCaps(false);
		appTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		// RIGHT_OF keeps the title next to the menu button; setLayoutParams reapplies the changed
		// params so the rule takes effect.
		RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) appTitle.getLayoutParams();
		textParams.addRule(RelativeLayout.RIGHT_OF, R.id.imageMenuButton);
		appTitle.setLayoutParams(textParams);

		// set up app version
		TextView appVersion = findViewById(R.id.textAppVersion);
		// versionName comes from the installed package's info.
		PackageInfo packInfo = PackageUtils.getPackageInfo(this);
		appVersion.setText(packInfo.versionName);

		View rootView = Activity.getContentChildView(this);
		ViewKt.applyInsets(rootView, new WindowInsetsPadder(0));
		// The ads container was set up by setContentView (ZenrolioAdsActivity.setupAdsContainer).
	}
}
