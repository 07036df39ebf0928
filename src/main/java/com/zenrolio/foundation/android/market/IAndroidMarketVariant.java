/*
 * Android market variant contract that merges the raw device-info and raw application-info
 * interfaces without adding members.
 */
package com.zenrolio.foundation.android.market;

import com.zenrolio.foundation.applicationmanagement.internal.IRawApplicationInfo;
import com.zenrolio.foundation.applicationmanagement.internal.IRawDeviceInfo;

public interface IAndroidMarketVariant extends IRawDeviceInfo, IRawApplicationInfo {

}
