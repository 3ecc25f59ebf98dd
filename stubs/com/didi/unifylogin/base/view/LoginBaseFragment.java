package com.didi.unifylogin.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didi.unifylogin.base.model.LoginModel;
import com.didi.unifylogin.base.presenter.BasePresenter;
import com.didi.unifylogin.utils.LoginState;

/**
 * Stand-in for the sign-in SDK's login screen base: the page that shows it hands in the login's
 * model and the flow ({@link #attach}); the screen makes its presenter, view and listeners.
 */
public abstract class LoginBaseFragment extends Fragment {
    protected TextView titleView;
    protected TextView subTitleView;
    protected LoginModel loginModel;
    protected LoginModel presenterModel;
    protected LoginStateListener listener;
    protected String tag = getClass().getSimpleName();
    protected BasePresenter presenter;

    public LoginBaseFragment attach(LoginModel model, LoginStateListener stateListener) {
        loginModel = model;
        presenterModel = model;
        listener = stateListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = createPresenter();
        View view = createView(inflater, container);
        initListeners();
        return view;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initListeners();

    public abstract LoginState getState();

    protected abstract BasePresenter createPresenter();

    public abstract FragmentBgStyle getBgStyle();

    public boolean isBackKeyEnabled() {
        return true;
    }
}
