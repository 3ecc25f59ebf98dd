/*
 * Shows a login step that tells the user which phone number is currently bound, showing it in
 * masked form, and offers a single next button. Tapping it moves the login flow on to the
 * new-phone state and records a tracking event. The view fields must be set in createView before
 * initListeners attaches the click handler.
 */
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.presenter.BasePresenter;
import com.didi.unifylogin.base.presenter.PresenterImpl;
import com.didi.unifylogin.base.view.FragmentBgStyle;
import com.didi.unifylogin.base.view.LoginBaseFragment;
import com.didi.unifylogin.utils.EventTracker;
import com.didi.unifylogin.utils.LogUtils;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.phone.PhoneMasker;

public class PreSetCellFragment extends LoginBaseFragment {
    protected Button nextButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated with attachToRoot false because the fragment framework adds the
        // returned view to its container itself.
        View view = inflater.inflate(R.layout.login_unify_fragment_pre_set_cell, container, false);

        titleView = view.findViewById(R.id.tv_title);
        subTitleView = view.findViewById(R.id.tv_sub_title);
        nextButton = view.findViewById(R.id.btn_next);

        // The phone number comes from the shared login model, so it must be set before this view
        // is created.
        subTitleView.setText(getString(R.string.login_unify_current_phone, PhoneMasker.maskPhone(loginModel.getPhoneNumber())));

        return view;
    }

    @Override
    public void initListeners() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log(tag + " nextBtn click");
                // The state change is requested first, then the click event is sent.
                listener.changeState(LoginState.STATE_NEW_PHONE);
                new EventTracker("tone_p_x_login_confm_ck")
                        .send();
            }
        });
    }

    @Override
    public LoginState getState() {
        return LoginState.STATE_PRE_SET_CELL;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new PresenterImpl<>(this, presenterModel);
    }

    @Override
    public FragmentBgStyle getBgStyle() {
        return FragmentBgStyle.DEFAULT_STYLE;
    }

    @Override
    public boolean isBackKeyEnabled() {
        // Returning false reports the back key as disabled on this step.
        return false;
    }
}
