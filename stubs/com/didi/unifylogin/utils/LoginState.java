package com.didi.unifylogin.utils;

/** Stand-in for the sign-in SDK's login states: confirm the current phone, enter a new one. */
public enum LoginState {
    STATE_PRE_SET_CELL,
    STATE_NEW_PHONE
}
