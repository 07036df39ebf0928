/*
 * Kotlin lambda that fills an analytics ParamsBuilderScope with the current value, provider name,
 * formatted ad unit type and an optional context, then returns Unit.
 */
package unnamed;

import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter;
import com.zenrolio.foundation.android.analytics.ParamsBuilderScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProviderParamsFunction implements Function1 {
    public final long current;
    public final String provider;
    public final String adUnitId;
    public final String context;

    public ProviderParamsFunction(long current, String provider, String adUnitId, String context) {
        this.current = current;
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        ParamsBuilderScope scope = (ParamsBuilderScope)input;
        // getClass throws NullPointerException on a null scope before any value is put.
        scope.getClass();
        // Stores current as its decimal string. For example, 1500 becomes "1500".
        scope.putString("current", String.valueOf(this.current));
        scope.putString("provider", this.provider);
        scope.putString("type", LoggingAdUnitIdFormatter.format(this.adUnitId));
        String s = this.context;
        // A null context leaves the key out entirely, so no empty value is written.
        if(s != null) {
            scope.putString("context", s);
        }

        return Unit.INSTANCE;
    }
}
