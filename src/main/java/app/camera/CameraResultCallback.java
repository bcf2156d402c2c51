package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * What the camera screen's capture view reports: a recorded video, a taken photo, or an error.
 */
public interface CameraResultCallback {
    void onVideoCaptured(@NonNull File file);

    void onPictureCaptured(@NonNull File file);

    void onError(int code, @NonNull String message, @Nullable Throwable error);
}
