package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions: a permission names what it asks for, and the checker class that runs its
 * request (explanations, dialogs, settings) per kind.
 */
public interface PermissionServiceProvider {

    /** Asks for the permission on the page; the callback hears the outcome. */
    void requestPermission(FragmentActivity activity, Permission permission, RequestCallback callback);

    CalendarPermission getCalendarPermission();

    CameraPermission getCameraPermission();

    PhoneInfoPermission getPhoneInfoPermission();

    SdCardPermission getSdCardPermission();

    interface Permission {
        /** The Android permissions asked for. */
        String[] getString();

        /**
         * Reported with the outcome, so it tells requests of the same permission apart.
         */
        int getRequestCode();

        boolean checkOnPageStarted();

        /** Whether the feature cannot work without it. */
        boolean isCompulsive();

        /**
         * The class that runs this permission's request: explanations, dialogs and the settings
         * page.
         */
        Class<?> getCheckerClz();

        String getDesc();

        /**
         * Reported with the outcome as "scene".
         */
        int getScene();
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    /**
     * These holders group the permissions of one kind by the place that asks for them.
     */
    interface CalendarPermission {
        Permission getDefault();
    }

    interface CameraPermission {
        Permission getOnH5TakePic();

        Permission getOnScanCode();

        Permission getOnFaceVerify();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface SdCardPermission {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }
}
