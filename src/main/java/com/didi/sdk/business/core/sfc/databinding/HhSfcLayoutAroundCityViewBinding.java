package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

/**
 * View binding of hh_sfc_layout_around_city_view.xml.
 */
public final class HhSfcLayoutAroundCityViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final RecyclerView recyclerView;

    private HhSfcLayoutAroundCityViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public static HhSfcLayoutAroundCityViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Always inflated unattached, with the parent only supplying layout params. Inflating with
        // attach true would return the parent, so the LinearLayout cast would fail.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.hh_sfc_layout_around_city_view, parent, false);
        if (attach) {
            // When attach is true, parent must not be null.
            parent.addView(root);
        }
        return new HhSfcLayoutAroundCityViewBinding(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
