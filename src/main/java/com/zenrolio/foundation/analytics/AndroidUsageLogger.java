/*
 * Base for loggers that turn event parameters into an Android Bundle.
 */
package com.zenrolio.foundation.analytics;

import android.os.Bundle;

import com.zenrolio.foundation.android.analytics.event.Param;

public abstract class AndroidUsageLogger extends BaseUsageLogger {

  public Bundle toBundle(Param[] params) {
    Bundle bundle = new Bundle();
    // Only Long, String, Boolean and Float values are copied, so an Integer 5 or a null value is
    // dropped while 5L is kept. A repeated key keeps its last value.
    for (Param param : params) {
      if (param.getValue() instanceof Long) {
        bundle.putLong(param.getKey(), (Long) param.getValue());
      }
      if (param.getValue() instanceof String) {
        bundle.putString(param.getKey(), (String) param.getValue());
      }
      if (param.getValue() instanceof Boolean) {
        bundle.putBoolean(param.getKey(), (Boolean) param.getValue());
      }
      if (param.getValue() instanceof Float) {
        bundle.putFloat(param.getKey(), (Float) param.getValue());
      }
    }
    return bundle;
  }

}
