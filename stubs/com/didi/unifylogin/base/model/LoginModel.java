package com.didi.unifylogin.base.model;

/** Stand-in for the sign-in SDK's model of the login under way: the phone number it is about. */
public class LoginModel {
    private final String phoneNumber;

    public LoginModel(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
