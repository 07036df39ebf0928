/*
 * Bundles the raw application, variant and device information objects behind IApplicationInfo.
 * getFactory returns an object factory that a ManagedContainer can use to build an instance. The
 * factory resolves each of the three raw parts from the container's service resolver, so all three
 * must be resolvable when it runs.
 */
package com.zenrolio.foundation.applicationmanagement;

import com.zenrolio.foundation.applicationmanagement.internal.IRawApplicationInfo;
import com.zenrolio.foundation.applicationmanagement.internal.IRawDeviceInfo;
import com.zenrolio.foundation.applicationmanagement.internal.IRawVariantInfo;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;
import com.zenrolio.foundation.servicesmanagement.container.IObjectFactory;

public class ApplicationInfo implements IApplicationInfo {

    public final IRawApplicationInfo rawApplicationInfo;

    public final IRawVariantInfo rawVariantInfo;

    public final IRawDeviceInfo rawDeviceInfo;

    public ApplicationInfo(final IRawApplicationInfo rawApplicationInfo, final IRawVariantInfo rawVariantInfo,
        final IRawDeviceInfo rawDeviceInfo) {
        this.rawApplicationInfo = rawApplicationInfo;
        this.rawVariantInfo = rawVariantInfo;
        this.rawDeviceInfo = rawDeviceInfo;
    }

    public static IObjectFactory<IApplicationInfo> getFactory() {
        // Each create call resolves the parts again and builds a new ApplicationInfo; nothing is
        // cached between calls.
        return new IObjectFactory<IApplicationInfo>() {
            @Override
            public final IApplicationInfo create(final ManagedContainer.PrivateServiceResolver serviceResolver) {
                IRawApplicationInfo rawApplicationInfo = serviceResolver.resolve(IRawApplicationInfo.class);
                IRawVariantInfo rawVariantInfo = serviceResolver.resolve(IRawVariantInfo.class);
                IRawDeviceInfo rawDeviceInfo = serviceResolver.resolve(IRawDeviceInfo.class);
                return new ApplicationInfo(rawApplicationInfo, rawVariantInfo, rawDeviceInfo);
            }
        };
    }

}
