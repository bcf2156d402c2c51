/*
 * Binds the image picker grid on a feedback screen, where each item is a local file path string. A
 * null entry stands for the add-image button: it shows a placeholder icon and hides the delete
 * label. Any other entry loads the file through Glide as a square, center-cropped, rounded
 * thumbnail. The tile size is computed once from the screen width so that three tiles fit in a
 * row.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;

import app.GlideApp;
import com.bumptech.glide.RequestBuilder;
import app.util2.AppContext;
import app.util2.CommonUtils;
import app.util2.FileUtils;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final int itemSize;
    public RequestOptions requestOptions;
    public final DrawableTransitionOptions transitionOptions;

    public FeedbackAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.rv_feedback, data);
        // Subtracts twice a 5 dp gap and a 30 dp margin from the screen width, then divides by
        // three. For example, a 1080 px screen with 5 dp as 15 px and 30 dp as 90 px gives (1080 −
        // 30 − 90) / 3 = 320 px.
        itemSize = (MyApplication.screenWidth - CommonUtils.dpToPx(context, 5.0F) * 2 - CommonUtils.dpToPx(context, 30.0F)) / 3;
        requestOptions = new RequestOptions().centerCrop().override(itemSize, itemSize);
        transitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        // A null path marks the add slot. setVisible hides the delete label as invisible, so it
        // keeps its space in the layout.
        if (item == null) {
            helper.setImageResource(R.id.iv_feedback, R.drawable.select_image_btn);
            helper.setVisible(R.id.tv_feedback_delete, false);
        } else {
            helper.setVisible(R.id.iv_feedback, true);
            helper.setVisible(R.id.tv_feedback_delete, true);
            // Center-crops first and then rounds with a 5 px radius, so the rounding applies to
            // the already square image.
            RoundedCorners roundedCorners = new RoundedCorners(5);
            RequestBuilder<Drawable> drawable = GlideApp.with(mContext).load(FileUtils.toUri(item))
                    .override(itemSize, itemSize)
                    .transform(new MultiTransformation(new CenterCrop(), roundedCorners))
                    .transition(transitionOptions);
            drawable.into(((ImageView) helper.getView(R.id.iv_feedback)));

        }
        // Registered for both kinds of slot, so the click handler must tell the add slot from a
        // picture by checking for a null item.
        helper.addOnClickListener(R.id.iv_feedback, R.id.tv_feedback_delete);

    }


}
