/*
 * Stand-in for the Unity Ads SDK internals (com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout), which no registry here serves: a class of the SDK
 * whose steps LoadOperationRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {
    }
}
