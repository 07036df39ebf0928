/*
 * Serves as the invocation-callback invoker for the Unity Ads web-view bridge, passing each
 * Invocation straight to SharedInstances.a, and also gathers static helpers. The helpers either
 * build a string with StringBuilder or throw a specific exception whose message is built that way.
 * None reads or writes a field, so they share no state and need no call order.
 */
package unnamed;

import com.applovin.mediation.MaxAdListener;
import com.google.firebase.components.DependencyException;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.IOException;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.UnknownFieldException;

public final class BridgeInvoker implements IInvocationCallbackInvoker {
    /**
     * Integer division truncates before the multiply: step 7, factor 2, offset 3, result 10 gives
     * 10 + 3 * 3 = 19; a factor of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int step, int factor, int offset, int result) {
        return result + offset * (step / factor);
    }

    /**
     * Produces prefix, number, suffix in that order, e.g. "a", 5, "b" gives "a5b".
     */
    public static String concatWithInt(int num, String prefix, String suffix) {
        return new StringBuilder(prefix).append(num).append(suffix).toString();
    }

    public static String joinStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString();
    }

    /**
     * Mutates the caller's builder as well as returning its full contents, so any text already in
     * sb is part of the result.
     */
    public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBoolAndChar(StringBuilder sb, boolean b, char c) {
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilderOf(String prefix, String first) {
        return new StringBuilder().append(prefix).append(first);
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnknownField(int fieldNumber) {
        throw new UnknownFieldException(fieldNumber);
    }

    /**
     * The message is value followed by offset, e.g. value "x" and offset 5 gives "x5"; a negative
     * number makes the StringBuilder constructor throw NegativeArraySizeException first.
     */
    public static void throwIllegalArgument(int number, int offset, Object value) {
        // number only sets the builder's initial capacity; it is not appended
        StringBuilder sb = new StringBuilder(number);
        sb.append(value);
        sb.append(offset);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * For streamLength 10 and contentLength 12 the message reads "Content-Length (12) and stream
     * length (10) disagree".
     */
    public static void throwContentLengthMismatch(int streamLength, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    public static void throwNullSubfield(int position, Object value) {
        throw new IllegalStateException("Source subfield " + position + " is present but null: " + value);
    }

    /**
     * A null detail throws NullPointerException from toString instead of the
     * IllegalStateException.
     */
    public static void throwIllegalState(Object detail) {
        throw new IllegalStateException(detail.toString());
    }

    /**
     * Starting from an empty string sends each part through string conversion, so a null part
     * appears as "null" rather than failing.
     */
    public static void throwIllegalStateWithCause(Object prefix, Object middle, Object suffix, Throwable cause) {
        throw new IllegalStateException("" + prefix + middle + suffix, cause);
    }

    /**
     * The label comes first in the message even though it is the second parameter.
     */
    public static void throwIllegalArgumentWith(Object value, String label) {
        throw new IllegalArgumentException(new StringBuilder(label).append(value).toString());
    }

    /**
     * Message order is template, value, extra, which differs from the parameter order.
     */
    public static void throwIllegalStateFormatted(Object value, String template, Object extra) {
        throw new IllegalStateException(new StringBuilder(template).append(value).append(extra).toString());
    }

    public static void throwIllegalStateJoined(String template, Object value, Object extra, Object estra) {
        throw new IllegalStateException(new StringBuilder(template).append(value).append(extra).append(estra).toString());
    }

    public static void throwIllegalArgumentJoined(String template, Object value, Object extra, Object estra, Object eestra) {
        throw new IllegalArgumentException(new StringBuilder(template).append(value).append(extra).append(estra).append(eestra).toString());
    }

    /**
     * Appends the listener to the caller's builder, which stays modified, then hands the tag and
     * the full text to the logger's a method.
     */
    public static void logListenerMessage(StringBuilder sb, MaxAdListener listener, com.applovin.impl.sdk.n logger, String tag) {
        sb.append(listener);
        logger.a(tag, sb.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Message is prefix, then name, then iface.
     */
    public static void throwDependencyException(Object name, String prefix, Object iface) {
        throw new DependencyException(new StringBuilder(prefix).append(name).append(iface).toString());
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalStateWithMessage(Object value, String template, Object extra) {
        throw new IllegalStateException(new StringBuilder(template).append(value).append(extra).toString());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }
}
