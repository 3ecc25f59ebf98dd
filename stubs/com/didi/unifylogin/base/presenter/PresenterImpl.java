package com.didi.unifylogin.base.presenter;

import com.didi.unifylogin.base.model.LoginModel;

/** Stand-in for the sign-in SDK's plain presenter: it holds its screen and the login's model. */
public class PresenterImpl<V> implements BasePresenter {
    protected final V view;
    protected final LoginModel model;

    public PresenterImpl(V view, LoginModel model) {
        this.view = view;
        this.model = model;
    }
}
