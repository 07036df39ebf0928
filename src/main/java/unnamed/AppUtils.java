/*
 * Grab bag of static helpers, mostly message builders that always throw. Its instances also serve
 * as a billing purchases listener and as a Function whose selector picks a converter for a y4
 * item. The throw helpers never return normally, and several build their message by putting a
 * prefix string before the value.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.arch.core.util.Function;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.inmobi.media.Y9;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;

import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppUtils implements PurchasesUpdatedListener, Function {
    // Selects which converter apply() calls.
    public final int switchingField;

    public AppUtils(int switchingField) {
        this.switchingField = switchingField;
    }

    /**
     * Uses the system-wide display metrics, not a Context's; for example, unit 1
     * (TypedValue.COMPLEX_UNIT_DIP) with 10f on a density-2.0 screen gives 20f pixels.
     */
    public static float applyDimension(float f, int i) {
        return TypedValue.applyDimension(i, f, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Int arithmetic wraps on overflow; for "a" with i 3 and beta 31 the result is (97 + 3) * 31 =
     * 3100.
     */
    public static int combineHash(String string, int i, int beta) {
        return (string.hashCode() + i) * beta;
    }

    /**
     * The number goes between the two strings: ("id=", ";", 5) gives "id=5;".
     */
    public static String concatWithLong(String string, String string2, long l) {
        return new StringBuilder(string).append(l).append(string2).toString();
    }

    /**
     * Returns the builder itself so callers can keep appending; (3, "n=", "!") holds "n=3!".
     */
    public static StringBuilder buildStringBuilder(int i, String string, String string2) {
        return new StringBuilder(string).append(i).append(string2);
    }

    public static JSONArray getJSONArrayOrEmpty(JSONObject jsonObject, String string) {
        // A new empty array is created on every call as the fallback, so callers never share one.
        return JsonUtils.getJSONArray(jsonObject, string, new JSONArray());
    }

    public static void preventInstantiation() {
        throw new AssertionError();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        Y9.a(billingResult, list);
    }

    @Override
    public Object apply(Object obj) {
        int i = this.switchingField;
        // The cast comes before the switch, so any argument that is not a y4 throws
        // ClassCastException whatever the selector.
        com.applovin.impl.y4 item = (com.applovin.impl.y4) obj;

        switch (i) {
            case 16: {
                return com.applovin.impl.sdk.ad.b.O(item);
            }
            case 17: {
                return com.applovin.impl.sdk.ad.b.J(item);
            }
            case 18: {
                return com.applovin.impl.sdk.ad.b.P(item);
            }
            case 19: {
                return com.applovin.impl.sdk.ad.b.I(item);
            }
            case 20: {
                return com.applovin.impl.sdk.ad.b.B(item);
            }
            case 21: {
                return com.applovin.impl.sdk.ad.b.u(item);
            }
            case 22: {
                return com.applovin.impl.sdk.ad.b.z(item);
            }
            // Selectors outside 16 to 22, including 0, fall through to d3.i.
            default: {
                return com.applovin.impl.d3.i(item);
            }
        }
    }

    public static void throwWriteFailure(int i, int i2) {
        // The int is printed as a char, so i = 65 and i2 = 4 give "Failed writing A at index 4".
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + i2);
    }

    public static void throwUtf8LengthOverflow(long j) {
        // 55 is only the initial capacity; a value of 3000000000 yields "UTF-8 length does not fit
        // in int: 3000000000".
        StringBuilder sb = new StringBuilder(55);
        sb.append("UTF-8 length does not fit in int: ");
        sb.append(j);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgument(Object obj, String str) {
        // The prefix comes first: (7, "bad: ") throws with "bad: 7".
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwException(String str) {
        try {
            // The checked Exception is caught at once and rethrown through sneakyThrow, so this
            // method needs no throws clause, yet callers still receive a plain Exception.
            throw new Exception(str);
        } catch (Throwable th) {
            sneakyThrow(th);
        }
    }

    public static void throwRuntimeException(String str, Object obj, Object obj2, Throwable th) {
        // The message is str, obj and obj2 joined without separators, and th is kept as the cause.
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new RuntimeException(sb.toString(), th);
    }

    public static void logConcatenated(String str, String str2, com.applovin.impl.sdk.n logger, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        // str3 goes as the first argument and the joined str + str2 as the second.
        logger.a(str3, sb.toString());
    }

    public static void throwIndexOutOfBounds(String str, Object[] objArr) {
        // If the format needs more arguments than objArr holds, String.format throws its own
        // format exception instead.
        throw new ArrayIndexOutOfBoundsException(String.format(str, objArr));
    }

    public static void logAdInfo(StringBuilder sb, AdInfo adInfo, IronLog ironLog) {
        // Appends to the caller's builder, which keeps the added text after the call.
        sb.append(adInfo);
        ironLog.info(sb.toString());
    }

    public static void throwIllegalState(StringBuilder sb, Object obj, Object obj2, Object obj3) {
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalStateException(sb.toString());
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static void throwProtobufException() {
        try {
            // Follows the same sneakyThrow route as throwException, letting n0 escape without a
            // throws clause.
            throw new com.fyber.inneractive.sdk.protobuf.n0();
        } catch (Throwable th) {
            sneakyThrow(th);
        }
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new FileNotFoundException(sb.toString());
    }

    public static void throwProtobufExceptionWithMessage(String str) {
        try {
            throw new com.fyber.inneractive.sdk.protobuf.o0(str);
        } catch (Throwable th) {
            sneakyThrow(th);
        }
    }

    public static void throwMissingFile(Object obj, String str) throws FileNotFoundException {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new FileNotFoundException(sb.toString());
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased at run time, so th is thrown unchanged whatever its type; the
        // method always throws and never returns its declared RuntimeException.
        throw (T) th;
    }
}
