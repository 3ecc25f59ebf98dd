package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction

/** The satisfaction form: picking an option sends it. */
class FeedbackDialogFragment : DialogFragment() {
    private var listener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The form must be in the arguments under "data_feedbackSatisfaction"; if it is missing or
        // of another type, the cast throws.
        val satisfaction = args.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        val options = satisfaction.contentEvaluateCollection
        return AlertDialog.Builder(requireContext())
            .setTitle(satisfaction.titleEvaluate)
            .setItems(options.map { it.iconText.orEmpty() }.toTypedArray()) { _, which ->
                val sent = listener
                // The listener is read when an option is picked and is told only through commit's
                // callback. "which" indexes options in the same order as the items.
                EvaluateDialogFragment.commit(args.getString("order_id"), options[which].stateEvaluate) { sent?.onSubmitCommit() }
            }
            .create()
    }
}
