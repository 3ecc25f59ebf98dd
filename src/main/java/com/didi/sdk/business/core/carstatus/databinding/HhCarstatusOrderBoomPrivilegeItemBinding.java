package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.tools.widgets.tag.TagFlowLayout;

/**
 * View binding of hh_carstatus_order_boom_privilege_item.xml.
 */
public final class HhCarstatusOrderBoomPrivilegeItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TagFlowLayout tagFlowLayout;

    private HhCarstatusOrderBoomPrivilegeItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, so such a field is null instead of
        // failing here.
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_content);
        tagFlowLayout = rootView.findViewById(R.id.tag_flow_layout);
    }

    public static HhCarstatusOrderBoomPrivilegeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated unattached and then added by hand, so the returned root is always the item's
        // LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.hh_carstatus_order_boom_privilege_item, parent, false);
        // parent must be non-null when attach is true.
        if (attach) {
            parent.addView(root);
        }
        return new HhCarstatusOrderBoomPrivilegeItemBinding(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
