package zenvetec.mobile.discount.calculator;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
