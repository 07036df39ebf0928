/*
 * Packages a deferred call as a Runnable. The constructor stores an opcode and two untyped
 * arguments. run() later casts both arguments to the types that opcode expects and passes them to
 * one callback, so one class serves many posting sites. Callers must pair each opcode with
 * arguments of the matching types, because a mismatch only shows up as a ClassCastException when
 * run() executes, not at construction.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.adview.a;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.media.M5;
import com.inmobi.media.N5;
import com.inmobi.media.N8;
import com.inmobi.media.O0;
import com.inmobi.media.P1;
import com.inmobi.media.Pa;
import com.inmobi.media.Q6;
import com.inmobi.media.R1;
import com.inmobi.media.R5;
import com.inmobi.media.Sa;
import com.inmobi.media.U9;
import com.inmobi.media.V0;
import com.inmobi.media.V9;
import com.inmobi.media.b8;
import com.inmobi.media.e8;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityAdsSDK;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Runnable {
	// selects which callback run() invokes with the two stored arguments
	public final int opcode;
	/**
	 * Receiver or first argument for the selected callback; its required type depends on opcode
	 * and is checked only by the cast in run().
	 */
	public final Object first;
	/**
	 * Second argument for the selected callback; like first, its type is checked only when run()
	 * casts it.
	 */
	public final Object second;

	/**
	 * Stores the values without any checks; n is not range-checked, so a value outside 0 to 28 is
	 * accepted and later routed to the default branch.
	 */
	public ActionRunnable(int n, Object object, Object object2) {
		this.opcode = n;
		this.first = object;
		this.second = object2;
	}

	@Override
	public final void run() {
		// Each numbered case casts, forwards and returns. Case 0 is empty, so control falls out of
		// the switch to the failure report below. Any opcode without its own case, such as 29 or
		// -1, takes the default branch to the sensor-listener call.
		switch (this.opcode) {
			default: {
				com.applovin.impl.c0.a((com.applovin.impl.c0)this.first, (SensorEventListener)this.second);
				return;
			}
			case 28: {
				com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c)this.first, (com.applovin.impl.w2)this.second);
				return;
			}
			case 27: {
				com.applovin.impl.b8.c((com.applovin.impl.b8)this.first, (String)this.second);
				return;
			}
			case 26: {
				com.applovin.impl.b8.a((com.applovin.impl.b8)this.first, (WebView)this.second);
				return;
			}
			case 25: {
				com.applovin.impl.b5.e((com.applovin.impl.b5)this.first, (com.applovin.impl.d3)this.second);
				return;
			}
			case 24: {
				com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b)this.first, (com.applovin.impl.w2)this.second);
				return;
			}
			case 23: {
				com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b)this.first, (AppLovinNativeAdImpl)this.second);
				return;
			}
			case 22: {
				a.n((a)this.first, (AppLovinAd)this.second);
				return;
			}
			case 21: {
				a.t((a)this.first, (WebView)this.second);
				return;
			}
			case 20: {
				a.a((a)this.first, (MotionEvent)this.second);
				return;
			}
			case 19: {
				VungleInternal.a((BidTokenCallback)this.first, (Lazy)this.second);
				return;
			}
			case 18: {
				ViewTransition viewTransition = (ViewTransition)this.first;
				View[] arrview = (View[])this.second;
				// A p of -1 skips this step; otherwise every view is tagged under key p with the
				// current System.nanoTime(), so all views in one call share roughly the same
				// timestamp.
				if (viewTransition.p != -1) {
					for (View view : arrview) {
						view.setTag(viewTransition.p, Long.valueOf(System.nanoTime()));
					}
				}
				// A q of -1 likewise skips this step; otherwise the tag under key q is set to null
				// on each view, after the p tagging has finished.
				if (viewTransition.q != -1) {
					int n = arrview.length;
					for (int i = 0; i < n; ++i) {
						arrview[i].setTag(viewTransition.q, null);
					}
				}
				return;
			}
			case 17: {
				V9.a((Function1)this.first, (U9)this.second);
				return;
			}
			case 16: {
				V0.a((Context)this.first, (V0)this.second);
				return;
			}
			case 15: {
				UnityAdsSDK.a((IUnityAdsTokenListener)this.first, (String)this.second);
				return;
			}
			case 14: {
				UnclosedAdDetector.a((UnclosedAdDetector)this.first, (String)this.second);
				return;
			}
			case 13: {
				Store.a((Integer)this.first, (String)this.second);
				return;
			}
			case 12: {
				ShowOperationState.d((ShowOperationState)this.first, (UnityAds.UnityAdsShowCompletionState)this.second);
				return;
			}
			case 11: {
				ShowOperationState.b((ShowOperationState)this.first, (String)this.second);
				return;
			}
			case 10: {
				ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback)this.first, (Typeface)this.second);
				return;
			}
			case 9: {
				R5.a((LinkedHashMap)this.first, (N5)this.second);
				return;
			}
			case 8: {
				Q6.a((P1)this.first, (Q6)this.second);
				return;
			}
			case 7: {
				Pa.a((Pa)this.first, (Sa)this.second);
				return;
			}
			case 6: {
				O0.a((O0)this.first, (ApplicationExitInfo)this.second);
				return;
			}
			case 5: {
				NativeCrashReporter.a((NativeCrashReporter)this.first, (com.applovin.impl.sdk.g.b)this.second);
				return;
			}
			case 4: {
				N8.a((b8)this.first, (e8)this.second);
				return;
			}
			case 3: {
				MediationServiceImpl.b.a((MediationServiceImpl.b)this.first, (MaxAd)this.second);
				return;
			}
			case 2: {
				MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b)this.first, (com.applovin.impl.w2)this.second);
				return;
			}
			case 1: {
				M5.a((M5)this.first, (R1)this.second);
				return;
			}
			case 0: 
		}
		// Reached only for opcode 0: reports a native-ad load failure, with the stored
		// IronSourceError, to the listener held by the ad.
		LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd)this.first;
		IronSourceError ironSourceError = (IronSourceError)this.second;
		NativeAdLoadListener nativeAdLoadListener = levelPlayNativeAd.c;
		// The listener field may be unset; in that case the error is dropped instead of causing a
		// NullPointerException.
		if (nativeAdLoadListener != null) {
			nativeAdLoadListener.onAdLoadFailed(levelPlayNativeAd, ironSourceError);
		}
	}
}
