/*
 * Static helpers for serialized size arithmetic and error reporting. sumSizes adds two sizes to
 * zzz of the first value. The three throw methods always throw; two of them build the message with
 * a StringBuilder whose int argument only sets its initial capacity.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.internal.measurement.zzmr;

public final class ProtoUtils {
    public static int sumSizes(int first, int second, int third) {
        return zzlm.zzz(first) + second + third;
    }

    public static void throwNegativeSize(int s, int i) {
        StringBuilder sb = new StringBuilder(s);
        sb.append("serialized size must be non-negative, was ");
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwWriteError(int name, int era, Object item) {
        StringBuilder sb = new StringBuilder(name);
        // The item is appended before era, so the message ends with the era number.
        sb.append(item).append(era);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwInvalidProtocol(String s) throws zzmr {
        throw new zzmr(s);
    }
}
