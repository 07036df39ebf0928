/*
 * Adapts a Context to WebViewAssetLoader's path handler contract and chooses one of two asset
 * loaders by kind. Kind 0 sends the requested path to GetAdAssetLoaderKt.b, and any other value
 * sends it to GetWebViewAssetLoaderKt.a. The chosen loader's response is returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceResponse;

import androidx.webkit.WebViewAssetLoader;

import com.unity3d.ads.adplayer.GetAdAssetLoaderKt;
import com.unity3d.ads.adplayer.GetWebViewAssetLoaderKt;

public final class AssetPathHandler implements WebViewAssetLoader.PathHandler {
	// selects which asset loader handles the path
	public final int kind;
	public final Context context;

	public AssetPathHandler(Context context, int n) {
		this.kind = n;
		this.context = context;
	}

	@Override
	public final WebResourceResponse a(String object) {
		switch (this.kind) {
			default: {
				return GetWebViewAssetLoaderKt.a(this.context, object);
			}
			case 0: 
		}
		return GetAdAssetLoaderKt.b(this.context, object);
	}
}
