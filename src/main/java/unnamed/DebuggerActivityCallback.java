/*
 * Receives an Activity and hands it, together with the stored owner and SDK objects, to one of two
 * setup routines in com.applovin.impl.m. Kind 0 expects the ad-unit detail screen; any other kind
 * expects the waterfalls list screen. A mismatched activity fails the cast with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerActivityCallback implements com.applovin.impl.d.b {
	// selects which debugger activity the callback prepares
	public final int kind;
	public final com.applovin.impl.j owner;
	public final com.applovin.impl.sdk.j sdk;

	public DebuggerActivityCallback(com.applovin.impl.j owner, com.applovin.impl.sdk.j sdk, int n) {
		this.kind = n;
		this.owner = owner;
		this.sdk = sdk;
	}

	@Override
	public final void a(Activity activity) {
		switch (this.kind) {
			default: {
				com.applovin.impl.m.c(this.owner, this.sdk, (MaxDebuggerAdUnitWaterfallsListActivity)activity);
				return;
			}
			case 0: 
		}
		com.applovin.impl.m.b(this.owner, this.sdk, (MaxDebuggerAdUnitDetailActivity)activity);
	}
}
