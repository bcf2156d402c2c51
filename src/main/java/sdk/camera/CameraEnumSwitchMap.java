/*
 * Holds a static int table indexed by TiCamera.CameraEnum ordinal and filled once during class
 * initialization: FRONT_CAMERA maps to 1, BACK_CAMERA to 2, and every other ordinal stays 0.
 */
package sdk.camera;

import cn.tillusory.sdk.camera.TiCamera;

/**
 * TiCamera.CameraEnum 的 switch 映射表
 */
public class CameraEnumSwitchMap {

    public static final int[] $SwitchMap$cn$tillusory$sdk$camera$TiCamera$CameraEnum = new int[TiCamera.CameraEnum.values().length];

    static {
        // Each constant gets its own try, so a constant missing at run time leaves its slot at 0
        // without failing class setup.
        try {
            $SwitchMap$cn$tillusory$sdk$camera$TiCamera$CameraEnum[TiCamera.CameraEnum.FRONT_CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
        try {
            $SwitchMap$cn$tillusory$sdk$camera$TiCamera$CameraEnum[TiCamera.CameraEnum.BACK_CAMERA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
    }
}
