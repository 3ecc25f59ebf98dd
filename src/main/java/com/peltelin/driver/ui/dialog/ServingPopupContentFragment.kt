package com.peltelin.driver.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

/** The serving popup's content: the recommended passenger, and a close button. */
class ServingPopupContentFragment(
    private val data: RecommendPsgResponse.Data? = null,
    private val listener: OnCloseListener? = null
) : Fragment() {

    interface OnCloseListener {
        fun onClose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_serving_popup_content, container, false)
        // With no data, the title and content are left blank.
        view.findViewById<TextView>(R.id.serving_popup_title).text = data?.title
        view.findViewById<TextView>(R.id.serving_popup_content).text = data?.content
        // Without a listener, the close button does nothing; the fragment never removes itself.
        view.findViewById<View>(R.id.serving_popup_close).setOnClickListener { listener?.onClose() }
        return view
    }
}
