/*
 * Defers one of two D1 callbacks with a stored AdMetaInfo: kind 0 invokes D1.z and every other
 * kind invokes D1.y, both receiving the owner and the info.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.D1;

public final class AdMetaRunnable implements Runnable {
	// selects which D1 callback run() invokes
	public final int kind;
	public final D1 owner;
	public final AdMetaInfo adMetaInfo;

	public AdMetaRunnable(D1 d1, AdMetaInfo adMetaInfo, int n) {
		this.kind = n;
		this.owner = d1;
		this.adMetaInfo = adMetaInfo;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			default: {
				D1.y(this.owner, this.adMetaInfo);
				return;
			}
			case 0: 
		}
		D1.z(this.owner, this.adMetaInfo);
	}
}
