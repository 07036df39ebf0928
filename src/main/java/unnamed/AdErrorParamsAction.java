/*
 * Builds the parameters for an ad error analytics event. The formatted ad unit id always goes
 * under "type". "error" and "context" are added only when present. Returning Unit lets the object
 * act as a Kotlin lambda.
 */
package unnamed;

import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter;
import com.zenrolio.foundation.android.analytics.ParamsBuilderScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdErrorParamsAction implements Function1<ParamsBuilderScope, Unit> {
    public final String adUnitId;
    public final Integer errorCode;
    public final String context;

    @Override
    public final Unit invoke(ParamsBuilderScope paramsBuilderScope) {
        paramsBuilderScope.putString("type", LoggingAdUnitIdFormatter.format(adUnitId));
        Integer num = errorCode;
        // A null error code is left out of the event rather than written as text.
        if (num != null) {
            paramsBuilderScope.putString("error", String.valueOf(num.intValue()));
        }
        String str = context;
        if (str != null) {
            paramsBuilderScope.putString("context", str);
        }
        return Unit.INSTANCE;
    }

    public AdErrorParamsAction(String str, Integer num, String str2) {
        adUnitId = str;
        errorCode = num;
        context = str2;
    }
}
