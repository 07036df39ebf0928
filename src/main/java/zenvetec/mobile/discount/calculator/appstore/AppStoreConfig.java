/*
 * Supplies the constant publisher ID, which the consent request requires to be non-empty.
 */
package zenvetec.mobile.discount.calculator.appstore;

public class AppStoreConfig {
  private static final String PUBLISHER_ID = "YOUR_PUBLISHER_ID";

  public String getPublisherId() {
    return PUBLISHER_ID;
  }
}
