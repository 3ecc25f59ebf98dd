package com.didi.unifylogin.base.presenter;

/** Stand-in for the sign-in SDK's presenter type: the logic behind one login screen. */
public interface BasePresenter {
}
