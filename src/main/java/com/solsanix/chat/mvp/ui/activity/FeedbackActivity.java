/*
 * Collects feedback text, a contact name and phone, and images picked through Matisse. imagePaths
 * holds the chosen paths; buildDisplayList copies it and appends a null placeholder while there is
 * room, and that list feeds FeedbackAdapter in a three-column grid. FeedbackItemChildClickListener
 * reaches back through the static accessors and openImageSelectorFor, and picker results return to
 * onActivityResult with request code 24. Submitting checks that the three text fields are
 * non-empty, then shows a success toast and closes.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.FeedbackAdapter;

import com.zhihu.matisse.Matisse;
import app.util2.ToastUtils;
import app.util2.StringUtils;
import app.common.base.util.picker.ImageEngine;
import app.ui.callback.FeedbackItemChildClickListener;
import app.popup.PopupWrapper;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.tv_enter)
    public TextView mTvEnter;
    @BindView(R.id.et_linkman)
    public EditText mEtLinkman;
    @BindView(R.id.et_linkman_phone)
    public EditText mEtLinkmanPhone;

    public FeedbackAdapter feedbackAdapter;

    /**
     * Paths in pick order; the adapter gets a copy, so changes here show only after
     * setNewData(buildDisplayList(...)).
     */
    public List<String> imagePaths = new ArrayList<>();

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new FeedbackItemChildClickListener(this);

    public PopupWrapper imageHelper;

    /**
     * Cap used by buildDisplayList for the placeholder: with 8 paths the list is 8 plus a null,
     * and with 9 there is no null.
     */
    public int maxImageCount = 9;

    /**
     * activityOf and ownerActivityOf both return mActivity from BaseActivity.
     */
    public static Activity activityOf(FeedbackActivity activity) {
        return activity.mActivity;
    }

    public static FeedbackAdapter adapterOf(FeedbackActivity activity) {
        return activity.feedbackAdapter;
    }

    public static int maxImageCountOf(FeedbackActivity activity) {
        return activity.maxImageCount;
    }

    public static List<String> imagePathsOf(FeedbackActivity activity) {
        return activity.imagePaths;
    }

    public static Activity ownerActivityOf(FeedbackActivity activity) {
        return activity.mActivity;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // imagePaths is still empty here, so the grid starts with the null placeholder alone.
        feedbackAdapter = new FeedbackAdapter(this, buildDisplayList(imagePaths));
        feedbackAdapter.setOnItemChildClickListener(itemChildClickListener);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvContent.setLayoutManager(layoutManager);
        feedbackAdapter.bindToRecyclerView(mRvContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code 24 with RESULT_OK is handled; a cancelled pick leaves
        // imagePaths unchanged.
        if (requestCode == 24
                && resultCode == Activity.RESULT_OK) {
            //添加图片集合
            List<String> paths = Matisse.obtainPathResult(data);
            // New picks are appended to earlier ones; the picker's own limit is the maxCount given
            // to openImageSelectorFor.
            imagePaths.addAll(paths);
            feedbackAdapter.setNewData(buildDisplayList(imagePaths));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(this);
    }

    public static void openImageSelectorFor(FeedbackActivity activity, int maxCount) {
        activity.openImageSelector(maxCount);
    }

    // 打开图片选择器，结果以请求码 24 返回到 onActivityResult
    private void openImageSelector(int maxCount) {
        // Camera capture stores photos through the file-provider authority
        // com.solsanix.chat.provider, which must match a provider declared for the app; the picker
        // grid shows four per row.
        Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage())
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.solsanix.chat.provider"))
                .maxSelectable(maxCount)
                .spanCount(4)
                .imageEngine(new ImageEngine())
                .forResult(24);
    }

    @OnClick(R.id.tv_enter)
    public void onViewClicked() {
        // Checks run in order content, contact name, contact phone; the first empty one shows its
        // toast and returns, so one message appears per tap.
        if (StringUtils.isEmpty((Object) mEtContent.getText().toString())) {
            ToastUtils.show(getString(R.string.please_enter_feedback));
            return;
        }
        if (StringUtils.isEmpty((Object) mEtLinkman.getText().toString())) {
            ToastUtils.show(getString(R.string.please_enter_linkman));
            return;
        }
        if (StringUtils.isEmpty((Object) mEtLinkmanPhone.getText().toString())) {
            ToastUtils.show(getString(R.string.please_enter_linkman_phone));
            return;
        }
        // No request is sent; the toast is followed by finish.
        ToastUtils.show(getString(R.string.feedback_success));
        finish();
    }

    /**
     * Example: two paths give [p1, p2, null]; the trailing null marks a free slot for adding more.
     */
    private List<String> buildDisplayList(List<String> imagePaths) {
        List<String> images = new ArrayList<>();
        images.addAll(imagePaths);
        if (imagePaths.size() < maxImageCount) {
            images.add(null);
        }
        return images;
    }
}
