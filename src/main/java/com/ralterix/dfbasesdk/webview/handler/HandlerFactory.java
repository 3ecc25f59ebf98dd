package com.ralterix.dfbasesdk.webview.handler;

public class HandlerFactory {
    /**
     * Chooses a SceneHandler by container name. Appeal and face-agreement scenes get their own
     * handlers, and any other name, including null, gets a NoOpHandler.
     */
    public static SceneHandler create(String container, String token, int step, String url) {
        SceneHandler instance;
        if ("scene_appeal".equals(container)) {
            instance = new AppealHandler(token, step);
        } else if ("scene_sign_face_agreement".equals(container)) {
            // For example, a url ending in ?va=1 yields true, so execute posts nothing. url must
            // not be null on this branch.
            boolean enable = url.contains("va=1");
            instance = new SignFaceAgreementHandler(enable);
        } else {
            instance = new NoOpHandler();
        }
        return instance;
    }
}
