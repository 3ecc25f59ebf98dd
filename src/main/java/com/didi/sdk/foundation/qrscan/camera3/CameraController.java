/*
 * Adapts the scan activity to the preview listener interface. It keeps a camera id, zoom factor
 * and focus distance. The constructor restores these from a saved bundle, and saveState writes
 * them back under the same keys. Drawing, visibility, focus state and resets go to a
 * PreviewOverlayView that it creates and owns. Most other callbacks are empty or return fixed
 * values: no zoom or scene-mode support, but autofocus support. A pending torch is switched off
 * through the activity once focusing stops.
 */
package com.didi.sdk.foundation.qrscan.camera3;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;
import com.didi.sdk.foundation.qrscan.camera3.preview.PreviewListener;
import com.didi.sdk.foundation.qrscan.camera3.ui.PreviewOverlayView;

public class CameraController implements PreviewListener {

  private final static String TAG = "MyApplicationInterface";

  /**
   * Camera state that survives activity recreation through saveState and the constructor. Without
   * a bundle the defaults are 0, 0 and 0.0f.
   */
  private int cameraId = 0;
  private boolean torchPending;
  private int zoomFactor = 0;
  private float focusDistance = 0.0f;

  private final CaptureExtendActivity activity;
  private final PreviewOverlayView previewUi;

  /**
   * A null savedInstanceState keeps the defaults. Keys missing from a bundle fall back to the same
   * defaults.
   */
  public CameraController(CaptureExtendActivity activity, Bundle savedInstanceState) {
    this.activity = activity;
    this.previewUi = new PreviewOverlayView(activity);

    if (savedInstanceState != null) {
      cameraId = savedInstanceState.getInt("cameraId", 0);
      zoomFactor = savedInstanceState.getInt("zoom_factor", 0);
      focusDistance = savedInstanceState.getFloat("focus_distance", 0.0f);
    }
  }

  /**
   * These keys must match the ones read in the constructor, or restored values revert to their
   * defaults.
   */
  public void saveState(Bundle bundle) {
    bundle.putInt("cameraId", cameraId);
    bundle.putInt("zoom_factor", zoomFactor);
    bundle.putFloat("focus_distance", focusDistance);
  }

  public void refreshUi() {
    if (previewUi != null) {
      previewUi.refresh();
    }
  }

  public PreviewOverlayView getPreviewUi(){
    return previewUi;
  }

  @Override
  public Context getContext() {
    return activity;
  }

  @Override
  public int getCameraId() {
    return cameraId;
  }

  @Override
  public float getFocusDistance() {
    return focusDistance;
  }

  @Override
  public String getFlashMode(boolean continuousVideo) {
    // An empty string means no flash mode, whether or not continuous video is requested.
    return "";
  }

  @Override
  public String getSceneMode() {
    // Returns a fixed scene mode of "0", while isSceneModeSupported reports false.
    return "0";
  }

  @Override
  public boolean isZoomSupported() {
    return false;
  }

  @Override
  public void onZoomChanged(int zoomFactor) {
  }

  @Override
  public void onTouchEvent(MotionEvent event) {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void startPreview() {
    // Starting a preview clears the overlay, just as onShutter does.
    previewUi.reset();
  }

  @Override
  public void onPreviewStarted() {
  }

  @Override
  public void setPreviewEnabled(boolean enable) {
  }

  @Override
  public void setUiVisible(boolean show) {
    previewUi.setVisible(show);
  }

  @Override
  public boolean isAutoFocusSupported() {
    return true;
  }

  @Override
  public void handleFocusResult(boolean running, boolean focusWasLocked) {
    // switch the pending torch off once focusing has stopped
    if (!running && torchPending) {
      // The torch turns off only after focusing ends, so it stays lit while focus runs. Clearing
      // the flag stops later focus results from repeating the call.
      activity.setTorch(false);
      torchPending = false;
    }
    previewUi.setFocusRunning(running);
  }

  @Override
  public void onShutter() {
    previewUi.reset();
  }

  @Override
  public void onPictureSaved(String path, boolean needLocationInfo) {
  }

  @Override
  public boolean isSceneModeSupported() {
    return false;
  }

  @Override
  public void setZoomFactor(int zoomFactor) {
    // The value is only stored: isZoomSupported is false and onZoomChanged ignores its argument,
    // so this value only reaches saveState.
    this.zoomFactor = zoomFactor;
  }

  @Override
  public void setCameraId(int cameraId) {
    this.cameraId = cameraId;
  }

  @Override
  public void setFocusDistance(float focusDistance) {
    this.focusDistance = focusDistance;
  }

  @Override
  public void drawOverlay(Canvas canvas) {
    previewUi.drawOverlay(canvas);
  }

  @Override
  public void onPreviewSizeChanged() {
  }

  @Override
  public Pair<Integer, Integer> getPreviewSize() {
    // No preview size is known, so callers receive null.
    return null;
  }
}
