package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.event.AgreementEvent;
import com.ralterix.dfbasesdk.utils.EventDispatcher;
import com.ralterix.dfbasesdk.webview.ResponseBuilder;
import com.ralterix.dfbasesdk.webview.SignFaceResultEvent;

import org.json.JSONObject;

/**
 * Handles the face-agreement scene. For signFaceAgreement, it reads agree and posts three events
 * in order: the built response, an AgreementEvent carrying agree, then a SignFaceResultEvent. It
 * then returns true, while other actions return false. When built disabled, execute posts an
 * AgreementEvent with no value.
 */
public class SignFaceAgreementHandler implements SceneHandler {
    private final boolean enabled;

    SignFaceAgreementHandler(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public boolean handle(String action, JSONObject data) {
        switch (action) {
            case "signFaceAgreement":
                // optInt yields 0 when agree is missing or not a number.
                int agree = data.optInt("agree");
                EventDispatcher.post(new ResponseBuilder(action).put("agree", agree).build());
                EventDispatcher.post(new AgreementEvent(agree));
                EventDispatcher.post(new SignFaceResultEvent());
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void execute() {
        if (!enabled) {
            EventDispatcher.post(new AgreementEvent());
        }
    }
}
