package com.ralterix.dfbasesdk.webview;

/** Tells that the sign-face page has its result. */
public class SignFaceResultEvent {
}
