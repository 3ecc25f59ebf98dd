/*
 * Shows a full-screen, translucent dialog that hosts ServingPopupContentFragment with
 * recommendation data. startFragment stores the data in a companion field and shows the dialog on
 * the current activity. onCreate restores that field from saved state, and onCreateView passes it
 * to the content fragment. The content fragment's close callback records a tracking event and
 * dismisses the dialog. Screen brightness is kept at maximum while the view exists.
 */
package com.peltelin.driver.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.AppContextProvider
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.util.ServingPopupTracker

/**
 * 行程中弹窗Fragment
 *
 * 弹窗背景全屏显示
 */
class ServingPopupDialogFragment: DialogFragment() {
	companion object {
		private const val KEY_DATA = "data"
		/**
		 * Held in the companion, not in arguments, so it outlives the fragment; onCreateView reads
		 * it, and a fragment recreated in a new process gets it back from its saved state.
		 */
		private lateinit var mData: RecommendPsgResponse.Data
		@JvmStatic
		fun startFragment(data: RecommendPsgResponse.Data) {
			// With no current activity nothing is shown and mData keeps its earlier value.
			val activity = AppContextProvider.getInstance().getActivity()
			if (activity != null) {
				mData = data
				val dialogFm = ServingPopupDialogFragment()
				dialogFm.show(activity.supportFragmentManager, null)
			}
		}
	}
	override fun onCreate(savedInstanceState: Bundle?) {
		(savedInstanceState?.getSerializable(KEY_DATA) as? RecommendPsgResponse.Data)?.let { mData = it }
		super.onCreate(savedInstanceState)
		// Set in onCreate, before the dialog is built, so the no-title translucent theme takes
		// effect.
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.hh_serving_dialog_layout, container, false)
		// 设置全屏显示
		// Stretches the dialog window to fill the screen so the translucent background covers it.
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		// Using replace keeps a single content fragment in the container.
		childFragmentManager.beginTransaction().replace(R.id.serving_dialog,
			ServingPopupContentFragment(data = mData, object: ServingPopupContentFragment.OnCloseListener {
				override fun onClose() {
					ServingPopupTracker.trackClose()
					dismissSelf()
				}
			})
		).commit()
		setBrightnessMax(AppContextProvider.getInstance().getActivity(), true)
		return view
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(KEY_DATA, mData)
	}

	override fun onDestroyView() {
		setBrightnessMax(AppContextProvider.getInstance().getActivity(), false)
		super.onDestroyView()
	}

	private fun setBrightnessMax(activity: Activity?, forceMax: Boolean) {
		val window = activity?.window
		val attr = window?.attributes
		// 1.0f forces full brightness, and -1.0f returns control to the system brightness setting.
		attr?.screenBrightness = if(forceMax) 1.0f else -1.0f
		// Assigning the attributes back is what makes the window apply the new brightness.
		activity?.window?.attributes = attr
	}

	fun dismissSelf() {
		// Allowing state loss lets the close still work after the host activity has saved its
		// state.
		dismissAllowingStateLoss()
	}
}
