/*
 * Shows the static info layout. It extends BaseActivity directly, so BaseAdsActivity's
 * setContentView overrides never run here and no ad container is set up.
 */
package zenvetec.mobile.discount.calculator.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import zenvetec.mobile.discount.calculator.R;

public class InfoActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info);
    final ViewGroup root = findViewById(R.id.mainLayout);
  }
}
