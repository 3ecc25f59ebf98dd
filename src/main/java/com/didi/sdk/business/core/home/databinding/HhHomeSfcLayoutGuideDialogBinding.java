package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

/**
 * View binding of hh_home_sfc_layout_guide_dialog.xml.
 */
public final class HhHomeSfcLayoutGuideDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout guideLayout;
    public final View knownButton;

    private HhHomeSfcLayoutGuideDialogBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks.
        guideLayout = rootView.findViewById(R.id.guide_layout);
        knownButton = rootView.findViewById(R.id.known_button);
    }

    public static HhHomeSfcLayoutGuideDialogBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes take effect only once
        // something adds it to one.
        return new HhHomeSfcLayoutGuideDialogBinding(
                (FrameLayout) inflater.inflate(R.layout.hh_home_sfc_layout_guide_dialog, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
