/*
 * Holds two store link strings: this app's listing and the developer's listing page.
 */
package zenvetec.mobile.discount.calculator;

public abstract class Constants {
	protected static final String APP_URL =
			"http://market.android.com/details?id=zenvetec.mobile.discount.calculator";
	protected static final String DEVELOPER_URL =
			"https://play.google.com/store/apps/developer?id=sample+studio";
}
