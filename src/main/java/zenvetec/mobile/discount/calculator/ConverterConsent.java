/*
 * Holds a per-instance flag recording that consent was already asked for. notifyConsentResult
 * calls j() on the application only when consent is granted, then passes the result to the
 * listener if one is given.
 */
package zenvetec.mobile.discount.calculator;

import com.zenrolio.userconsent.ConsentResultListener;

public class ConverterConsent {

  public boolean consentRequested;

  public static void notifyConsentResult(ConsentResultListener consentResultListener,
      boolean consentGranted) {
    if (consentGranted) {
      CalculatorApplication.getInstance().j();
    }
    if (consentResultListener != null) {
      consentResultListener.onResult(consentGranted);
    }
  }
}
