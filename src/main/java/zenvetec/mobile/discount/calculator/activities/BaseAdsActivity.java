/*
 * Base activity that owns the banner ad container and the consent request. Every setContentView
 * overload calls setUpAds after the layout is in place, because setUpAds looks up R.id.ads in the
 * new layout, and it relies on adSize from onCreate. requestConsent asks for consent at most once
 * per activity instance. Its listener starts ads for the whole application, shows them and
 * refreshes the privacy menu item. Subclasses override isAdsEnabled to switch the container off.
 */
package zenvetec.mobile.discount.calculator.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.b.a.c.e.b.a.a_2;

import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration;
import com.zenrolio.foundation.layout.SizeN;
import com.zenrolio.userconsent.Consent;
import com.zenrolio.userconsent.Consent$2;
import com.zenrolio.userconsent.Consent$3;
import com.zenrolio.userconsent.ConsentResultListener;
import com.zenrolio.userconsent.ConsentStatus;
import com.google.firebase.iid.zza;

import zenvetec.mobile.discount.calculator.CalculatorApplication;
import zenvetec.mobile.discount.calculator.ConverterConsent;
import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.ads.CalculatorAds;
import zenvetec.mobile.discount.calculator.appstore.AppStoreConfig;

public abstract class BaseAdsActivity extends BaseActivity implements InHouseConfiguration {
  public FrameLayout adsContainer;
  public CalculatorAds ads;
  public SizeN adSize;

  public ConverterConsent consent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    consent = new ConverterConsent();

    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Full screen width and height in pixels, for example 1080x2340. The ad gets this size when it
    // is set up and again whenever showAds runs.
    adSize = new SizeN(metrics.widthPixels, metrics.heightPixels);
  }

  @Override
  public void onDestroy() {
    if (ads != null) {
      ads.b();
    }
    super.onDestroy();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (ads != null) {
      ads.a(hasFocus);
    }
  }

  public final void setUpAds() {
    // The layout must contain a FrameLayout with id ads, because its visibility is set below
    // whether or not ads are enabled.
    adsContainer = (FrameLayout) findViewById(R.id.ads);
    boolean isAdsEnabled = isAdsEnabled();

    if (isAdsEnabled) {
      // An existing ad object first gets a(false) and b() and its views are cleared, so a new
      // layout does not stack a second ad in the same container.
      if (ads != null) {
        ads.a(false);
        ads.b();
        adsContainer.removeAllViews();
      }
      ads = new CalculatorAds(this, adsContainer, this);
      ads.a(adSize);
    }

    adsContainer.setVisibility(isAdsEnabled ? View.VISIBLE : View.GONE);
  }

  /**
   * Purchase callbacks call this method. The privacy item is refreshed too, because
   * shouldShowPrivacyMenu depends on isAdsEnabled.
   */
  public void hideAds() {
    if (ads != null) {
      ads.a(false);
      ads.b();
    }
    if (adsContainer != null) {
      adsContainer.setVisibility(View.GONE);
    }
    updatePrivacyMenuItem();
  }

  /**
   * b(adSize) runs only while ads are enabled, but a(true) runs whenever an ad object exists.
   */
  public void showAds() {
    if (isAdsEnabled() && ads != null) {
      ads.b(adSize);
    }
    if (ads != null) {
      ads.a(true);
    }
  }

  public boolean isAdsEnabled() {
    return true;
  }

  /**
   * The first two overloads go through getDelegate() directly and the View-only one goes through
   * super. All three then rebuild the ads for the new content.
   */
  @Override
  public void setContentView(int layoutResID) {
    getDelegate().setContentView(layoutResID);
    setUpAds();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    getDelegate().setContentView(view, params);
    setUpAds();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    setUpAds();
  }

  public final void requestConsent() {
    // Runs with the final decision. It passes the flag to startAds, then shows ads and updates the
    // privacy item.
    final ConsentResultListener originalConsentResultListener = consentGranted -> {
      CalculatorApplication.getInstance().startAds(consentGranted);
      showAds();
      updatePrivacyMenuItem();
    };

    // consentRequested is set before the configuration check below, so if that check throws, this
    // activity does not ask again.
    if (!consent.consentRequested) {
      consent.consentRequested = true;
      Consent userConsent = Consent.k;
      userConsent.e = new String[]{"YOUR_TEST_DEVICE_ID"};
      userConsent.f = true;
      String privacyPolicyLink = getResources().getString(R.string.privacy_policy_link);
      String email = getResources().getString(R.string.email);
      // The shared app store config is created on first use
      if (zza.a == null) {
        zza.a = new AppStoreConfig();
      }
      String publisherId = zza.a.getPublisherId();
      userConsent.g = privacyPolicyLink;
      userConsent.h = email;
      userConsent.i = publisherId;
      // Wraps the original listener in notifyConsentResult, so a grant calls the application's j()
      // before the original listener runs.
      ConsentResultListener consentListener =
          consentGranted -> ConverterConsent.notifyConsentResult(originalConsentResultListener, consentGranted);
      // The privacy link, email and publisher ID must all be non-empty. If any one is empty, an
      // IllegalArgumentException is thrown before any status is read.
      if (TextUtils.isEmpty(userConsent.h) || TextUtils.isEmpty(userConsent.g)
          || TextUtils.isEmpty(userConsent.i)) {
        throw new IllegalArgumentException("Invalid app config");
      }
      Enum status = userConsent.a.a();
      Consent.j.c("request: original status %s", status.toString());
      // A stored DENIED or GRANTED status is reported at once, as true only for GRANTED. IMPLICIT
      // reports true immediately and then calls a with Consent$2. Any other status calls a with
      // Consent$3, which receives the listener, and only when Consent.b(this) is false; otherwise
      // nothing is reported here.
      if (status != ConsentStatus.DENIED && status != ConsentStatus.GRANTED) {
        if (status == ConsentStatus.IMPLICIT) {
          consentListener.a(true);
          userConsent.a(this, new Consent$2(userConsent));
        } else if (!Consent.b(this)) {
          userConsent.a(this, new Consent$3(userConsent, this, consentListener));
        }
      } else {
        consentListener.a(status == ConsentStatus.GRANTED);
      }
    }
  }

  /**
   * The item shows only when the stored status is not IMPLICIT and ads are enabled. After the
   * ads_disabled purchase, for example, it is hidden.
   */
  public final boolean shouldShowPrivacyMenu() {
    boolean notIgnored = Consent.k.a.a() != ConsentStatus.IMPLICIT;
    return notIgnored && isAdsEnabled();
  }

  public final void showPrivacyOptions() {
    Consent.k.a(this);
  }

  /**
   * Does nothing when the current layout has no privacyMenuItem.
   */
  public final void updatePrivacyMenuItem() {
    View privacyMenuItem = findViewById(R.id.privacyMenuItem);
    if (privacyMenuItem != null) {
      int visibility = shouldShowPrivacyMenu() ? View.VISIBLE : View.GONE;
      privacyMenuItem.setVisibility(visibility);
    }
  }

  @Override
  public boolean c() {
    return a_2.a(this);
  }

  /**
   * Returns the constant true here. BaseInAppPurchaseActivity replaces it with the store's
   * availability.
   */
  @Override
  public boolean e() {
    return true;
  }
}
