/*
 * Runs the discount calculator screen, linking the keypad, the discount/tax panel and the result
 * display. The entered price, the percentages and the derived totals live in public fields that
 * the views' listeners write and updateResults reads. Each keypad value, tax change or discount
 * change lands in a field, and updateResults then recomputes the taxed price, the amount saved and
 * the final price and pushes them to the display. Discount, tax and the entered price go to
 * preferences on pause and are read back in onCreate, while the instance-state bundle carries the
 * price text and the zero-state flag. A result for request code 1 reloads a stored calculation,
 * and the screen also handles the drawer, the exit interstitial, consent and ad teardown.
 */
package zenvetec.mobile.discount.calculator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenrolio.androidx.activity.Activity;
import com.zenrolio.androidx.widget.view.ViewKt;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.LoggingInterstitialAdShowListener;
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;
import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings;
import com.zenrolio.foundation.android.userconsentgoogle.Consent;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerApp;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import java.util.Arrays;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.ads.CalculatorInterstitial;
import zenvetec.mobile.discount.calculator.utils.CalculatorPreferences;
import zenvetec.mobile.discount.calculator.utils.Utils;
import zenvetec.mobile.discount.calculator.views.BaseDiscountTaxView;
import zenvetec.mobile.discount.calculator.views.BaseDisplayView;
import zenvetec.mobile.discount.calculator.views.CalculationStatus;
import zenvetec.mobile.discount.calculator.views.InputDialogFragment;
import zenvetec.mobile.discount.calculator.views.KeypadView;
import zenvetec.mobile.discount.calculator.views.Mode;
import zenvetec.mobile.discount.calculator.views.TextInputView;

import unnamed.CallbackAdapter;
import unnamed.DispatchRunnable;
import unnamed.MainMenuClickListener;
import unnamed.WindowInsetsPadder;

public class MainActivity extends BaseMainActivity {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Bundle keys shared by onSaveInstanceState and the restore near the top of onCreate.
   */
  private final static String EXTRA_PRICE = "entered_price";
  private final static String EXTRA_PRISTINE = "is_zero_state";
  public View displayScreenshotView;
  public DrawerTextItem drawerTextItem;
  public ImageView imageBasket;
  public TextInputView textInputView;
  public KeypadView keypadView;
  public BaseDisplayView displayView;
  public BaseDiscountTaxView discountTaxInputView;
  public CrossPromotionDrawerLayout drawerLayout;
  public Consent consentController;

  // input values
  public String enteredPrice = "0";
  /**
   * Percent values, so 25 means 25%; updateResults divides both by 100.
   */
  public float discount;
  public float tax;

  // calculation values
  public float basePrice;
  /**
   * Set by updateResults or by a history result. price includes tax, saved is the discount taken
   * off that taxed price, and finalPrice is price minus saved.
   */
  public float saved;
  public float finalPrice;
  public float price;

  // additional states
  public boolean isZeroState;
  /**
   * While true, updateResults shows the first-launch display instead of figures; onCreate clears
   * it and persists false.
   */
  public boolean firstLaunch;

