package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

/**
 * View binding of hh_sfc_fragment_unavailable.xml (with its included empty-content block).
 */
public final class HhSfcFragmentUnavailableBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Content content;
    public final View titleBarSpace;

    private HhSfcFragmentUnavailableBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Content searches only inside the included block, so its icon, text and container ids
        // resolve under R.id.content and not elsewhere in the root.
        this.content = new Content(rootView.findViewById(R.id.content));
        this.titleBarSpace = rootView.findViewById(R.id.title_bar_space);
    }

    public static HhSfcFragmentUnavailableBinding inflate(LayoutInflater inflater) {
        // With no parent given, the layout_ attributes of the XML root are ignored; whoever adds
        // getRoot() to a parent supplies its layout params.
        return new HhSfcFragmentUnavailableBinding(
                (LinearLayout) inflater.inflate(R.layout.hh_sfc_fragment_unavailable, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The empty-content block: icon, text and the container of its actions. */
    public static final class Content {
        public final ImageView icon;
        public final TextView text;
        public final View container;

        Content(View root) {
            icon = root.findViewById(R.id.icon);
            text = root.findViewById(R.id.text);
            container = root.findViewById(R.id.container);
        }
    }
}
