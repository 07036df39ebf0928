package unnamed

import com.zenrolio.foundation.android.analytics.event.Param

/**
 * Formats one event param as "key=value" for the params list that AnalyticsEvent.toString prints.
 */
class ParamFormatter : (Param<*>) -> CharSequence {

    /**
     * String templating prints a null value as "null", e.g. "type=null".
     */
    override fun invoke(param: Param<*>): CharSequence = "${param.key}=${param.value}"

}
