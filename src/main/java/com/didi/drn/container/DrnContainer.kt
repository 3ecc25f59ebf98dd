/*
 * Defines the contract for a React Native container that keeps a ReactHost, a business delegate
 * and an integer state, and receives render, engine and performance callbacks. Implementers must
 * supply host attachment, the delegate, state and argument fetching. The other callbacks have
 * defaults that only log and return neutral values, so an implementation overrides just what it
 * needs.
 */
package com.didi.drn.container

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.api.ContainerMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.datamodel.InstanceInfo
import com.didi.drn.util.Logger2
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DrnContainer : ContainerMessenger, RNContainer {

    /**
     * Most keys are internal to this module; only the instance config and container delegate keys
     * are public.
     */
    companion object ContainerConstants {
        internal const val APP_ACTIVE_KEY = "APP_ACTIVE"

        internal const val APP_BACKGROUND_KEY = "APP_BACKGROUND"

        /**
         * 正常的状态
         */
        internal const val STATE_NORMAL = 1

        /**
         * 出现异常的状态
         */
        internal const val STATE_ERROR = -1

        /**
         * Container出现的通知事件
         */
        internal const val CONTAINER_APPEAR_EVENT = "RN_CONTAINER_APPEAR"

        /**
         * Container消失的通知事件
         */
        internal const val CONTAINER_DISAPPEAR_EVENT = "RN_CONTAINER_DISAPPEAR"

        /**
         * The state values above are 1 for normal and -1 for error; setContainerState accepts any
         * Int, so nothing enforces these two.
         */
        internal const val CALL_JS_EVENT_KEY = "DRN_CALL_JS_EVENT"

        const val INSTANCE_CONFIG_KEY = "DRN_INSTANCE_CONFIG"

        const val CONTAINER_DELEGATE_KEY = "DRN_CONTAINER_DELEGATE"
    }
    // Rn Host
    fun getReactHost(): ReactHost?

    fun attachReactNative(reactHost: ReactHost)

    // 获取delegate对象
    fun getDelegate(): DRNBusinessDelegate?

    fun setDelegate(delegate: DRNBusinessDelegate)

    // 获取 当前上下文对象
    fun getCurrentContext(): Context? = null

    // 设置 当前容器状态
    fun setContainerState(state: Int)

    // 获取 当前容器状态
    fun getContainerState(): Int

    // 渲染通知
    fun onRenderSuccess() {
        Logger2.log("onRenderSuccess default impl...")
    }

    // 外部性能测试item通知
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        Logger2.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        // Returns a fresh empty map, so a container that does not override this reports no items.
        return mutableMapOf()
    }

    // 引擎状态更新通知
    fun onEngineState(state: DRNInstanceState) {
        Logger2.log("onEngineState default impl...")
    }

    // 返回当前引擎状态
    fun getCurEngineState(): DRNInstanceState {
        Logger2.log("getCurEngineState default impl...")
        // Stays UNKNOWN unless an implementation tracks the state it receives in onEngineState.
        return DRNInstanceState.UNKNOWN
    }

    // 获取当前是否是热更流程
    fun getReloadState(): Boolean {
        Logger2.log("getReloadState default impl...")
        return false
    }

    @Throws(JSONException::class)
    fun fetchArguments(instanceInfo: InstanceInfo, bundle: JSONObject?)

    // 创建Fabric模式的Surface
    fun createSurface(context: Context, parent: ViewGroup, moduleName: String, bundle: Bundle?, time: Long): ReactSurface? {
        // Both overloads return null by default. A call that passes a literal null as the fifth
        // argument matches both, so it needs a typed value.
        return null
    }

    // 创建Fabric模式的Surface
    fun createSurface(context: Context, parent: ViewGroup, moduleName: String, bundle: WritableNativeMap?, time: Long): ReactSurface? {
        return null
    }
}
