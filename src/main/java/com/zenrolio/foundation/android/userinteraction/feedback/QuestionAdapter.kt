package com.zenrolio.foundation.android.userinteraction.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.userinteraction.databinding.ItemFeedbackQuizBinding
import unnamed.QuestionClickListener
import zenvetec.mobile.discount.calculator.R

/**
 * The answers of a question stage as single-choice radio buttons. A tap selects the answer and
 * reports its string id with true (move on); selectedPosition is -1 before any choice.
 */
class QuestionAdapter(
    private val questions: List<Int>,
    private val onItemClickListener: (Int, Boolean) -> Unit,
    @JvmField var selectedPosition: Int = -1,
) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    /** The position of the chosen answer, -1 before any choice. */
    val selectedItem: Int
        get() = selectedPosition

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_quiz, parent, false)
        // The holder reports a position, which is turned into the answer's string id here, so
        // listeners only ever receive string ids.
        return QuestionViewHolder(ItemFeedbackQuizBinding.bind(view)) { index, moveOn ->
            onItemClickListener(questions[index], moveOn)
        }
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val radioButton = holder.binding.radioButton
        radioButton.setText(questions[position])
        // Recycled rows are rebound, so the checked state is set on every bind, including clearing
        // it on rows that are not selected.
        radioButton.isChecked = position == selectedPosition
        // Each bind makes a new listener for this row's current position.
        radioButton.setOnClickListener(QuestionClickListener(this, holder, position))
    }

    class QuestionViewHolder(
        @JvmField val binding: ItemFeedbackQuizBinding,
        /** Called with the answer's position and whether to move on to its stage. */
        @JvmField val onItemSelected: (Int, Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)
}
