/*
 * Binds feed posts to rows, choosing a layout from each entity's item type: text only, text with
 * an image grid, a link, or a video thumbnail. Types 3 and 4 share the video layout and differ
 * only in which cover image they load. Every row first goes through bindContent, which fills the
 * shared header, text, counters and footer. The displayMode given at construction decides the
 * footer format and whether the talk button shows. The expand or collapse state for long text is
 * stored on the entity rather than the holder, so recycled rows restore it when they are bound
 * again.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import byc.imagewatcher.ImageWatcher;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.custom.NineGridView;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.adapter.FileGridAdapter;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.image.ImageLoader;
import chat.ui.adapter.ConditionImageClickListener;
import app.chat.sync.ChatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConditionAndVideoAdapter extends BaseMultiItemQuickAdapter<ConditionAndVideoEntity, ConditionAndVideoAdapter.BaseFriendCircleViewHolder> {
    /**
     * Kept for outside callers, which reach it through the static getter below. It is not used
     * inside this class.
     */
    public ImageWatcher imageWatcher;
    public RequestOptions requestOptions;
    public DrawableTransitionOptions transitionOptions;

    /**
     * With 1, the footer shows only the time. With any other value it adds distance, location and
     * a read or play count, and mode 2 also shows the talk button on other people's posts.
     */
    public int displayMode = 1;//显示类型

    public ConditionAndVideoAdapter(ImageWatcher imageWatcher, List<ConditionAndVideoEntity> data, int displayMode) {
        super(data);
        this.imageWatcher = imageWatcher;
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        this.displayMode = displayMode;


        // Registers one layout per item type. convert's switch must use the same numbers, and an
        // entity whose type is not registered here has no layout to inflate.
        addItemType(0, R.layout.rv_firend_circle_only_word);
        addItemType(1, R.layout.rv_firend_circle_word_and_images);
        addItemType(3, R.layout.rv_firend_circle_word_and_video);
        addItemType(2, R.layout.rv_firend_circle_word_and_url);
        addItemType(4, R.layout.rv_firend_circle_word_and_video);
    }

    /**
     * Static bridge that lets outside code turn an entity's file list into full URIs using the
     * private conversion method.
     */
    public static List<Uri> uriListOf(ConditionAndVideoAdapter adapter, List<FileEntity> list) {
        return adapter.toUriList(list);
    }

    public static ImageWatcher getImageWatcher(ConditionAndVideoAdapter adapter) {
        return adapter.imageWatcher;
    }


    @Override
    public void convert(@NonNull BaseFriendCircleViewHolder helper, ConditionAndVideoEntity item) {
        bindContent(helper, item);

        switch (item.getItemType()) {
            case 0://纯文字
                break;
            case 1://图片
                helper.addOnClickListener(R.id.nine_grid_view);
                NineGridView nineGridView = ((NineGridView) helper.getView(R.id.nine_grid_view));
                // A new grid adapter is built on every bind, so a recycled row always shows the
                // current item's images and never a previous item's.
                nineGridView.setAdapter(new FileGridAdapter(mContext, requestOptions, transitionOptions, item.getImgList()));
                nineGridView.setOnImageClickListener(new ConditionImageClickListener(this, nineGridView, item));
                break;
            case 2://链接
                helper.addOnClickListener(R.id.layout_url);
                break;
            case 3://视频
                ImageLoader.loadImageUrl(mContext, item.getVideoAbbrImg(), ((ImageView) helper.getView(R.id.iv_video_image)));
                helper.addOnClickListener(R.id.iv_video_image);
                break;
            case 4:

                // Type 4 takes its cover from getAbbrImg, while type 3 uses getVideoAbbrImg. Both
                // load into the same image view id.
                ImageLoader.loadImageUrl(mContext, item.getAbbrImg(), ((ImageView) helper.getView(R.id.iv_video_image)));
                helper.addOnClickListener(R.id.iv_video_image);

                break;


        }


    }

    private void bindContent(BaseFriendCircleViewHolder helper, ConditionAndVideoEntity item) {
        // The text comes from the entity's span builder, which receives the view itself. Forcing
        // events to the parent lets a tap on the text also reach the row's click handling.
        helper.contentView.setText(item.getShowSpannableString(helper.contentView));
        helper.contentView.setMovementMethodDefault();
        helper.contentView.setNeedForceEventToParent(true);

        bindExpandToggle(helper, item);

        helper.nameView.setText(item.getNickName());
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), helper.avatarView);

        helper.addOnClickListener(R.id.tv_img_click_comment, R.id.tv_img_click_like, R.id.txt_location, R.id.txt_user_name, R.id.img_avatar, R.id.tv_delete_circle, R.id.tv_talk_click, R.id.ll_circle_content);
        helper.likeView.setSelected(item.isAlreadyLike());
        helper.likeView.setText(String.format("%d", item.getLikeCount()));
        helper.commentCountView.setText(String.format("%d", item.getCommentCount()));


        helper.setVisible(R.id.tv_delete_circle, item.isCircleOwn());
        // The content block is shown only when the post text is not empty.
        helper.setGone(R.id.ll_recycler_content, !StringUtils.isEmpty((Object) item.getContent()));


        // A sex value of 0 picks the female badge, and any other value picks the male badge.
        helper.setBackgroundRes(R.id.tv_user_sex_age, item.getSex() == 0 ? R.drawable.person_info_age_femail : R.drawable.person_info_age_mail);
        helper.setText(R.id.tv_user_sex_age, String.format("        %s", item.getAge()));//数字前面8个空格是用来占位的

        if (displayMode != 1) {
            // Builds time · distance location · count. Example: time "10:30", distance "2.5",
            // location "Park" and read count 12 give "10:30 · 2.5km · Park · 12" followed by the
            // read label. Type 4 shows the play count instead of the read count. An empty distance
            // leaves an empty slot between the separators.
            helper.setText(R.id.tv_item_time_distance_count, String.format("%s · %s%s · %s", ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false),
                    StringUtils.isEmpty((Object) item.getDistance()) ? "" : String.format("%skm", item.getDistance()), !StringUtils.isEmpty((Object) item.getLocation()) ? " · " + item.getLocation() : "",

                    String.format("%s%s", item.getItemType() != 4 ? item.getReadCount() : item.getPlayCount(), mContext.getString(R.string.read))));
            helper.setGone(R.id.tv_talk_click, true);
        } else {
            helper.setText(R.id.tv_item_time_distance_count, ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false));
            helper.setGone(R.id.tv_talk_click, false);
        }


        // This check runs after the displayMode branch and overrides it. An own post always hides
        // the talk button and shows delete. Another user's post shows the talk button when
        // displayMode is 2 and keeps the earlier setting otherwise.
        if (item.isCircleOwn()) {
            helper.deleteView.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_talk_click, false);
        } else {
            if (displayMode == 2) {
                helper.setGone(R.id.tv_talk_click, true);
            }
            helper.deleteView.setVisibility(View.GONE);
        }
    }


    /**
     * The toggle shows only when the entity says the text is long enough to need it. The click
     * flips the entity's flag and re-applies the line limit straight away without rebinding the
     * row.
     */
    private void bindExpandToggle(BaseFriendCircleViewHolder helper, ConditionAndVideoEntity item) {

        if (item.isShowCheckAll()) {
            helper.expandView.setVisibility(View.VISIBLE);
            updateExpandState(helper, item.isExpanded());
            helper.expandView.setOnClickListener(view -> {
                // 更新折叠展开状态，并更新UI
                if (item.isExpanded()) {
                    item.setExpanded(false);
                } else {
                    item.setExpanded(true);
                }
                updateExpandState(helper, item.isExpanded());
            });
        } else {
            helper.expandView.setVisibility(View.GONE);
            // Resets the limit because a recycled holder may still carry the four-line cap from a
            // collapsed item it showed before.
            helper.contentView.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private void updateExpandState(BaseFriendCircleViewHolder helper, boolean isExpanded) {
        if (isExpanded) {
            helper.contentView.setMaxLines(Integer.MAX_VALUE);
            helper.expandView.setText(R.string.pack_up);
        } else {
            helper.contentView.setMaxLines(4);
            helper.expandView.setText(R.string.full_text);
        }
    }

    /**
     * Each file URL is passed through CommonUtils.getFileUrl and then parsed into a Uri. The
     * output keeps the input order, and an empty input list gives an empty list.
     */
    private List<Uri> toUriList(List<FileEntity> urlList) {
        List<Uri> list = new ArrayList<>();

        for (FileEntity entity : urlList) {
            list.add(Uri.parse(CommonUtils.getFileUrl(entity.getUrl())));
        }
        return list;
    }

    /**
     * Caches child views once per inflated row so binding avoids repeated lookups. Because all
     * four layouts share this holder, findViewById yields null for any id a given layout lacks.
     */
    public static class BaseFriendCircleViewHolder extends BaseViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public TextView locationView;
        public QMUISpanTouchFixTextView contentView;
        public LinearLayout translationLayout;
        public TextView translationView;
        public View dividerView;
        public ImageView translatingIcon;
        public TextView translationDescView;
        public TextView deleteView;

        public TextView expandView;
        public TextView commentCountView;

        public TextView titleView;
        public TextView likeView;


        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.txt_user_name);
            avatarView = itemView.findViewById(R.id.img_avatar);
            commentCountView = itemView.findViewById(R.id.tv_img_click_comment);
            locationView = itemView.findViewById(R.id.txt_location);

            contentView = itemView.findViewById(R.id.txt_content);
            expandView = itemView.findViewById(R.id.txt_state);

            deleteView = itemView.findViewById(R.id.tv_delete_circle);
            likeView = itemView.findViewById(R.id.tv_img_click_like);

            translationView = itemView.findViewById(R.id.txt_translation_content);
            translationLayout = itemView.findViewById(R.id.layout_translation);
            dividerView = itemView.findViewById(R.id.view_divide_line);
            translatingIcon = itemView.findViewById(R.id.img_translating);
            translationDescView = itemView.findViewById(R.id.txt_translation_desc);
        }
    }
}
