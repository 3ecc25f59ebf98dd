package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.MotionEvent;

/**
 * What the camera preview asks of the scan screen, and tells it: the camera to use and its
 * settings, the overlay, and focus, shutter and preview events.
 */
public interface PreviewListener {
    Context getContext();

    int getCameraId();

    float getFocusDistance();

    String getFlashMode(boolean continuousVideo);

    String getSceneMode();

    boolean isZoomSupported();

    void onZoomChanged(int zoomFactor);

    void onTouchEvent(MotionEvent event);

    void onPause();

    void onResume();

    void startPreview();

    void onPreviewStarted();

    void setPreviewEnabled(boolean enable);

    void setUiVisible(boolean show);

    boolean isAutoFocusSupported();

    void handleFocusResult(boolean running, boolean focusWasLocked);

    void onShutter();

    void onPictureSaved(String path, boolean needLocationInfo);

    boolean isSceneModeSupported();

    void setZoomFactor(int zoomFactor);

    void setCameraId(int cameraId);

    void setFocusDistance(float focusDistance);

    void drawOverlay(Canvas canvas);

    void onPreviewSizeChanged();

    /**
     * Boxed Integers: either may be null, so unbox with care.
     */
    Pair<Integer, Integer> getPreviewSize();
}
