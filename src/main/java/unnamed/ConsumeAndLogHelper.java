/*
 * Holds two kinds of code. Static helpers build messages with StringBuilder and then return them,
 * log them, or throw them as a chosen exception. Callback instances implement several library
 * listener interfaces, with kind selecting some of their behaviour. Only extract and onFailure
 * read kind; onReady, provideObjectInputStream and onConsumeResponse act the same for every kind.
 * The consume callback reports its outcome to the user with a toast on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.google.android.gms.common.server.response.FastParser;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.ironsource.mediationsdk.logger.IronLog;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.vungle.ads.internal.util.FileUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class ConsumeAndLogHelper implements FileUtility.ObjectInputStreamProvider, LibraryVersionComponent.VersionExtractor, OnFailureListener, FirebaseAppLifecycleListener, ConsumeResponseListener, INativeTokenGeneratorListener {
    /**
     * Selector read by extract and onFailure; the other callbacks ignore it.
     */
    public final int kind;
    public ConsumeAndLogHelper(int kind) {
this.kind = kind;
}

    /**
     * Example: ("id=", 42L) gives "id=42".
     */
    public static String concatLong(String prefix, long number) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static String describeFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String joinStrings(String first, String second) {
        return first + second;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Appends into the caller's builder, changing it in place, and returns its whole content,
     * including any text it held before.
     */
    public static String appendFourAndBuild(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * The int is cast to char before it is appended, so 65 appends 'A'; the method never returns
     * normally.
     */
    public static void throwParseException(int character, String prefix) throws FastParser.ParseException {
        throw new FastParser.ParseException(new StringBuilder(prefix).append((char) character).toString());
    }

    /**
     * Logs at warning level under the given tag, with the number appended after the prefix.
     */
    public static void logWarningWithInt(int number, String prefix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(number).toString());
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalArgumentFour(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    /**
     * If format and args do not match, String.format throws its own IllegalFormatException before
     * the IllegalArgumentException is built.
     */
    public static void throwFormattedIllegalArgument(String format, Object[] args) {
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    /**
     * The caller's builder keeps both appended strings after the log call.
     */
    public static void appendAndLogVerbose(StringBuilder builder, String first, String second, IronLog log) {
        builder.append(first);
        builder.append(second);
        log.verbose(builder.toString());
    }

    /**
     * Returns nothing; the result stays in the caller's builder.
     */
    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Wraps any throwable, checked or not, so callers can rethrow it without declaring it; the new
     * exception's message is the cause's toString().
     */
    public static void rethrowAsRuntime(Throwable throwable) {
        throw new RuntimeException(throwable);
    }

    public static String buildConcat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static void throwIllegalStateFor(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIOException(String message) throws IOException {
        throw new IOException(message);
    }

    public static void throwIllegalStateFour(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwIllegalArgumentQuoted(Object value, String prefix) {
        // Only a closing double quote is appended, so any opening quote must come from the prefix.
        // Example: prefix bad key " and value x give bad key "x".
        String message = new StringBuilder(prefix).append(value).append('"').toString();
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public String extract(Object obj) {
// The argument must be a Context, or the cast throws ClassCastException. Kinds 6, 7 and 8 pick c,
// b and d, and every other kind picks a.
switch (this.kind) {
    case 6:
        return FirebaseCommonRegistrar.c((Context) obj);
    case 7:
        return FirebaseCommonRegistrar.b((Context) obj);
    case 8:
        return FirebaseCommonRegistrar.d((Context) obj);
    default:
        return FirebaseCommonRegistrar.a((Context) obj);
}
}

    @Override
    public void onFailure(Exception exception) {
// Kind 10 passes the exception to FirebaseCrashlytics.a. Any other kind only calls getClass(),
// which throws NullPointerException for a null exception and otherwise has no effect.
switch (this.kind) {
    case 10:
        FirebaseCrashlytics.a(exception);
        return;
    default:
        exception.getClass();
        return;
}
}

    @Override
    public void onReady(String token) {
// Every kind stores the token the same way, through InMemoryTokenStorage.a.
InMemoryTokenStorage.a(token);
}

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
return FileUtility.a(inputStream);
}

    @Override
    public void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
// These getClass() calls throw NullPointerException at once if either argument is null.
billingResult.getClass();
purchaseToken.getClass();
// Response code 0 is the billing library's OK code; any other code, errors included, takes the
// failure branch.
if (billingResult.getResponseCode() == 0) {
final ApplicationDelegateBase applicationDelegate = ApplicationDelegateBase.getInstance();
// The callback may arrive off the main thread, so the toast is posted to the main looper. Duration
// 0 is Toast.LENGTH_SHORT, and the application delegate serves as the context.
new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(applicationDelegate, "Successfully consumed the purchase, please restart the app", 0).show());
} else {
// The message includes the BillingResult's string form, so the user sees the response details.
final String str = "Failed to consume the purchase, result = " + billingResult;
final ApplicationDelegateBase applicationDelegate2 = ApplicationDelegateBase.getInstance();
new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(applicationDelegate2, str, 0).show());
}
}
}
