/*
 * Hosts a CustomCameraView reachable through the route /camera/cameraView. initData binds the view
 * to this activity's lifecycle and sets its capture mode and maximum recording time.
 * CameraFileCallback receives the captured files, and CameraCloseListener handles the left button.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.hbzhou.open.flowcamera.CustomCameraView;

import app.ui.callback.CameraFileCallback;
import app.ui.callback.CameraCloseListener;

@Route(path = "/camera/cameraView")
public class CameraViewActivity extends BaseActivity {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final String KEY_DATA = "constant_key_data";
    public static final String KEY_DATA_2 = "constant_key_data_2";

    public CustomCameraView cameraView;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_camera_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Looked up directly instead of through @BindView, so the layout must contain jcameraview
        // or the next call throws on null.
        cameraView =  findViewById(R.id.jcameraview);
        cameraView.setBindToLifecycle(this);
        cameraView.setCaptureMode(259);
        cameraView.setRecordVideoMaxTime(15);
        cameraView.setFlowCameraListener(new CameraFileCallback(this));
        cameraView.setLeftClickListener(new CameraCloseListener(this));
    }

}
