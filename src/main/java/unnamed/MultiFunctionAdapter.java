/*
 * Serves as a lambda-style adapter whose kind field, fixed at construction, picks which static
 * target apply forwards to, while a ignores kind and always converts a Long. Most static methods
 * build and throw one exception each, keeping throw sites short; a few sum size values, read a
 * binder from a parcel, build a one-entry map, or evaluate a method call on an object value. No
 * static state is shared, so the helpers can be used independently.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.arch.core.util.Function;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzgxx;
import com.google.android.gms.internal.ads.zzgzg;
import com.google.android.gms.internal.ads.zzgzh;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzak;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzas;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.play_billing.zzfc;
import com.google.android.gms.internal.play_billing.zzgc;

import java.io.IOException;
import java.util.List;

/**
 * Adapter that dispatches on {@code kind}, plus shared static throw and size helpers.
 */
public final class MultiFunctionAdapter implements com.applovin.impl.k3.a, Function {

    /**
     * Selects the apply branch: 12 to 16 each have their own target, and every other value,
     * including 0 or negatives, takes the default branch.
     */
    public final int kind;

    public MultiFunctionAdapter(int kind) { this.kind = kind; }

    @Override
    public Object a(Object o) {
        // The argument must be a Long; any other type fails with ClassCastException, while null
        // passes the cast unchanged.
        return com.applovin.impl.m3.c((Long) o);
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 12: return com.applovin.impl.u2.t((com.applovin.impl.y4) o);
            case 13: return com.applovin.impl.u2.w((com.applovin.impl.y4) o);
            case 14: return com.applovin.impl.u2.v((com.applovin.impl.y4) o);
            case 15: return com.applovin.impl.u2.x((com.applovin.impl.y4) o);
            case 16: return com.applovin.impl.u2.z((com.applovin.impl.y4) o);
            default: return com.applovin.impl.u2.u((com.applovin.impl.y4) o);
        }
    }

    public static IObjectWrapper readWrapperFromParcel(Parcel parcel) {
        IObjectWrapper wrapper =
                IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from or reuse it afterwards.
        parcel.recycle();
        return wrapper;
    }

    public static void throwNullSubfield(int index, Object subfield) {
        throw new IllegalStateException(
                "Source subfield " + index + " is present but null: " + subfield.toString());
    }

    public static void throwRemoteException() throws RemoteException {
        throw new RemoteException();
    }

    public static void throwInvalidProtocol(String message)
            throws zzgzh {
        throw new zzgzh(message);
    }

    public static void throwParserException(String message) throws zzgc {
        throw new zzgc(message);
    }

    public static void throwInvalidWireType() throws zzgzg {
        throw new zzgzg("Protocol message tag had invalid wire type.");
    }

    public static void throwUnchecked(String message) {
        // Constructing the exception inside try lets the catch route it through sneakyThrow, so
        // callers need no throws clause even if it is a checked type.
        try { throw new com.fyber.inneractive.sdk.player.exoplayer2.r(message); }
        catch (Throwable t) { sneakyThrow(t); }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void throwLengthTooLarge(int lengthLow, int lengthHigh) {
        throw new IllegalArgumentException("Length too large: " + lengthLow + lengthHigh);
    }

    public static void throwIOException(Object line, String fileName) throws IOException {
        throw new IOException(fileName + line);
    }

    public static void throwInvalidReadResult(int result, Object reader) {
        throw new IllegalStateException(
                reader + "#read(byte[]) returned invalid result: " + result
                        + "\nThe InputStream implementation is buggy.");
    }

    public static void throwParameterCountMismatch(Object expectedHigh, int expectedLow,
                                                    int actual, Object name) {
        // The leading empty string turns the first plus into String concatenation, which Object
        // operands need in order to compile; the parts appear as expectedHigh, name, expectedLow.
        throw new IllegalArgumentException(
                "" + expectedHigh + name + expectedLow + " parameters found " + actual);
    }

    public static void throwRuntimeWithMessage(Object suffix, String prefix) {
        // A null prefix makes the StringBuilder constructor throw NullPointerException instead of
        // the RuntimeException.
        throw new RuntimeException(new StringBuilder(prefix).append(suffix).toString());
    }

    public static void throwIllegalStateWithMessage(Object mid, String prefix, Object suffix) {
        // Message order is prefix, mid, suffix, which differs from the parameter order; prefix
        // "a", mid 1 and suffix "b" give "a1b".
        throw new IllegalStateException(new StringBuilder(prefix).append(mid).append(suffix).toString());
    }

    public static int sumVarintSizes3(int fieldNumber, int s1, int s2) {
        // Adds the zzy value for fieldNumber to the given sizes with plain int addition, so a sum
        // past Integer.MAX_VALUE wraps negative.
        return zzfc.zzy(fieldNumber) + s1 + s2;
    }

    public static int sumVarintSizes4(int fieldNumber, int s1, int s2, int s3) {
        return zzfc.zzy(fieldNumber) + s1 + s2 + s3;
    }

    public static int computeSizeSum3(int fieldNumber, int s1, int s2) {
        return zzgxx.zzD(fieldNumber) + s1 + s2;
    }

    public static zzao evaluateFunctionCall(zzak symbol, zzas function, zzg environment,
                                            List arguments) {
        // The lookup of the called name on the object comes first, so a property named
        // hasOwnProperty shadows the built-in branch below.
        if (symbol.zzj(function.zzc())) {
            zzao val = symbol.zzk(function.zzc());
            if (val instanceof zzai) {
                return ((zzai) val).zza(environment, arguments);
            }
            // The null return after fail is reached only if fail returns normally.
            ErrorUtils.fail(StringConcat.withSuffix(function.zzc(), " is not a function"));
            return null;
        } else if ("hasOwnProperty".equals(function.zzc())) {
            zzh.zza("hasOwnProperty", 1, arguments);
            // The first argument is evaluated in the environment and its zzc result is used as the
            // property name; the answer is zzao.zzk when the object has it, else zzao.zzl.
            if (symbol.zzj(environment.zza((zzao) arguments.get(0)).zzc())) {
                return zzao.zzk;
            } else {
                return zzao.zzl;
            }
        }
        ErrorUtils.fail(StringConcat.withPrefix("Object has no function ", function.zzc()));
        return null;
    }

    public static Object getArgument(zzbk op, int argError, List arguments, int pos) {
        zzh.zza(op.name(), argError, arguments);
        // The zzh.zza call with the operation name runs before the read; a pos outside the list
        // still throws IndexOutOfBoundsException.
        return arguments.get(pos);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwRuntimeWithCause(String lower, Throwable t) {
        throw new RuntimeException(lower, t);
    }

    public static java.util.HashMap singletonMap(String k, String v) {
        // Returns a mutable HashMap, so callers may add entries, unlike Collections.singletonMap.
        java.util.HashMap m = new java.util.HashMap();
        m.put(k, v);
        return m;
    }

    public static void throwRuntimeWithDetail(Object prefix, String prefixText) {
        throw new RuntimeException(
                new StringBuilder(prefixText).append(prefix).toString());
    }

    public static void throwIllegalArgument(Object defaultString, String suffix) {
        // The message is suffix followed by defaultString, so "x=" and 5 give "x=5".
        throw new IllegalArgumentException(new StringBuilder(suffix).append(defaultString).toString());
    }
}
