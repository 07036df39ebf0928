/*
 * Defers a call into h2 with a stored name, flag and two InMobi objects. Kind 0 invokes h2.a and
 * any other kind h2.b; both receive the four values in the same order.
 */
package unnamed;

import com.inmobi.media.L1;
import com.inmobi.media.N4;

public final class TaskRunnable implements Runnable {

	// selects which h2 task run() invokes
	public final int kind;
	public final N4 source;
	public final boolean flag;
	public final L1 target;
	public final String name;

	/**
	 * The name comes first and the kind last, unlike the field order.
	 */
	public TaskRunnable(String str, boolean z, N4 source, L1 target, int i) {
		this.kind = i;
		this.name = str;
		this.flag = z;
		this.source = source;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			default: {
				com.inmobi.media.h2.b(this.name, this.flag, this.source, this.target);
				return;
			}
			case 0: {
				com.inmobi.media.h2.a(this.name, this.flag, this.source, this.target);
				return;
			}
		}
	}
}
