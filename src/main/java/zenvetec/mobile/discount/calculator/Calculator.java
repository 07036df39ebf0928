/*
 * Evaluates a text math expression with one shared arity Symbols instance and reports the outcome
 * through a listener instead of a return value.
 */
package zenvetec.mobile.discount.calculator;

import android.text.TextUtils;
import android.util.Log;

import com.zenrolio.foundation.android.analytics.logger.UsageLogger;

import org.javia.arity.Symbols;
import org.javia.arity.SyntaxException;

import unnamed.ConsumeAndLogHelper;

public class Calculator {
    public static final Symbols symbols = new Symbols();

    public static void calculate(String expression, OnCalculationListener onCalculationListener) {
        // A null or empty expression returns without calling either listener method, so the caller
        // gets neither a result nor an error.
        if (!TextUtils.isEmpty(expression)) {
            try {
                onCalculationListener.onResult(symbols.eval(expression));
            } catch (SyntaxException ex) {
                Log.d("Calculator", "An error occured while trying to process math expression: " + expression, ex);
                // Parse failures go only to the debug log, while the NoSuchMethodError path
                // reports to the usage logger; both end in onError.
                onCalculationListener.onError();
            } catch (NoSuchMethodError ex) {
                UsageLogger.Instance.logError(ConsumeAndLogHelper.joinStrings("No such method error (DC-1). Expression: ", expression), ex);
                onCalculationListener.onError();
            }
        }
    }

    public interface OnCalculationListener {
        void onResult(double result);
        void onError();
    }
}
