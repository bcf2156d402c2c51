package com.solsanix.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.GoodsCommentForSellerEntity;

import app.network.ApiClient;
import app.shop.listener.ReplyCommentSubmitHandler;
import app.util2.ToastUtils;

import java.util.Map;

/**
 * The seller's reply to one buyer review: shows the review and sends the typed reply.
 */
public class ReplyCommentActivity extends BaseActivity {
    public TextView mTvGoodsTitle;
    public TextView mTvCommentContent;
    public EditText mEtReplyContent;
    public TextView mTvSubmit;
    public GoodsCommentForSellerEntity comment;

    public static void launchForResult(Fragment fragment, GoodsCommentForSellerEntity comment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ReplyCommentActivity.class);
        intent.putExtra("constant_key_data", comment);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_reply_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        comment = getIntent().getParcelableExtra("constant_key_data");
        mTvGoodsTitle.setText(comment.getGoodsName());
        mTvCommentContent.setText(comment.getReviewContent());
    }

    public void onClick() {
        String reply = mEtReplyContent.getText().toString().trim();
        if (reply.isEmpty()) {
            ToastUtils.show(R.string.shop_please_input_reply);
            return;
        }
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("id", comment.getId());
        params.put("replyContent", reply);
        ApiClient.getInstance().request(params, "040456", this)
                .compose(bindToLifecycle())
                .subscribe(new ReplyCommentSubmitHandler(this));
    }
}
