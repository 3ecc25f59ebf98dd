/*
 * Renders privilege items as multitype list rows. onCreateViewHolder inflates the row layout
 * through view binding and wraps it in ViewHolder. onBindViewHolder fills the title, the
 * highlighted content and the tag flow layout from each item. The highlight color is resolved once
 * and shared by every bind.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomPrivilegeItemBinding
import com.didi.sdk.foundation.tools.getColor
import com.didi.sdk.foundation.tools.updateText
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

class PrivilegeViewHolder : ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewHolder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhCarstatusOrderBoomPrivilegeItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.text = item.title
        // The content goes through StringUtils.highlight with the shared color before updateText
        // applies it.
        holder.binding.tvContent.updateText(
            StringUtils.highlight(item.content, 24, HIGHLIGHT_COLOR, true)
        )
        holder.binding.tagFlowLayout.setTags(item.tags)
    }

    /**
     * Keeps the binding so the bind step can reach the views directly, without lookups.
     */
    class ViewHolder(val binding: HhCarstatusOrderBoomPrivilegeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * This is resolved when the companion is first initialized, so every instance reuses one
         * color value.
         */
        private val HIGHLIGHT_COLOR: Int = getColor(R.color.color_FA6528)
    }
}
