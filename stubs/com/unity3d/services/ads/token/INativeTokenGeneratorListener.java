// Stand-in for com.unity3d.services.ads.token.INativeTokenGeneratorListener of the Unity Ads SDK
// (not on Maven Central).
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
