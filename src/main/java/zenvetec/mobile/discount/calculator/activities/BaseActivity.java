package zenvetec.mobile.discount.calculator.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's own screens of the older layout (InfoActivity, BaseAdsActivity): an AppCompat
 * activity, so subclasses reach the AppCompat delegate (getDelegate().setContentView).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
