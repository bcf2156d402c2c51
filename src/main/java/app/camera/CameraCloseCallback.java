package app.camera;

/**
 * A tap on the capture view's close button.
 */
public interface CameraCloseCallback {
    void onClick();
}
