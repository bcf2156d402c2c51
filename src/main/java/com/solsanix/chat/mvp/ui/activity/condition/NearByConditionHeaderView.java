/*
 * Builds the header row for one nearby post. The constructor stores the post bean, display mode,
 * shared click listener and image viewer, then init inflates one of four layouts chosen by the
 * bean's item type, looks up the child views and fills them. bindContent sets text, avatar and
 * owner-dependent buttons, and bindData fills the counts, age badge and time line. A final switch
 * on the item type wires the image grid, video thumbnail or link. updateCounts, updateLike and
 * bindData can be called later to refresh the same views.
 */
package com.solsanix.chat.mvp.ui.activity.condition;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import byc.imagewatcher.ImageWatcher;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nordelor.common.custom.NineGridView;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.circle.FriendCircleBean;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.adapter.FileGridAdapter;
import app.chat.condition.callback.ConditionImageWatcherListener;
import app.chat.sync.ChatUtils;
import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NearByConditionHeaderView extends LinearLayout {
    public Context context;
    public View rootView;
    public FriendCircleBean circleBean;

    public TextView tvUserName;
    public ImageView ivAvatar;

    public TextView tvLocation;

    public QMUISpanTouchFixTextView tvContent;

    public TextView tvState;

    public TextView tvDeleteCircle;

    public TextView tvLikeCount, tvCommentCount;

    public TextView tvTranslationContent;

    public LinearLayout layoutTranslation;

    public TextView tvPlaceholder;

    public View dividerView;

    public ImageView ivTranslating;

    public TextView tvTranslationDesc;
    public View llRecyclerContent;
    public TextView tvSexAge;
    public TextView tvTimeDistanceCount;
    /**
     * Passed to every grid adapter created in init: grid images are center-cropped and fade in.
     */
    public RequestOptions requestOptions;
    public DrawableTransitionOptions transitionOptions;
    public View.OnClickListener clickListener;

    /**
     * Value 1 shows only the post time in the time line, and every other value shows time,
     * distance and reads. Value 2 also lets the chat button appear on posts the user does not own.
     */
    public int displayType;

    public TextView tvTalkClick;
    public ImageWatcher imageWatcher;

    public NearByConditionHeaderView(Context context, final FriendCircleBean circleBean
            , ImageWatcher imageWatcher, View.OnClickListener clickListener, int displayType) {
        super(context);
        requestOptions = new RequestOptions()
                .centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        this.circleBean = circleBean;
        this.clickListener = clickListener;
        this.displayType = displayType;
        this.imageWatcher = imageWatcher;
        // The fields are assigned before init because init and the methods it calls read
        // circleBean, displayType, clickListener and the image options.
        init(context);
    }

    // Accessors used by the image click listener
    public static FriendCircleBean getCircleBean(NearByConditionHeaderView view) {
        return view.circleBean;
    }

    public static ImageWatcher getImageWatcher(NearByConditionHeaderView view) {
        return view.imageWatcher;
    }

    public static List getUriList(NearByConditionHeaderView view, List list) {
        return view.toUriList(list);
    }

    private void setContentShowState(final FriendCircleBean circleBean) {
        // isShowCheckAll decides whether the expand toggle is offered at all; without it the text
        // is never clipped.
        if (circleBean.isShowCheckAll()) {
            tvState.setVisibility(VISIBLE);
            setTextState(circleBean.isExpanded());
            // The flag is flipped on the bean itself, so the expanded state lives in the post
            // object, not in this view.
            tvState.setOnClickListener(v -> {
                if (circleBean.isExpanded()) {
                    circleBean.setExpanded(false);
                } else {
                    circleBean.setExpanded(true);
                }
                setTextState(circleBean.isExpanded());
            });
        } else {
            tvState.setVisibility(GONE);
            tvContent.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private void setTextState(boolean isExpanded) {
        if (isExpanded) {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvState.setText(R.string.pack_up);
        } else {
            // A collapsed post shows at most four lines, and the toggle label switches between the
            // collapse and full-text strings.
            tvContent.setMaxLines(4);
            tvState.setText(R.string.full_text);
        }
    }

    public void updateCounts(FriendCircleBean circleBean) {
        this.tvLikeCount.setSelected(circleBean.isAlreadyLike());
        // Counts use %d, so getLikeCount and getCommentCount must return integral values or
        // String.format throws.
        this.tvLikeCount.setText(String.format("%d", circleBean.getLikeCount()));
        this.tvCommentCount.setText(String.format("%d", circleBean.getCommentCount()));
        this.tvDeleteCircle.setVisibility(circleBean.isCircleOwn() ? View.VISIBLE : View.GONE);
    }


    private void init(Context context) {
        this.context = context;

        // Item type picks the layout: 0 text only, 1 text with images, 2 text with link, 3 text
        // with video. Inflating with this as root attaches the layout and returns this view, so
        // rootView is the header itself.
        switch (circleBean.getItemType()) {
            case 0:
                rootView = LayoutInflater.from(this.context).inflate(R.layout.rv_firend_circle_only_word, this);
                break;
            case 1:
                rootView = LayoutInflater.from(this.context).inflate(R.layout.rv_firend_circle_word_and_images, this);
                break;
            case 2:
                rootView = LayoutInflater.from(this.context).inflate(R.layout.rv_firend_circle_word_and_url, this);
                break;
            case 3:
                rootView = LayoutInflater.from(this.context).inflate(R.layout.rv_firend_circle_word_and_video, this);
                break;
        }

        // Each lookup runs against the chosen layout, so an id that layout lacks yields null here.
        tvUserName = (TextView) rootView.findViewById(R.id.txt_user_name);
        ivAvatar = (ImageView) rootView.findViewById(R.id.img_avatar);
        tvCommentCount = (TextView) rootView.findViewById(R.id.tv_img_click_comment);
        tvLocation = (TextView) rootView.findViewById(R.id.txt_location);
        tvContent = (QMUISpanTouchFixTextView) rootView.findViewById(R.id.txt_content);
        tvState = (TextView) rootView.findViewById(R.id.txt_state);
        tvDeleteCircle = (TextView) rootView.findViewById(R.id.tv_delete_circle);
        tvLikeCount = (TextView) rootView.findViewById(R.id.tv_img_click_like);
        tvTranslationContent = (TextView) rootView.findViewById(R.id.txt_translation_content);
        layoutTranslation = (LinearLayout) rootView.findViewById(R.id.layout_translation);
        dividerView = rootView.findViewById(R.id.view_divide_line);

        ivTranslating = (ImageView) rootView.findViewById(R.id.img_translating);
        tvTranslationDesc = (TextView) rootView.findViewById(R.id.txt_translation_desc);

        llRecyclerContent = rootView.findViewById(R.id.ll_recycler_content);
        tvSexAge = (TextView) rootView.findViewById(R.id.tv_user_sex_age);
        tvTimeDistanceCount = (TextView) rootView.findViewById(R.id.tv_item_time_distance_count);
        tvTalkClick = (TextView) rootView.findViewById(R.id.tv_talk_click);

        // Binding must follow the lookups because it writes into these views.
        bindContent();


        switch (circleBean.getItemType()) {
            case 1: {
                // The grid also gets the shared listener, while taps on single images go to
                // ConditionImageWatcherListener, which receives this header and the grid.
                setClickListeners(R.id.nine_grid_view);
                NineGridView gridLayout = rootView.findViewById(R.id.nine_grid_view);
                gridLayout.setAdapter(new FileGridAdapter(this.context
                        , requestOptions, transitionOptions, circleBean.getImgList()));
                gridLayout.setOnImageClickListener(new ConditionImageWatcherListener(this, gridLayout));
            }
            break;

            case 3: {
                ImageView ivVideo = rootView.findViewById(R.id.iv_video_image);
                // Type 3 shows only the video's thumbnail here; tapping it goes to the shared
                // listener.
                ImageLoader.loadImageUrl(context, circleBean.getVideoAbbrImg(), ivVideo);
                setClickListeners(R.id.iv_video_image);
            }
            break;

            case 2:
                setClickListeners(R.id.layout_url);
                break;

            default:
                break;
        }

    }

    private void bindContent() {
        tvContent.setText(circleBean.getShowSpannableString(tvContent));
        tvContent.setMovementMethodDefault();
        tvContent.setNeedForceEventToParent(true);
        setContentShowState(circleBean);
        tvUserName.setText(circleBean.getNickName());
        ImageLoader.loadAvatar(context, circleBean.getHeadpicImg(), ivAvatar);
        // bindData fills counts, age and the time line. The owner check below then picks between
        // the delete and chat buttons.
        bindData(circleBean);
        // All these ids share one listener, which has to tell the views apart by id. Ids missing
        // from the current layout are skipped by setClickListeners.
        setClickListeners(
                R.id.txt_content,
                R.id.tv_img_click_comment,
                R.id.tv_img_click_like,
                R.id.txt_location,
                R.id.txt_user_name,
                R.id.img_avatar,
                R.id.tv_delete_circle,
                R.id.tv_talk_click,
                R.id.iv_condition_share);

        if (circleBean.isCircleOwn()) {
            tvDeleteCircle.setVisibility(View.VISIBLE);
            tvTalkClick.setVisibility(View.GONE);
        } else {
            // The chat button is only made visible in mode 2; otherwise it keeps the visibility
            // the layout gives it.
            if (displayType == 2) {
                tvTalkClick.setVisibility(View.VISIBLE);
            }
            tvDeleteCircle.setVisibility(View.GONE);
        }
    }

    public void bindData(FriendCircleBean circleBean) {
        this.circleBean = circleBean;
        updateCounts(circleBean);

        // The content block is hidden when the post text is empty.
        llRecyclerContent.setVisibility(StringUtils.isNotEmpty(circleBean.getContent()) ? VISIBLE : GONE);
        // Sex 0 picks the female badge background and any other value the male one. The age text
        // is padded with eight leading spaces.
        tvSexAge.setBackgroundResource(circleBean.getSex() == 0 ? R.drawable.person_info_age_femail : R.drawable.person_info_age_mail);
        tvSexAge.setText(String.format("        %s", circleBean.getAge()));

        if (displayType == 1) {
            tvTimeDistanceCount.setText(ChatUtils.formatTimeAuto(context, new Date(circleBean.getCreated()), false));
        } else {
            // Three parts joined by four spaces. For example, distance "3" and 15 reads give the
            // time, then "3km", then "15" plus the read label. An empty distance leaves a blank
            // middle part but keeps both separators.
            tvTimeDistanceCount.setText(String.format("%s    %s    %s", ChatUtils.formatTimeAuto(context, new Date(circleBean.getCreated()), false)
                    , StringUtils.isEmpty(circleBean.getDistance()) ? "" : String.format("%skm", circleBean.getDistance())
                    , String.format("%s%s", circleBean.getReadCount(), this.context.getString(R.string.read))));
        }


    }


    private void setClickListeners(Integer... clickIds) {
        for (int ids = 0; ids < clickIds.length; ids++) {
            // A null lookup is skipped, so one id list can serve all four layouts.
            View rv = rootView.findViewById(clickIds[ids]);
            if (rv != null) {
                rv.setOnClickListener(this.clickListener);
            }
        }
    }


    /**
     * Refreshes only the like state and number. Unlike updateCounts, it leaves the comment count
     * and delete button alone.
     */
    public void updateLike(boolean alreadyLike, int likeCount) {
        this.tvLikeCount.setSelected(alreadyLike);
        this.tvLikeCount.setText(String.format("%d", likeCount));
    }

    /**
     * 转换
     */
    private List<Uri> toUriList(List<FileEntity> groupEntities) {
        // Each URL goes through CommonUtils.getFileUrl before parsing, and order is kept. An empty
        // list yields an empty list; a null list throws.
        List<Uri> fileEntities = new ArrayList<>();
        for (FileEntity fileEntity : groupEntities) {
            fileEntities.add(Uri.parse(CommonUtils.getFileUrl(fileEntity.getUrl())));
        }
        return fileEntities;
    }
}
