package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared throw helpers: callers jump here instead of building the exception themselves.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * Declared void though it never returns, so callers still need a return or throw after it for
     * the compiler.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The value is appended to the prefix, so the prefix carries any separator.
     */
    public static void fail(String value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
