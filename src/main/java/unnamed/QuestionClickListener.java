/*
 * Click handler for one question row. It moves the adapter's single selection to this row's holder
 * and reports the captured index as selected.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.feedback.QuestionAdapter;

import kotlin.reflect.KProperty;

public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final QuestionAdapter.QuestionViewHolder holder;
    public final int index;

    public QuestionClickListener(QuestionAdapter adapter, QuestionAdapter.QuestionViewHolder holder, int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        QuestionAdapter questionAdapter = this.adapter;
        // Notifies the previously selected row first, so that row is rebound after the selection
        // moves. The second notify then rebinds the newly selected row.
        questionAdapter.notifyItemChanged(questionAdapter.selectedPosition);
        QuestionAdapter.QuestionViewHolder viewHolder = this.holder;
        // Uses the holder's current binding position, not index, and the two can differ if rows
        // moved since binding. The callback below still receives index.
        questionAdapter.selectedPosition = viewHolder.getBindingAdapterPosition();
        questionAdapter.notifyItemChanged(questionAdapter.selectedPosition);
        viewHolder.onItemSelected.invoke(Integer.valueOf(this.index), Boolean.TRUE);
    }
}
