package com.didi.unifylogin.base.view;

/** Stand-in for the sign-in SDK's screen backgrounds. */
public enum FragmentBgStyle {
    DEFAULT_STYLE
}
