// Stand-in for FlowCamera (com.hbzhou.open.flowcamera): a camera screen. It previews the back
// camera; a tap on the round button takes a photo, holding it records a video (up to the maximum
// time), and the left button closes. Photos and videos are written to the app's files and handed
// to the listener.
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class CustomCameraView extends FrameLayout implements SurfaceHolder.Callback {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;

    private final SurfaceView preview;
    private Camera camera;
    private MediaRecorder recorder;
    private File recordFile;
    private int captureMode = BUTTON_STATE_BOTH;
    private int recordVideoMaxTime = 10;
    private FlowCameraListener flowCameraListener;
    private ClickListener leftClickListener;
    private final Runnable startRecord = this::startRecord;

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        View shutter = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        shutter.setBackground(circle);
        LayoutParams shutterParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = size / 2;
        addView(shutter, shutterParams);
        shutter.setOnTouchListener(this::onShutterTouch);
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        LayoutParams closeParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.START);
        closeParams.bottomMargin = size / 2;
        closeParams.leftMargin = size / 2;
        addView(close, closeParams);
        close.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
    }

    /** The camera is let go when the owner stops, and taken again when it starts. */
    public void setBindToLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStop(@NonNull LifecycleOwner o) {
                releaseCamera();
            }

            @Override
            public void onStart(@NonNull LifecycleOwner o) {
                if (camera == null && preview.getHolder().getSurface() != null && preview.getHolder().getSurface().isValid()) openCamera(preview.getHolder());
            }
        });
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    /** Seconds. */
    public void setRecordVideoMaxTime(int maxDurationTime) {
        recordVideoMaxTime = maxDurationTime;
    }

    public void setFlowCameraListener(FlowCameraListener flowCameraListener) {
        this.flowCameraListener = flowCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        leftClickListener = clickListener;
    }

    private boolean onShutterTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (captureMode != BUTTON_STATE_ONLY_CAPTURE) postDelayed(startRecord, 500);
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(startRecord);
                if (recorder != null) {
                    stopRecord();
                } else if (captureMode != BUTTON_STATE_ONLY_RECORDER) {
                    takePicture();
                }
                return true;
            default:
                return true;
        }
    }

    private File outputFile(String suffix) {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) dir = getContext().getFilesDir();
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    private void takePicture() {
        if (camera == null) {
            error(0, "Camera not available", null);
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            File file = outputFile(".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                error(0, "Cannot save the photo", e);
                return;
            }
            cam.startPreview();
            // The photo goes to the listener as soon as it is saved, while the library first shows
            // it with buttons to confirm or retake.
            if (flowCameraListener != null) flowCameraListener.captureSuccess(file);
        });
    }

    private void startRecord() {
        if (camera == null || recorder != null) return;
        recordFile = outputFile(".mp4");
        recorder = new MediaRecorder();
        try {
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            recorder.setMaxDuration(recordVideoMaxTime * 1000);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stopRecord();
            });
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            error(1, "Cannot record", e);
        }
    }

    private void stopRecord() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            error(1, "Recording too short", e);
            recordFile.delete();
            recordFile = null;
        }
        recorder.release();
        recorder = null;
        if (camera != null) camera.lock();
        if (recordFile != null && flowCameraListener != null) flowCameraListener.recordSuccess(recordFile);
    }

    private void error(int code, String message, Throwable cause) {
        if (flowCameraListener != null) flowCameraListener.onError(code, message, cause);
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            // Opens only the default camera through the old Camera API, with no switch or flash
            // controls, while the library's view is built on CameraX and can switch cameras and
            // set the flash.
            camera = Camera.open();
            if (camera == null) return;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            error(0, "Camera not available", e);
        }
    }

    private void releaseCamera() {
        if (recorder != null) stopRecord();
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }
}
