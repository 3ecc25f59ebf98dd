package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate

/**
 * One evaluation option: before the driver evaluated ("is_evaluated" 0) it can be sent, after it
 * is only shown.
 */
class EvaluateDialogFragment : DialogFragment() {
    private var onCommit: (() -> Unit)? = null

    fun setOnCommitListener(listener: () -> Unit) {
        onCommit = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The arguments must carry data_evaluate as a ContentEvaluate. Otherwise this cast throws
        // when the dialog is built.
        val content = args.getSerializable("data_evaluate") as ContentEvaluate
        val builder = AlertDialog.Builder(requireContext()).setTitle(content.iconText).setMessage(content.explainText)
        // A missing is_evaluated reads as 0, so the option can then be sent.
        if (args.getInt("is_evaluated") == 0) {
            builder.setPositiveButton(R.string.hh_main_evaluate_submit) { _, _ ->
                val listener = onCommit
                // A missing order_id sends null as oid. The listener runs only if the server
                // accepts the evaluation.
                commit(args.getString("order_id"), content.stateEvaluate) { listener?.invoke() }
            }
        } else {
            // Already evaluated: OK only closes the dialog and sends nothing.
            builder.setPositiveButton(android.R.string.ok, null)
        }
        return builder.create()
    }

    companion object {
        /** Sends the driver's evaluation of the trip; [done] runs once the server took it. */
        internal fun commit(orderId: String?, stateEvaluate: Int, done: () -> Unit) {
            NetManager.getInstance().sendRequest(
                NetRequest.Builder().api("dEvaluateTrip").params(RequestEnvService.getInstance().commonParams)
                    .param("oid", orderId).param("state_evaluate", stateEvaluate).build(),
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                        // done runs only on errno 0. A null response or any error ends here
                        // silently, with no retry.
                        if (response?.errno == 0) done()
                    }
                })
        }
    }
}
