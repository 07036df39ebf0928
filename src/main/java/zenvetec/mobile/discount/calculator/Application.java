/*
 * Application subclass that keeps a per-process flag for whether ads have been started and sets up
 * remote config in onCreate. getInstance casts the shared instance field of
 * ApplicationDelegateBase to this type. startAds registers ad providers at most once, and passes
 * its flag into the ad configuration factory.
 */
package zenvetec.mobile.discount.calculator;

import android.content.Context;

import androidx.core.os.UserManagerCompat;
import androidx.multidex.MultiDex;

import com.zenrolio.foundation.analytics.IUsageLogger;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.datetime.Duration;

import zenvetec.mobile.discount.calculator.ads.CalculatorAdConfigurationVariant;
import zenvetec.mobile.discount.calculator.utils.ApplicationRemoteConfig;

public class Application extends ApplicationDelegateBase {
  public boolean adsStarted;

  public Application() {
    Duration.a();
  }

  public static Application getInstance() {
    return (Application) ApplicationDelegateBase.h;
  }

  /**
   * The adsStarted guard makes later calls return at once, and the flag is set before the registry
   * is called.
   */
  public void startAds(boolean gdprApplies) {
    if (adsStarted) {
      return;
    }
    adsStarted = true;

    // The lambda creates the configuration only when the registry calls it, using the gdprApplies
    // value captured here.
    ProviderRegistry.a(this,
        () -> CalculatorAdConfigurationVariant.create(gdprApplies)
    );
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex is installed on the base context right after it is attached, before onCreate runs.
    MultiDex.install(base);
  }

  @Override
  public IUsageLogger d() {
    return UserManagerCompat.a(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ApplicationRemoteConfig.initialize(this);
  }
}
