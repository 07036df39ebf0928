/*
 * Undoable for dismissals that need nothing restored; undo does nothing.
 */
package zenvetec.mobile.discount.calculator.activities;

import de.timroes.android.listview.EnhancedListView;

class NoOpUndoable extends EnhancedListView.Undoable
{
	@Override
	public final void undo() {
		// nothing to restore
	}
}
