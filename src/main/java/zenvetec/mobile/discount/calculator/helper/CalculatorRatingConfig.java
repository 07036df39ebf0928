/*
 * Rating prompt configuration built from a Google Play store intent, the RatingTheme style, the
 * contact email, the app name and default RatingSettings. The remaining RatingConfig arguments are
 * passed as fixed literals, and b() is overridden to return false.
 */
package zenvetec.mobile.discount.calculator.helper;

import android.content.Context;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingSettings;

import zenvetec.mobile.discount.calculator.R;

public class CalculatorRatingConfig extends RatingConfig {

  public CalculatorRatingConfig(Context context) {
    super(
        new GooglePlayStoreIntent(context),
        R.style.RatingTheme,
        true,
        context.getString(R.string.email),
        ApplicationDelegateBase.h.i(),
        new RatingSettings(),
        false,
        context.getResources().getString(R.string.app_name)
    );
  }

  @Override
  public boolean b() {
    return false;
  }
}
