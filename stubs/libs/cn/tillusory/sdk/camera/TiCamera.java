// Stand-in for Tillusory's TiSDK (cn.tillusory, not served): the engine's camera, which side.
package cn.tillusory.sdk.camera;

public class TiCamera {
    public enum CameraEnum {
        FRONT_CAMERA, BACK_CAMERA
    }
}
