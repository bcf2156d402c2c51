// Stand-in for zxing-library (com.uuzuche.lib_zxing): the scanning screen. It shows the camera
// preview in a SurfaceView, reads preview frames with the served zxing core until one holds a
// code, and hands its text to the analyze callback.
package com.uuzuche.lib_zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static Camera sCamera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean decoded;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID, 0);
        // With no layout argument only the bare preview is shown, with no viewfinder over it as
        // the library's own layout draws; in a given layout any SurfaceView takes the preview,
        // where the library looks for its own preview id.
        View view = layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
        SurfaceView preview = findSurface(view);
        if (preview == null) {
            preview = new SurfaceView(inflater.getContext());
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(view);
            view = frame;
        }
        preview.getHolder().addCallback(this);
        return view;
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            sCamera = Camera.open();
            if (sCamera == null) return;
            sCamera.setPreviewDisplay(holder);
            sCamera.startPreview();
            decoded = false;
            sCamera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoded || data == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result;
        try {
            // Frames are decoded right here on the thread that receives the camera callbacks, not
            // on a separate decode thread as in the library.
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (ReaderException | IllegalArgumentException e) {
            result = null;
        }
        if (result == null) {
            handler.postDelayed(() -> {
                if (sCamera == camera && !decoded) camera.setOneShotPreviewCallback(this);
            }, 300);
            return;
        }
        decoded = true;
        String text = result.getText();
        // The frame is not kept as a bitmap; the app reads only the text.
        handler.post(() -> {
            if (analyzeCallback != null) analyzeCallback.onAnalyzeSuccess(null, text);
        });
    }

    static void setTorch(boolean on) {
        if (sCamera == null) return;
        Camera.Parameters parameters = sCamera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        sCamera.setParameters(parameters);
    }

    private void releaseCamera() {
        handler.removeCallbacksAndMessages(null);
        if (sCamera == null) return;
        sCamera.setOneShotPreviewCallback(null);
        sCamera.stopPreview();
        sCamera.release();
        sCamera = null;
    }

    @Override
    public void onDestroyView() {
        releaseCamera();
        super.onDestroyView();
    }
}
