package com.didi.sdk.business.core.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType
import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTitleMsgGuidePop
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.push.HomeCenterDialogDmcMsgReceiver
import com.didi.sdk.business.core.home.util.HomeUtil
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity
import com.didichuxing.foundation.service.ServiceLocator

/**
 * The driver's home: a title bar with the message box and its bubble, then the home list (header,
 * platform rules). It asks for the home data each time it shows, shows the hitch guide once, and
 * takes the home centre-dialog pushes while it exists.
 */
class HHHomeFragment : Fragment() {

    private val service get() = ServiceLocator.getService(HomeBusinessServiceProvider::class.java).get()
    private val centerDialogReceiver = HomeCenterDialogDmcMsgReceiver()
    private val adapter = HHHomeListAdapter()
    private var msgPop: HomeTitleMsgGuidePop? = null
    private var guideAsked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so pushes still arrive while the view is
        // torn down and rebuilt.
        service.registerDmcDiPushListener(centerDialogReceiver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleBar = view.findViewById<View>(R.id.title_bar)
        val msgIcon = view.findViewById<View>(R.id.msg_icon)
        msgIcon.setOnClickListener { startActivity(Intent(requireContext(), MsgBoxActivity::class.java)) }
        msgPop = HomeTitleMsgGuidePop(msgIcon)
        // Reported on every layout pass, so pages in the home hear the height again after any
        // resize.
        titleBar.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> HomeUtil.notifyTitleBarHeight(v.height) }
        view.findViewById<RecyclerView>(R.id.home_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HHHomeFragment.adapter
        }
        // Shown once the view is laid out: the guide and the bubble need a screen to sit on.
        HomeRequestHelper.pageInfo.observe(viewLifecycleOwner) { info -> info?.let { view.post { if (isAdded) show(it) } } }
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume, so the page refreshes each time the driver comes back.
        service.requestHomeData()
        service.requestListenOrderGuide()
    }

    override fun onDestroyView() {
        // The bubble is anchored to a view about to be destroyed, so hide it first.
        msgPop?.hide()
        super.onDestroyView()
    }

    override fun onDestroy() {
        service.unregisterDmcDiPushListener(centerDialogReceiver)
        super.onDestroy()
    }

    private fun show(info: HomePageInfo) {
        // Null parts are dropped. The header always comes before the platform rules.
        adapter.setItems(listOfNotNull(
            info.header?.let { HHHomeListAdapter.Item(ItemViewType.TYPE_HEADER, it) },
            info.servInfo?.let { HHHomeListAdapter.Item(ItemViewType.TYPE_PLATFORM_RULES, it) }
        ))
        // Missing bubble fields are passed as empty strings.
        info.msgBubble?.let { msgPop?.show(it.imageUrl.orEmpty(), it.jumpUrl.orEmpty(), it.text.orEmpty()) }
        val guideSeen = KVStorageManager.getInstance().getStorage(GUIDE_STORE)
        if (info.showSfcGuide == 1 && !guideAsked && !guideSeen.getBoolean(GUIDE_SEEN, false)) {
            guideAsked = true
            SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener {
                override fun onClickIKnown() {
                    guideSeen.putBoolean(GUIDE_SEEN, true)
                }
            })
        }
    }

    private companion object {
        const val GUIDE_STORE = "home_sfc_guide"
        const val GUIDE_SEEN = "seen"
    }
}
