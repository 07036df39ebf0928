package com.zenrolio.foundation.analytics;

import android.os.Bundle;

public abstract class AndroidUsageLogger extends BaseUsageLogger {

  /**
   * Only Long, String, Boolean and Float values are copied into the bundle. Values of any other
   * type, such as Integer or Double, are silently dropped.
   */
  public Bundle toBundle(Param[] params) {
    Bundle bundle = new Bundle();
    for (Param param : params) {
      if (param.value instanceof Long) {
        bundle.putLong(param.key, (Long) param.value);
      }
      if (param.value instanceof String) {
        bundle.putString(param.key, (String) param.value);
      }
      if (param.value instanceof Boolean) {
        bundle.putBoolean(param.key, (Boolean) param.value);
      }
      if (param.value instanceof Float) {
        bundle.putFloat(param.key, (Float) param.value);
      }
    }
    return bundle;
  }

}