  /**
   * Worked case: basePrice 100 and tax 8 give taxFactor 1.08 and price 108. A discount of 25 then
   * saves 27 and leaves finalPrice 81, so the discount applies to the taxed price.
   */
  public static void updateResults(MainActivity activity) {
    if (activity.firstLaunch) {
      activity.displayView.showFirstLaunchState();
    }
    else {
      float taxFactor = 1 + activity.tax / 100.0f;
      activity.price = activity.basePrice * taxFactor;
      activity.saved = activity.price * activity.discount / 100.0f;
      activity.finalPrice = activity.price - activity.saved;

      activity.displayView
              .showResults(activity.basePrice, activity.discount, activity.tax,
                      activity.price, activity.finalPrice, activity.saved,
                      activity.isZeroState);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode,
                                     Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Only request code 1 is handled, and a cancelled or empty result leaves every field
    // untouched.
    switch (requestCode) {
      case (1):
        if (resultCode == RESULT_OK && intent != null) {
          finalPrice = intent.getFloatExtra("finalPrice", 0.0f);
          price = intent.getFloatExtra("price", 0.0f);
          saved = intent.getFloatExtra("saved", 0.0f);
          discount = intent.getFloatExtra("discount", 0.0f);
          tax = intent.getFloatExtra("tax", 0.0f);
          // The untaxed base is recovered by dividing out the tax factor; for example, price 108
          // at tax 8 gives basePrice 100.
          basePrice = price / (1 + tax / 100f);
          // The keypad and panel are updated so the views show the loaded base price and
          // percentages.
          enteredPrice = Utils.formatNumber(basePrice);
          keypadView.setTextToDisplay(enteredPrice);
          discountTaxInputView.setDiscountPercent(discount);
          discountTaxInputView.setTaxPercent(tax);
        }
    }
  }

  @Override
  public final void onBackPressed() {
    final View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
    // A null drawer counts as closed. When the start drawer is open, Back only closes it and the
    // activity stays.
    if (drawer != null ? drawerLayout.isDrawerOpen(drawer) : false) {
      drawerLayout.closeDrawers();
    }
    else {
      // finish() runs whether or not an interstitial is shown.
      if (canShowInterstitial()) {
        final BaseInterstitialAds interstitialAds = CalculatorInterstitial.getInstance();
        interstitialAds.showAd(CalculatorInterstitial.adConfiguration,
                new LoggingInterstitialAdShowListener(
                        "ExitApp",
                        CalculatorInterstitial.adConfiguration));
      }
      finish();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    final Window window = getWindow();
    // Adds the flag that lets this window show above the lock screen; it is set before
    // super.onCreate.
    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    super.onCreate(savedInstanceState);

    // A recreated activity gets its price text and zero-state flag back here, though the price is
    // read again from preferences further down.
    if (savedInstanceState != null) {
      enteredPrice = savedInstanceState.getString(EXTRA_PRICE);
      isZeroState = savedInstanceState.getBoolean(EXTRA_PRISTINE);
    }

    // Defaults to true when the key is absent, so a fresh install starts in first-launch state
    // until the flag is written false further down.
    firstLaunch = CalculatorPreferences.instance.getBoolean2("first_launch", true);

    displayView = findViewById(R.id.display_view);
    displayScreenshotView = findViewById(R.id.display_screenshot_view);
    textInputView = findViewById(R.id.textInputView);
    discountTaxInputView = findViewById(R.id.discount_tax_input_view);
    keypadView = findViewById(R.id.keypad_view);

    ImageView imageMenuButton = findViewById(R.id.imageMenuButton);
    imageMenuButton.setOnClickListener(new MainMenuClickListener(this, 1));

    drawerLayout = findViewById(R.id.drawerLayout);
    drawerLayout.setCrossPromotionApps(Arrays.asList(
            CrossPromoDrawerApp.FLASHLIGHT,
            CrossPromoDrawerApp.TIMER,
            CrossPromoDrawerApp.MAGNIFIER,
            CrossPromoDrawerApp.MIRROR,
            CrossPromoDrawerApp.FRACTION,
            CrossPromoDrawerApp.CALC_PLUS),
            new CallbackAdapter(this, 16));
    // -10000 marks a missing float key, and only then is the discount taken from the integer
    // setting under "discount".
    float savedDiscount = AndroidApplicationSettings.getPreferences()
            .getFloat("discount_float", -10000.0f);
    this.discount = (savedDiscount == -10000.0f) ?
            CalculatorPreferences.instance.getInt2(30, "discount") :
            savedDiscount;
    // Tax defaults to 0% when nothing was saved.
    this.tax = AndroidApplicationSettings.getPreferences()
            .getFloat("taxes", 0.0f);
    // This read comes after the bundle restore, so the keypad receives the preference value.
    enteredPrice = CalculatorPreferences.instance
            .getStringOrDefault("entered_price", "0");

    // input listeners
    displayView.setOnDisplayDataListener(new DisplayDataHandler(this));
    // Text changes go to enteredPrice and the input view. A numeric value becomes basePrice, with
    // zero marking the zero state, before the results are recomputed.
    keypadView.setOnInputUpdateListener(
            new KeypadView.OnKeypadDataListener() {
              @Override
              public void onCalculationStatus(CalculationStatus status) {
                textInputView.setCalculationStatus(status);
              }

              @Override
              public void onTextChanged(String price) {
                enteredPrice = price;
                textInputView.setText(price);
              }

              @Override
              public void onValueChanged(float basePrice) {
                MainActivity.this.basePrice = basePrice;
                isZeroState = (basePrice == 0);
                updateResults(MainActivity.this);
              }
            });
    // The keypad is seeded after its listener is attached, so any callbacks it fires reach the
    // fields above.
    keypadView.setTextToDisplay(enteredPrice);
    discountTaxInputView
            .setOnInputPanelDataListener(
                    new BaseDiscountTaxView.OnInputPanelDataListener() {
                      @Override
                      public void onModeChanged(Mode newMode) {
                        // The panel animates the switch using both current percentages, and the
                        // keypad moves to the same mode.
                        discountTaxInputView.animateModeChange(newMode,
                                discount, tax);
                        keypadView.setMode(newMode);
                      }

                      @Override
                      public void onTaxChanged(float tax) {
                        MainActivity.this.tax = tax;
                        updateResults(MainActivity.this);
                      }

                      @Override
                      public void onDiscountChanged(float discount) {
                        MainActivity.this.discount = discount;
                        updateResults(MainActivity.this);
                      }

                      @Override
                      public void onInputDialogRequested(Mode activeMode) {
                        // The dialog opens with the percentage for the active mode; any mode other
                        // than DISCOUNT uses tax.
                        final float initialValue = (activeMode == Mode.DISCOUNT) ?
                                discount :
                                tax;

                        InputDialogFragment inputDialogFragment =
                                new InputDialogFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("mode", activeMode);
                        args.putFloat("value", initialValue);
                        inputDialogFragment.setArguments(args);

                        // An exception from removing or showing the dialog, such as one after
                        // state is saved, is dropped, so the tap does nothing instead of crashing.
                        try {
                          FragmentManager fragmentManager =
                                  MainActivity.this.getSupportFragmentManager();
                          Fragment prev =
                                  fragmentManager.findFragmentByTag(
                                          "inputDialog");
                          // Any dialog already under the same tag is removed first, so at most one
                          // input dialog is shown.
                          if (prev != null) {
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.remove(prev);
                            ft.commit();
                          }
                          inputDialogFragment.showNow(fragmentManager,
                                  "inputDialog");
                        }
                        catch (Exception ignored) {
                        }
                      }
                    });

    // The panel shows the loaded percentages before any input arrives.
    discountTaxInputView.setDiscountPercent(discount);
    discountTaxInputView.setTaxPercent(tax);

    // The flag is cleared in memory and persisted after the listeners exist, so later
    // updateResults calls and the next launch show normal results.
    if (firstLaunch) {
      firstLaunch = false;
      CalculatorPreferences.instance
              .putBoolean2("first_launch", false);
    }

    TextView textAppTitle = findViewById(R.id.textAppTitle);
    textAppTitle.setText(getString(R.string.app_name));

    imageBasket = findViewById(R.id.imageBasket);
    // The basket icon is made visible here and is also the target of the save animation's pulse.
    imageBasket.setVisibility(View.VISIBLE);
    imageBasket.setOnClickListener(
            new MainMenuClickListener(this, 2));

    // Window insets are applied as padding on the root content view.
    final View rootView = Activity.getContentChildView(this);
    ViewKt.applyInsets(rootView, new WindowInsetsPadder(
            7));

    // The consent callback does nothing with its reason or deferred arguments.
    consentController = new Consent(this, (reason, deferred) -> { });
    consentController.start(0, false);

    finishSetup();
  }

  /**
   * The drawer's entries get their menu actions: About, History, Remove ads, Privacy options and
   * Feedback.
   */
  public final void finishSetup() {
    findViewById(R.id.menuAbout).setOnClickListener(new MainMenuClickListener(this, 0));
    findViewById(R.id.menuHistory).setOnClickListener(new MainMenuClickListener(this, 3));
    findViewById(R.id.menuRemoveAds).setOnClickListener(new MainMenuClickListener(this, 4));
    findViewById(R.id.menuPrivacyOptions).setOnClickListener(new MainMenuClickListener(this, 5));
    findViewById(R.id.menuFeedback).setOnClickListener(new MainMenuClickListener(this, 6));
  }

  @Override
  public final void onDestroy() {
    // Hidden only if it was assigned.
    if (drawerTextItem != null) {
      drawerTextItem.setVisibility(View.GONE);
    }

    // Interstitials are marked stopped and paused. The app-open ad manager is then detached: its
    // flag is reset, its lifecycle observer and activity callbacks are removed, and its activity
    // reference is cleared.
    final BaseInterstitialAds interstitialAds = CalculatorInterstitial.getInstance();
    interstitialAds.stopped = true;
    interstitialAds.pauseAds();
    AppOpenAdManager.isInitialized = false;
    ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppOpenAdManager.lifecycleObserver);
    ApplicationDelegateBase.getInstance().unregisterActivityLifecycleCallbacks(AppOpenAdManager.activityLifecycleCallbacks);
    AppOpenAdManager.currentActivity = null;

    // The display view is released before the superclass teardown runs.
    displayView.release();
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    // These keys are the ones onCreate reads back: discount_float, taxes and entered_price.
    CalculatorPreferences.instance
            .putFloat2("discount_float", discount);
    CalculatorPreferences.instance
            .putFloat2("taxes", tax);
    CalculatorPreferences.instance
            .putString2("entered_price", enteredPrice);
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();

    // A DispatchRunnable is posted to the main thread 500 ms after resuming.
    new Handler(Looper.getMainLooper()).postDelayed(
            new DispatchRunnable(this,
                    27), 500);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Only the price text and zero-state flag go into the bundle; the percentages rely on the
    // preferences written in onPause.
    outState.putString(EXTRA_PRICE, enteredPrice);
    outState.putBoolean(EXTRA_PRISTINE, isZeroState);
    super.onSaveInstanceState(outState);
  }

}
