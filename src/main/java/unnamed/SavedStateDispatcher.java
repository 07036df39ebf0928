/*
 * Serves as a saved-state provider for several owner types. It builds the Bundle to save by
 * casting the stored target and delegating: kind 0 goes to ComponentActivity, 1 to
 * FragmentActivity, 2 to FragmentManager and any other kind to SavedStateHandle.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateDispatcher implements SavedStateRegistry.SavedStateProvider {
	// selects which kind of owner a() saves state for
	public final int kind;
	public final Object target;

	public SavedStateDispatcher(Object object, int n) {
		this.kind = n;
		this.target = object;
	}

	@Override
	public final Bundle a() {
		switch (this.kind) {
			default: {
				return SavedStateHandle.a((SavedStateHandle)this.target);
			}
			case 2: {
				return ((FragmentManager)this.target).Y();
			}
			case 1: {
				FragmentActivity fragmentActivity = (FragmentActivity)this.target;
				int n = FragmentActivity.f;
				// The loop has no body: it keeps calling FragmentActivity.f on the result of d()
				// while that call returns true.
				do {
				} while (FragmentActivity.f(fragmentActivity.d()));
				// ON_STOP is dispatched to b only after the loop finishes, and the returned Bundle
				// is empty, so this kind adds no saved keys.
				fragmentActivity.b.f(Lifecycle.Event.ON_STOP);
				return new Bundle();
			}
			case 0: 
		}
		return ComponentActivity.b((ComponentActivity)this.target);
	}
}
