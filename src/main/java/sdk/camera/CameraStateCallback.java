/*
 * Keeps a Camera2 instance's cameraDevice field in step with the device lifecycle: the opened
 * device is stored on open, and on disconnect or error the device is closed and the field is set
 * back to null.
 */
package sdk.camera;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import cn.tillusory.sdk.camera.Camera2;

import sdk.config.Logger;

/**
 * 功能描述: 摄像机状态回调
 */
public class CameraStateCallback extends CameraDevice.StateCallback {

    /**
     * Only its cameraDevice field is written by these callbacks.
     */
    public final Camera2 camera;

    public CameraStateCallback(Camera2 camera2) {
        super();
        this.camera = camera2;
    }

    @Override
    public void onOpened(@NonNull CameraDevice cameraDevice) {
        Logger.logInfo("Camera2", "CameraDevice.StateCallback onOpened ");
        this.camera.cameraDevice = cameraDevice;
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        Logger.logInfo("Camera2", "CameraDevice.StateCallback onDisconnected ");
        // The device is closed before the reference is dropped, so it is released even though
        // Camera2 no longer holds it; onError does the same pair.
        cameraDevice.close();
        this.camera.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice cameraDevice, int error) {
        Logger.logInfo("Camera2", "CameraDevice.StateCallback onError ");
        cameraDevice.close();
        this.camera.cameraDevice = null;
    }
}
