package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController;

/**
 * Reaches the fragment library's special-effects operation, which Kotlin code cannot name (the
 * library keeps it internal).
 */
public final class FragmentOperations {
    private FragmentOperations() {
    }

    /**
     * Cancels the operation in the container that holds its fragment's view. An operation whose
     * fragment has no view in a container has nothing running to cancel.
     */
    public static void cancel(Object operation) {
        // Passing anything but an Operation throws ClassCastException here, and a null operation
        // fails on the next line.
        SpecialEffectsController.Operation op = (SpecialEffectsController.Operation) operation;
        View view = op.getFragment().getView();
        // With no view, or a parent that is not a ViewGroup, there is no container to cancel in,
        // so nothing happens.
        if (view != null && view.getParent() instanceof ViewGroup) {
            op.cancel((ViewGroup) view.getParent());
        }
    }
}
