/*
 * Kotlin lambda that puts the provider and formatted ad unit type into an analytics
 * ParamsBuilderScope. When a time range is set, it also adds the range label and raw value.
 */
package unnamed;

import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter;
import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.ParamsBuilderScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProviderTimeRangeFunction implements Function1 {
    public final String provider;
    public final String adUnitId;
    public final long timeRange;

    public ProviderTimeRangeFunction(String provider, String adUnitId, long timeRange) {
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.timeRange = timeRange;
    }

    @Override
    public final Object invoke(Object input) {
        ParamsBuilderScope scope = (ParamsBuilderScope)input;
        scope.getClass();
        scope.putString("provider", this.provider);
        scope.putString("type", LoggingAdUnitIdFormatter.format(this.adUnitId));
        long range = this.timeRange;
        // Zero means no range, and then both the timeRange label and the long are omitted, so a
        // range of 0 looks the same as no range. For any nonzero value, including negatives, the
        // label from getCommonRangeLabel goes under timeRange and the raw number goes to putLong.
        if(range != 0L) {
            String formatted = AnalyticsUtils.getCommonRangeLabel(range);
            scope.putString("timeRange", formatted);
            scope.putLong(range);
        }

        return Unit.INSTANCE;
    }
}
