/*
 * Forwards camera preview frames to a Handler one at a time. setHandler arms it with a target and
 * a message code. The next onPreviewFrame sends the frame bytes as the message object and then
 * disarms it. setHandler must be called again before each wanted frame; otherwise frames are
 * logged and dropped.
 */
package com.didi.sdk.foundation.qrscan.camera3;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handles delivery of frames via the PreviewCallback.
 */
public final class PreviewCallbackHandler implements Camera.PreviewCallback {
  private static final String TAG = "hnwdetdtnoueirnyvzimb";

  private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
  private Handler handler;
  private int messageWhat;
  private long lastFrameTimeNanos;
  private int sequence;

  public void setHandler(Handler previewHandler, int previewMessage) {
    this.handler = previewHandler;
    this.messageWhat = previewMessage;
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    // Copying the field and clearing it before sending means one armed handler receives at most
    // one frame.
    Handler thePreviewHandler = handler;
    // The handler receives a single frame and is then cleared.
    handler = null;
    if (thePreviewHandler != null) {
      Message message = thePreviewHandler.obtainMessage(messageWhat, data);
      message.sendToTarget();
    } else {
      Log.w(TAG, "Got preview callback, but no handler for it");
    }
  }
}
