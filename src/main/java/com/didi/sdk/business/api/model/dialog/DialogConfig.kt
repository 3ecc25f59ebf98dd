/*
 * Bundles an Application, a DialogStyle value and an optional Callback into an immutable config,
 * built through Builder directly or through the build lambda.
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(
	val app: Application,
	@DialogStyle val dialogStyle: Int,
	val callback: Callback?
) {

	interface Callback {
		/**
		 * 来自于弹窗的任意action上报
		 */
		fun notifyDialogAction(params: Map<String, Any?>)

		/**
		 * 按钮点击事件回调
		 */
		fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
	}

	companion object {
		/**
		 * Runs block on a new Builder and returns its build(), so block must call app(...).
		 */
		inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
	}

	class Builder {
		/**
		 * Stays unset until app() is called, so build() without it throws
		 * UninitializedPropertyAccessException.
		 */
		private lateinit var app: Application
		/**
		 * Defaults to KF when dialogStyle() is never called.
		 */
		@DialogStyle private var dialogStyle: Int = DialogStyle.KF
		private var callback: Callback? = null

		fun app(app: Application) = apply {
			this.app = app
		}

		fun dialogStyle(@DialogStyle dialogStyle: Int) = apply {
			this.dialogStyle = dialogStyle
		}

		fun callback(callback: Callback) = apply {
			this.callback = callback
		}

		fun build(): DialogConfig = DialogConfig(
			app,
			dialogStyle,
			callback
		)
	}
}
