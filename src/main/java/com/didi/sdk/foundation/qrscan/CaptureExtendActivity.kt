package com.didi.sdk.foundation.qrscan

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.qrscan.camera3.CameraController

/**
 * The scan screen: the camera state (kept across restarts) and the scan frame over the preview;
 * the torch follows the controller.
 */
class CaptureExtendActivity : FragmentActivity() {

    lateinit var controller: CameraController
        private set

    /** Whether the torch is on. */
    var torchOn = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState holds what saveState wrote, so a recreated screen resumes the camera
        // state.
        controller = CameraController(this, savedInstanceState)
        setContentView(controller.previewUi)
        controller.startPreview()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller.saveState(outState)
    }

    fun setTorch(on: Boolean) {
        // Set before the camera calls, so torchOn keeps the request even when switching fails.
        torchOn = on
        val camera = getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
        try {
            // cameraId indexes cameraIdList; out of range nothing happens, and access or argument
            // errors are swallowed.
            camera.cameraIdList.getOrNull(controller.cameraId)?.let { camera.setTorchMode(it, on) }
        } catch (e: CameraAccessException) {
        } catch (e: IllegalArgumentException) {
        }
    }
}
