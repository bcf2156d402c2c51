// Stand-in for Tillusory's TiSDK (cn.tillusory, not served): the engine's camera2 capture, of
// which the tree sets only the opened device.
package cn.tillusory.sdk.camera;

import android.hardware.camera2.CameraDevice;

public class Camera2 {
    public CameraDevice cameraDevice;
}
