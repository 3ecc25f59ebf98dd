/*
 * Shows an unavailable-state screen for SFC, filled from HomeContainerManager's shared sfcInfo.
 * Once the view exists, the fragment registers as a manager listener for title bar height changes
 * and observes sfcInfo on the view lifecycle. It unregisters when the view is destroyed.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment: Fragment(), IHomeContainerListener {

    /**
     * Inflated on first access and reused by this fragment instance.
     */
    private val binding by lazy {
        HhSfcFragmentUnavailableBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerListener()
        observeData()
    }

    override fun onDestroyView() {
        // Pairs with the addListener in onViewCreated, so callbacks stop reaching the binding once
        // the view is gone.
        HomeContainerManager.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun registerListener() {
        HomeContainerManager.getInstance().addListener(this)
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so updates stop with the view.
        HomeContainerManager.getInstance().sfcInfo.observe(viewLifecycleOwner) {
            updateContent(it)
        }
    }

    private fun updateContent(info: SFCInfo?) {
        binding.content.icon.setImageResource(R.drawable.hh_sfc_icon_empty)
        // A null info or content leaves the text empty.
        binding.content.text.text = info?.content?.text
        // Hidden on every update, whatever info holds.
        binding.content.container.isVisible = false
    }

    override fun onTitleBarHeightChanged(topMargin: Int) {
        // Non-margin layout params are replaced by null
        binding.titleBarSpace.layoutParams =
            (binding.titleBarSpace.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                this.topMargin = topMargin
            }
    }

    companion object {
        fun newInstance(): Fragment {
            return SFCUnavailableFragment()
        }
    }
}
