package unnamed

import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter
import com.zenrolio.foundation.android.analytics.ParamsBuilderScope

/**
 * Params of a banner request event: the unit, its refresh interval and the time since the
 * previous request.
 */
internal class AdRequestParams(
    private val id: String,
    private val adRefreshIntervalSeconds: Long,
    private val deltaMillis: Long,
) : (ParamsBuilderScope) -> Unit {

    override fun invoke(scope: ParamsBuilderScope) {
        scope.putString("type", LoggingAdUnitIdFormatter.format(id))
        // Refresh is sent as decimal text of seconds, so 30 becomes "30", not a number.
        scope.putString("refresh", adRefreshIntervalSeconds.toString())
        // The delta stays in milliseconds and goes through putLong, which takes no key, unlike the
        // string params.
        scope.putLong(deltaMillis)
    }
}

/**
 * Params of a banner display event; the placement is added only when there is one.
 */
internal class AdDisplayParams(
    private val adRefreshIntervalSeconds: Long,
    private val provider: String,
    private val id: String,
    private val placement: String?,
) : (ParamsBuilderScope) -> Unit {

    override fun invoke(scope: ParamsBuilderScope) {
        scope.putString("provider", provider)
        scope.putString("type", LoggingAdUnitIdFormatter.format(id))
        // Same refresh encoding as the request params: seconds written as decimal text.
        scope.putString("refresh", adRefreshIntervalSeconds.toString())
        // A null placement leaves the key out entirely rather than sending an empty value.
        if (placement != null) {
            scope.putString("placement", placement)
        }
    }
}

/**
 * Params of a banner load event: the provider that filled, the unit and the time since the
 * previous load.
 */
internal class AdLoadParams(
    private val provider: String,
    private val id: String,
    private val deltaMillis: Long,
) : (ParamsBuilderScope) -> Unit {

    override fun invoke(scope: ParamsBuilderScope) {
        scope.putString("provider", provider)
        scope.putString("type", LoggingAdUnitIdFormatter.format(id))
        // As in the request params, the delta is in milliseconds and is passed without a key.
        scope.putLong(deltaMillis)
    }
}
