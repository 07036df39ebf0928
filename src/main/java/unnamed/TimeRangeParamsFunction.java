/*
 * Kotlin lambda that writes the current value and formatted ad unit type into an analytics
 * ParamsBuilderScope. For a nonzero time range, it also writes the range label and raw value, then
 * returns Unit.
 */
package unnamed;

import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter;
import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.ParamsBuilderScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeRangeParamsFunction implements Function1 {
    public final long current;
    public final String adUnitId;
    public final long timeRange;

    /**
     * The parameter order is adUnitId, current, timeRange, which differs from the field order.
     * Callers passing the two longs must keep current before timeRange.
     */
    public TimeRangeParamsFunction(String adUnitId, long current, long timeRange) {
        this.current = current;
        this.adUnitId = adUnitId;
        this.timeRange = timeRange;
    }

    @Override
    public final Object invoke(Object input) {
        ParamsBuilderScope scope = (ParamsBuilderScope)input;
        scope.getClass();
        scope.putString("current", String.valueOf(this.current));
        scope.putString("type", LoggingAdUnitIdFormatter.format(this.adUnitId));
        long range = this.timeRange;
        // A range of 0 adds neither range key. For example, current 3 with range 0 yields only
        // current "3" and type.
        if(range != 0L) {
            String formatted = AnalyticsUtils.getCommonRangeLabel(range);
            scope.putString("timeRange", formatted);
            scope.putLong(range);
        }

        return Unit.INSTANCE;
    }
}
