package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

/**
 * View binding of hh_state_detection_item_strong_button_state_detect_layout.xml.
 */
public final class HhStateDetectionItemStrongButtonStateDetectLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView button;

    private HhStateDetectionItemStrongButtonStateDetectLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null if the layout lacks an id, and these fields are not checked.
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
        button = rootView.findViewById(R.id.button);
    }

    public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so inflate returns the layout's LinearLayout, not the parent;
        // attaching is done by hand below.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, false);
        if (attach) {
            // parent must be non-null when attach is true.
            parent.addView(root);
        }
        return new HhStateDetectionItemStrongButtonStateDetectLayoutBinding(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
