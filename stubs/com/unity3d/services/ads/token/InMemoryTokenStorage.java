// Stand-in for com.unity3d.services.ads.token.InMemoryTokenStorage of the Unity Ads SDK (not on
// Maven Central): keeps the last native token it was given.
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    private static volatile String nativeToken;

    public static void a(String token) {
        nativeToken = token;
    }
}
