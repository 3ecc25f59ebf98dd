package com.didi.sdk.business.api;

/**
 * Stand-in for the face-verification SDK (camera and face capture): a verification waits until a
 * run or test tells how the face check went (finish), then its caller hears the result.
 */
public final class FaceVerifyServiceProvider {

    private static final FaceVerifyServiceProvider INSTANCE = new FaceVerifyServiceProvider();

    private FaceVerifyService.Params pending;
    private FaceVerifyService.ResultCallback callback;

    private FaceVerifyServiceProvider() {
    }

    public static FaceVerifyServiceProvider getInstance() {
        return INSTANCE;
    }

    public void verifyFace(FaceVerifyService.Params params, FaceVerifyService.ResultCallback resultCallback) {
        pending = params;
        callback = resultCallback;
    }

    /** The verification asked for last, or null. */
    public FaceVerifyService.Params getPending() {
        return pending;
    }

    /** Ends the verification asked for with this outcome. */
    public void finish(boolean passed) {
        FaceVerifyService.ResultCallback c = callback;
        pending = null;
        callback = null;
        if (c != null) {
            c.onResult(new FaceVerifyService.Result(passed));
        }
    }
}
