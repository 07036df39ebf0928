/*
 * Uses activity lifecycle callbacks to add back-button handling to the ad SDK's own full-screen
 * activities. When an HTMLBrowserView starts, a back key on its first WebView finishes that
 * activity. When an RFMActivity starts, a back key marks its intent with a flag. When an
 * RFMActivity is later destroyed with that flag set, a dismiss broadcast is sent using the
 * broadcast id carried in the same intent, so the two callbacks cooperate through intent extras.
 * register must be called with the application before any of this takes effect, and repeat calls
 * do nothing.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.syrodex.sdk.BaseBroadcastReceiver;
import com.syrodex.sdk.HTMLBrowserView;
import com.syrodex.sdk.RFMActivity;

import system.Action;
import system.Action1;

public class RubiconAdCloserHack
{
	public static final Log log;
	/**
	 * Guards register so the callbacks are added only once; nothing here resets it.
	 */
	public static boolean initialized;

	static
	{
		log = LogFactory.createLog("RubiconAdCloserHack");
		RubiconAdCloserHack.initialized = false;
	}

	public static void register(final Application application)
	{
		if (!RubiconAdCloserHack.initialized)
		{
			RubiconAdCloserHack.initialized = true;
			application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)new ActivityWatcher());
		}
	}

	@TargetApi(14)
	public static class ActivityWatcher implements Application.ActivityLifecycleCallbacks
	{
		/**
		 * Intent extra key set by the interstitial back handler and read on destroy; the code
		 * below uses the same literal.
		 */
		public static final String BACK_PRESSED_EXTRA = "back_button_pressed";

		private ActivityWatcher()
		{
		}

		/**
		 * Depth-first search that returns the view itself if it is a WebView, otherwise the first
		 * WebView found in child order, or null if the tree has none.
		 */
		public static View findWebView(final View view)
		{
			if (view instanceof WebView)
			{
				return view;
			}
			if (view instanceof ViewGroup)
			{
				final ViewGroup viewGroup = (ViewGroup)view;
				for (int i = 0; i < viewGroup.getChildCount(); ++i)
				{
					final View webView = findWebView(viewGroup.getChildAt(i));
					if (webView != null)
					{
						return webView;
					}
				}
			}
			return null;
		}

		private void hackBackOnActivityWebView(final Activity activity, final Action1<View> action1)
		{
			// peekDecorView does not create the decor view, so if the window has no content yet
			// nothing is hooked and back keeps its default handling.
			final View peekDecorView = activity.getWindow().peekDecorView();
            if (peekDecorView == null)
            {
                return;
            }
			final View webView = findWebView(peekDecorView);
			if (webView == null)
			{
				return;
			}
			// setOnKeyListener replaces any key listener already set on this WebView.
			webView.setOnKeyListener((View.OnKeyListener)new View.OnKeyListener()
			{
				public boolean onKey(final View view, final int n, final KeyEvent keyEvent)
				{
					// 4 is the back key code
					if (n == 4)
					{
						action1.Invoke(webView);
					}
					// Returning false leaves the event unconsumed, so the WebView and activity
					// still handle back normally; the action runs for both the key-down and key-up
					// events.
					return false;
				}
			});
		}

		private void hackBackOnBrowserActivity(final Activity activity)
		{
			this.hackBackOnActivityWebView(activity, (system.Action1<View>)new Action1<View>() {
                public void Invoke(View webView) {
                    // The finish is posted to the view's message queue rather than run inside the
                    // key callback.
                    webView.post(new system.Action() {
                        @Override
                        public void Invoke() {
                            try {
                                ((HTMLBrowserView) activity).finish();
                            } catch (final Exception ex) {
                                RubiconAdCloserHack.log.errorWithException("Failed in closing ad view", ex);
                            }
                        }
                    });
                }
            });
		}

		private void hackBackOnInterstitialActivity(final Activity activity)
		{
            hackBackOnActivityWebView(activity, (system.Action1<View>)new Action1<View>() {
                public void Invoke(View webView) {
                    // Only records the press on the intent; the dismiss broadcast is sent later,
                    // from onActivityDestroyed.
                    activity.getIntent().putExtra("back_button_pressed", true);
                }
            });
		}

		public void onActivityCreated(final Activity activity, final Bundle bundle)
		{
		}

        @Override
        public void onActivityDestroyed(final Activity activity) {
            // An exact class match, so subclasses of RFMActivity are ignored; onActivityStarted
            // matches the same way.
            if (activity.getClass() != RFMActivity.class) {
                return;
            }
            try {
                final Intent intent = activity.getIntent();
                if (intent.getBooleanExtra("back_button_pressed", false)) {
                    // Falls back to -1 when the intent carries no broadcast id.
                    final long longExtra = intent.getLongExtra("broadcastid", -1L);
                    BaseBroadcastReceiver.broadcastAction(ApplicationDelegateBase.instance, longExtra, "on_mediator_did_dismiss_interstitial_ad");
                }
            } catch (final Exception ex) {
                RubiconAdCloserHack.log.errorWithException("Failed to send close message.", ex);
            }
        }

		public void onActivityPaused(final Activity activity)
		{
		}

		public void onActivityResumed(final Activity activity)
		{
		}

		public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle)
		{
		}

		public void onActivityStarted(final Activity activity)
		{
			// Hooks are installed on every start, so a restarted activity gets the listener on its
			// current WebView.
			if (activity.getClass() == HTMLBrowserView.class)
			{
				this.hackBackOnBrowserActivity(activity);
				return;
			}
			if (activity.getClass() == RFMActivity.class)
			{
				this.hackBackOnInterstitialActivity(activity);
			}
		}

		public void onActivityStopped(final Activity activity)
		{
		}
	}
}
