/*
 * Orders Size values by pixel area, smallest first; the Camera2 argument is ignored.
 */
package sdk.camera;

import android.util.Size;

import cn.tillusory.sdk.camera.Camera2;

import java.util.Comparator;

public class PreviewSizeComparator implements Comparator<Size> {

    public PreviewSizeComparator(Camera2 camera) {
        // 构造函数，供 Camera2 实例化
    }

    @Override
    public int compare(Size lhs, Size rhs) {
        // Example: 1280x720 (921600) against 1920x1080 (2073600) gives -1; equal areas give 0.
        return Long.signum(lhs.getWidth() * lhs.getHeight() - rhs.getWidth() * rhs.getHeight());
    }
}
