/*
 * Binds friend-circle posts into a multi-type RecyclerView list and picks each row's layout from
 * the bean's item type. convert first fills the parts every layout shares through bindContent:
 * text, author, counters, time line, delete and talk buttons, and the expand toggle. It then adds
 * the part that belongs to the type: an image grid, a link click, or a video cover. The circleType
 * given at construction switches the time line and the talk button between two display modes. The
 * image grid's click listener calls back into this adapter through the two static accessors to get
 * image Uris and the shared ImageWatcher.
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
import com.solsanix.chat.circle.FriendCircleBean;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.adapter.FileGridAdapter;
import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.chat.sync.ChatUtils;
import chat.ui.adapter.FriendCircleImageClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FriendCircleAdapter extends BaseMultiItemQuickAdapter<FriendCircleBean, FriendCircleAdapter.BaseFriendCircleViewHolder> {
    /**
     * Glide options are built once in the constructor (center crop, cross-fade) and passed to
     * every FileGridAdapter created for an image row.
     */
    public RequestOptions requestOptions;
    public DrawableTransitionOptions transitionOptions;
    /**
     * Shared image viewer, set once in the constructor and handed out through getImageWatcher.
     */
    public ImageWatcher imageWatcher;
    /**
     * Value 1 selects the plain time line and hides the talk button. Any other value adds
     * distance, location and read count to the time line, and value 2 also keeps the talk button
     * on other people's posts.
     */
    public int circleType = 1;


    public FriendCircleAdapter(ImageWatcher imageWatcher, List<FriendCircleBean> data, int circleType) {
        super(data);
        this.imageWatcher = imageWatcher;
        requestOptions = new RequestOptions()
                .centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        this.circleType = circleType;
        // Item types map to layouts as follows: 0 is text only, 1 is text with images, 3 is text
        // with video, and 2 is text with a link. No layout is registered here for any other value
        // of getItemType.
        addItemType(0, R.layout.rv_firend_circle_only_word);
        addItemType(1, R.layout.rv_firend_circle_word_and_images);
        addItemType(3, R.layout.rv_firend_circle_word_and_video);
        addItemType(2, R.layout.rv_firend_circle_word_and_url);
    }

    // Used by the image click listener
    public static List<Uri> getUriList(FriendCircleAdapter adapter, List<FileEntity> list) {
        // Delegates to the private toUriList so the image click listener can convert a post's
        // image list.
        return adapter.toUriList(list);
    }

    // Used by the image click listener
    public static ImageWatcher getImageWatcher(FriendCircleAdapter adapter) {
        return adapter.imageWatcher;
    }


    @Override
    public void convert(@NonNull final BaseFriendCircleViewHolder holder, FriendCircleBean item) {
        // Shared fields are bound first on every row, so the switch below only adds what its own
        // layout contains.
        bindContent(holder, item);
        switch (item.getItemType()) {
            case 0:
                break;
            case 1:
                // Child clicks registered this way are delivered through the base adapter's
                // item-child click callback, not handled in this class.
                holder.addOnClickListener(R.id.nine_grid_view);
                NineGridView nineGridView = holder.getView(R.id.nine_grid_view);
                // A new FileGridAdapter is built on each bind because a recycled grid may still
                // hold the previous post's images.
                FileGridAdapter adapter = new FileGridAdapter(mContext, requestOptions, transitionOptions, item.getImgList());
                nineGridView.setAdapter(adapter);
                // The listener receives this adapter, the grid and the post, which lets it reach
                // getUriList and getImageWatcher later.
                nineGridView.setOnImageClickListener(new FriendCircleImageClickListener(this, nineGridView, item));
                break;
            case 2:
                holder.addOnClickListener(R.id.layout_url);
                break;
            case 3:
                // Only the cover image is loaded here; a tap on iv_video_image goes to the child
                // click callback.
                ImageLoader.loadImageUrl(mContext, item.getVideoAbbrImg(), holder.getView(R.id.iv_video_image));
                holder.addOnClickListener(R.id.iv_video_image);
                break;

        }
    }

    private void bindContent(BaseFriendCircleViewHolder holder, FriendCircleBean item) {
        holder.contentText.setText(item.getShowSpannableString(holder.contentText));
        holder.contentText.setMovementMethodDefault();
        holder.contentText.setNeedForceEventToParent(true);
        bindExpandToggle(holder, item);
        holder.nameText.setText(item.getNickName());
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), holder.avatarImage);
        // Every one of these views reports taps through the same child click callback, and the
        // handler tells them apart by view id.
        holder.addOnClickListener(R.id.tv_img_click_comment, R.id.tv_img_click_like, R.id.txt_location, R.id.txt_user_name, R.id.img_avatar, R.id.tv_delete_circle
                , R.id.tv_talk_click, R.id.iv_condition_share);
        holder.likeCountText.setSelected(item.isAlreadyLike());
        holder.likeCountText.setText(String.format("%d", item.getLikeCount()));
        holder.commentCountText.setText(String.format("%d", item.getCommentCount()));
        holder.setVisible(R.id.tv_delete_circle, item.isCircleOwn());
        // setGone with true shows the content block and with false removes it, so a post with
        // empty text takes no space.
        holder.setGone(R.id.ll_recycler_content, StringUtils.isNotEmpty((Object) item.getContent()));
        // Sex 0 picks the female age badge; every other value picks the male one.
        holder.setBackgroundRes(R.id.tv_user_sex_age, item.getSex() == 0 ? R.drawable.person_info_age_femail : R.drawable.person_info_age_mail);
        holder.setText(R.id.tv_user_sex_age, String.format("        %s", item.getAge()));
        if (circleType == 1) {
            holder.setText(R.id.tv_item_time_distance_count, ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false));
            holder.setGone(R.id.tv_talk_click, false);
        } else {
            // Example: with distance "3", location "Park" and read count 12, the text reads
            // "<time> · 3km · Park · 12" followed by the read string. With empty distance and
            // location the middle part is empty.
            holder.setText(R.id.tv_item_time_distance_count, String.format("%s · %s%s · %s"
                    , ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false)
                    , StringUtils.isEmpty((Object) item.getDistance()) ? "" : String.format("%skm", item.getDistance())
                    , StringUtils.isEmpty((Object) item.getLocation()) ? "" : " · " + item.getLocation()
                    , String.format("%s%s", item.getReadCount(), mContext.getString(R.string.read))));
            holder.setGone(R.id.tv_talk_click, true);
        }


        // After both blocks, the talk button is hidden when circleType is 1 or the post is the
        // viewer's own, and shown otherwise.
        if (item.isCircleOwn()) {//本朋友圈所有人
            // deleteButton is the same view that setVisible handled above; for other people's
            // posts it ends up GONE rather than merely invisible.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_talk_click, false);
        } else {//不是自己
            if (circleType == 2) {
                holder.setGone(R.id.tv_talk_click, true);
            }
            holder.deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each entity's url goes through CommonUtils.getFileUrl before parsing, and list order is
     * kept. An empty list gives an empty result.
     */
    private List<Uri> toUriList(List<FileEntity> list) {
        List<Uri> uriList = new ArrayList<>();
        for (FileEntity file : list) {
            String imagePath = CommonUtils.getFileUrl(file.getUrl());
            Uri uri = Uri.parse(imagePath);
            uriList.add(uri);
        }
        return uriList;
    }

    private void bindExpandToggle(BaseFriendCircleViewHolder holder, FriendCircleBean item) {
        // The expanded flag lives on the bean, not the holder, so a recycled row shows the state
        // last chosen for that post.
        if (item.isShowCheckAll()) {
            holder.expandButton.setVisibility(View.VISIBLE);
            setTextExpanded(holder, item.isExpanded());
            // The listener is set on every bind, which replaces a recycled holder's old listener
            // that captured a different bean.
            holder.expandButton.setOnClickListener(v -> {
                if (item.isExpanded()) {
                    item.setExpanded(false);
                } else {
                    item.setExpanded(true);
                }
                setTextExpanded(holder, item.isExpanded());
            });
        } else {
            holder.expandButton.setVisibility(View.GONE);
            // Max lines must be reset because the holder may come from a collapsed row limited to
            // four lines.
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private void setTextExpanded(BaseFriendCircleViewHolder holder, boolean expanded) {
        if (expanded) {
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
            holder.expandButton.setText(R.string.pack_up);
        } else {
            // Collapsed text is capped at four lines.
            holder.contentText.setMaxLines(4);
            holder.expandButton.setText(R.string.full_text);
        }
    }

    /**
     * The holder looks up its views once per created view. Fields cover views from all four
     * layouts, and any id missing from the inflated layout leaves its field null.
     */
    public static class BaseFriendCircleViewHolder extends BaseViewHolder {
        public TextView nameText;
        public ImageView avatarImage;
        public TextView commentCountText;
        public TextView locationText;
        public QMUISpanTouchFixTextView contentText;
        public TextView timeText;
        public TextView expandButton;
        public TextView deleteButton;
        public TextView likeCountText;
        public TextView translationContentText;
        public LinearLayout translationLayout;
        public View dividerView;
        public ImageView translatingIcon;
        public TextView translationDescText;

        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_user_name);
            avatarImage = itemView.findViewById(R.id.img_avatar);
            commentCountText = itemView.findViewById(R.id.tv_img_click_comment);
            locationText = itemView.findViewById(R.id.txt_location);
            contentText = itemView.findViewById(R.id.txt_content);
            expandButton = itemView.findViewById(R.id.txt_state);
            deleteButton = itemView.findViewById(R.id.tv_delete_circle);
            likeCountText = itemView.findViewById(R.id.tv_img_click_like);
            translationContentText = itemView.findViewById(R.id.txt_translation_content);
            translationLayout = itemView.findViewById(R.id.layout_translation);
            dividerView = itemView.findViewById(R.id.view_divide_line);
            translatingIcon = itemView.findViewById(R.id.img_translating);
            translationDescText = itemView.findViewById(R.id.txt_translation_desc);
        }
    }
}
