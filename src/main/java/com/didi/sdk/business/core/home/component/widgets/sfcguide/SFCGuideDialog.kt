/*
 * Shows a full-screen guide dialog with one acknowledge button over the current top activity. Its
 * view binding is inflated once, when the fragment is constructed. onCreateView then sets the
 * window parameters, schedules the top-margin adjustment and wires the button. A click tells the
 * listener and then dismisses the dialog.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeSfcLayoutGuideDialogBinding
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.WindowUtils
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.screenHeight
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment

class SFCGuideDialog(private val listener: OnOperateListener? = null) : SimpleBaseDialogFragment() {

    /**
     * Inflated with the application context at construction, not with the inflater onCreateView
     * receives.
     */
    private val binding = HhHomeSfcLayoutGuideDialogBinding.inflate(LayoutInflater.from(appContext()))

    interface OnOperateListener {
        fun onClickIKnown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A guide the system restores has no listener to tell; the home page shows the guide again.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initView()
        initListener()
        return binding.root
    }

    private fun initView() {
        WindowUtils.setStatusBarColor(dialog?.window, R.color.transparent, true)
        SimpleBaseDialogFragment.DialogParams.Builder().apply {
            titleVisible(false)
            closeVisible(false)
            width(ViewGroup.LayoutParams.MATCH_PARENT)
            height(ViewGroup.LayoutParams.MATCH_PARENT)
            gravity(2)
        }.build().apply {
            setParams(this)
        }
        adaptTopOffset()
    }

    /**
     * Shifts the guide layout down by the gap between its on-screen top and the screen height.
     */
    private fun adaptTopOffset() {
        // post waits until layout has run, so getLocationOnScreen reports the laid-out position.
        // Example: with screenHeight 2000 and y 1500, topMargin becomes 500. A y of 2000 or more
        // is skipped. Reassigning layoutParams makes the view lay out again.
        binding.guideLayout.post {
            val locations = IntArray(2)
            binding.guideLayout.getLocationOnScreen(locations)
            locations.getOrNull(1)?.takeIf {
                it < screenHeight()
            }?.also { y ->
                binding.guideLayout.run {
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                        it.topMargin = screenHeight() - y
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.knownButton.setOnClickListener {
            // The listener is notified before dismiss, while the dialog is still attached.
            listener?.onClickIKnown()
            dismiss()
        }
    }

    companion object {
        fun show(listener: OnOperateListener) {
            // If there is no top activity, a null fragment manager is passed on to DialogManager.
            val ac = ActivityService.instance.topActivity
            DialogManager.instance.show(ac?.supportFragmentManager, SFCGuideDialog(listener), 0)
        }
    }
}
