package com.didi.unifylogin.base.view;

import com.didi.unifylogin.utils.LoginState;

/** Stand-in for the sign-in SDK's flow: a screen asks it to move to another login state. */
public interface LoginStateListener {
    void changeState(LoginState state);
}
