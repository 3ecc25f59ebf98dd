package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.io.File;
import java.util.Map;

/**
 * What the app lends the recording service: its context and top page, whether it logs in detail,
 * and the business managers. The service reads context/activity/enabledFlag; the app gives them as
 * getAppContext/getTopActivity/isDebuggable.
 */
public interface AudioRecordServiceConfig {

    Context getAppContext();

    boolean isDebuggable();

    FragmentActivity getTopActivity();

    AudioRecordBizManagers getBizManagers();

    /**
     * These defaults map the names the service reads to the app's methods; implement the app's
     * methods rather than these.
     */
    default Context getContext() {
        return getAppContext();
    }

    default FragmentActivity getActivity() {
        return getTopActivity();
    }

    default boolean getEnabledFlag() {
        return isDebuggable();
    }

    interface AudioRecordBizManagers {
        BizPassportManager getPassportManager();

        BizOnlineStateManager getOnlineStateManager();

        BizOrderServingManager getOrderServingManager();

        TtsService getTtsService();

        AudioRecordEventTracker getAudioRecordEventTracker();

        AudioRecordLogger getAudioRecordLogger();

        BizViewService getViewService();

        BizAudioUploader getAudioUploader();

        interface BizPassportManager {
            boolean isLogin();

            void addLoginStateChangedListener(LoginStateChangedListener listener);

            void removeLoginStateChangedListener(LoginStateChangedListener listener);

            interface LoginStateChangedListener {
                void onLoginStateChanged(boolean isLogin);
            }
        }

        interface BizOnlineStateManager {
            boolean isOnline();

            void addOnlineStateChangedListener(OnlineStateChangedListener listener);

            void removeOnlineStateChangedListener(OnlineStateChangedListener listener);

            interface OnlineStateChangedListener {
                void onOnlineStateChanged(boolean isOnline);
            }
        }

        interface BizOrderServingManager {
            /** The order being served, or null. */
            String getServingOrderId();

            void addOrderOrStateChangedListener(OrderOrStateChangedListener listener);

            void removeOrderOrStateChangedListener(OrderOrStateChangedListener listener);

            /**
             * status 4 marks a trip in service; the dispatcher derives
             * TravelServingStateChangedListener news from it.
             */
            interface OrderOrStateChangedListener {
                void onOrderStateChanged(String orderId, int status);
            }

            /** Whether a trip is being served (the order is in status 4). */
            interface TravelServingStateChangedListener {
                void onTravelServingStateChanged(boolean isServing);
            }
        }

        interface TtsService {
            void addTtsListener(TtsListener listener);

            void removeTtsListener(TtsListener listener);

            interface TtsListener {
                void onTtsPlayStateChanged(boolean isPlaying);
            }
        }

        interface AudioRecordEventTracker {
            void track(String eventId, Map<String, Object> params);
        }

        interface AudioRecordLogger {
            void info(String message);
        }

        interface BizViewService {
            /**
             * Built for the given page; setContent and setTitle return the card so calls can be
             * chained.
             */
            BizPermissionFloatCardView createPermissionFloatCardView(FragmentActivity page);

            /** Tells the driver the microphone is off, with a way to its settings. */
            BizDialog showMicPermissionDialog(FragmentActivity page);

            interface BizPermissionFloatCardView {
                View getView();

                BizPermissionFloatCardView setContent(String content);

                BizPermissionFloatCardView setTitle(String title);
            }

            interface BizDialog {
                void dismiss();
            }
        }

        interface BizAudioUploader {
            /**
             * The callback gets the response on success and nothing on failure.
             */
            void upload(File file, String orderId, UploadCallback callback);

            interface UploadCallback {
                void onSucceed(UploadResponse response);

                void onFailed();
            }

            /**
             * Carries only the base response fields.
             */
            class UploadResponse extends BaseNetResponse {
            }
        }
    }
}
