/*
 * Holds one feed post (author, text, media, counts and comments) together with per-item display
 * state for a list: whether the text is expanded, whether the "check all" control shows,
 * translation progress, whether the post is the user's own, and a cached styled copy of the text.
 * As a MultiItemEntity it reports itemType, so a multi-type adapter can pick a layout. As a
 * Parcelable it can travel in an Intent or Bundle, and writeToParcel and the Parcel constructor
 * must walk the same fields in the same order. getShowSpannableString turns the topic and @
 * entries in specialContent into bold, clickable ranges of content that open
 * TopicVideoHomeActivity or FriendVideoHomeActivity.
 */
package com.solsanix.chat.circle;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.qmuiteam.qmui.span.QMUITouchableSpan;
import app.util2.AppContext;
import app.util2.StringUtils;

import java.util.List;

import timber.log.Timber;

public class FriendCircleBean implements MultiItemEntity, Parcelable {

    public String content;//内容
    public String nickName;//昵称
    public String headpicImg;//头像
    public String videoAbbrImg;//视频缩影图

    public String videoPath; //视频路径
    public long created; //创建时间
    public String momentNo; //记录ID
    public String userNo; //用户id
    public int sex; //性别
    public int age; //年龄
    public int likeCount; //点赞总数
    public int commentCount; //评论总数
    public boolean alreadyLike; //是否点赞
    public String distance; //距离
    public int readCount; //阅读数
    public String location; //位置
    /**
     * Only getShowSpannableString reads this field, and only the first time it builds the cache,
     * by parsing it into a list of VideoContentItem.
     */
    public String specialContent; //包含@和话题的json
    public List<FileEntity> imgList; //图片集合

    public List<CommentEntity> commentList;//评论list
    public boolean isExpanded;//是否展开,默认折叠，针对文本全部、收起
    /**
     * setContent recomputes this from content, and setShowCheckAll can override the value
     * afterwards.
     */
    public boolean isShowCheckAll;//是否展示全文，默认隐藏
    /**
     * New beans start at START, but the Parcel constructor sets this to null if null was written.
     */
    public TranslationState translationState = TranslationState.START;//text的翻译状态
    /**
     * getShowSpannableString fills this cache lazily, and it is never parcelled, so a restored
     * copy builds it again on first use. Nothing here clears it, so later changes to content or
     * specialContent do not show until it is set back to null.
     */
    public SpannableStringBuilder showSpannableString;
    public boolean isCircleOwn = false;//是否是自己
    /**
     * Layout key for MultiItemEntity; it stays 0 unless setItemType or a parcel sets it.
     */
    public int itemType;
    public FriendCircleBean() {
        itemType = 0;
    }

    public int getAge() {
        return age;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public List<FileEntity> getImgList() {
        return imgList;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLocation() {
        return location;
    }

    public String getMomentNo() {
        return momentNo;
    }

    public String getNickName() {
        return nickName;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getSex() {
        return sex;
    }
    /**
     * Builds the styled text once and returns the same builder on every later call, so the view
     * argument matters only during that first build. Null content becomes an empty string, and
     * malformed specialContent makes Gson throw with nothing here to catch it.
     */
    public SpannableStringBuilder getShowSpannableString(TextView view) {
        if (showSpannableString == null) {
            showSpannableString = new SpannableStringBuilder(content == null ? "" : content);
            if (StringUtils.isNotEmpty((Object) specialContent)) {
                Gson gson = new Gson();
                List<VideoContentItem> finalItems = gson.fromJson(specialContent, new TypeToken<List<VideoContentItem>>() {
                }.getType());
                if (finalItems != null) {
                    // 话题和@的内容设为可点击的粗体
                    for (VideoContentItem item : finalItems) {
                        // indexOf finds only the first match, so repeated text gets one styled
                        // range, and two items with the same text both land on it. For example,
                        // content "hi #cats" and item "#cats" give start 3 and the range 3 to 8.
                        int start = showSpannableString.toString().indexOf(item.getContent());
                        // An item is skipped when its text is not found (start -1) or when its
                        // type is neither topic nor at.
                        if (start >= 0 && (VideoContentItem.VideoContentType.topic.getValue().equals(item.getType()) || VideoContentItem.VideoContentType.at.getValue().equals(item.getType()))) {
                            // On click, the item's type picks the activity, and its relationNo is
                            // put under "key_data". The type is checked again in the handler,
                            // although only topic and at items ever get this span.
                            showSpannableString.setSpan(new QMUITouchableSpan(view, R.attr.app_skin_span_normal_text_color2, R.attr.app_skin_span_pressed_text_color2, R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                                @Override
                                public void onSpanClick(View widget) {
                                    Timber.d("点击%s", item);
                                    if (VideoContentItem.VideoContentType.topic.getValue().equals(item.getType())) {
                                        Intent intent = new Intent(widget.getContext(), TopicVideoHomeActivity.class);
                                        intent.putExtra("key_data", item.getRelationNo());
                                        widget.getContext().startActivity(intent);
                                    } else if (VideoContentItem.VideoContentType.at.getValue().equals(item.getType())) {
                                        Intent intent = new Intent(widget.getContext(), FriendVideoHomeActivity.class);
                                        intent.putExtra("key_data", item.getRelationNo());
                                        widget.getContext().startActivity(intent);
                                    }
                                }
                            }, start, start + item.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // A second span over the same range makes the text bold. With
                            // INCLUSIVE_EXCLUSIVE, text inserted at the start of the range joins
                            // both spans and text inserted at the end does not.
                            showSpannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + item.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        }
                    }

                }

            }
        }
        return showSpannableString;
    }

    public String getSpecialContent() {
        return specialContent;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isAlreadyLike() {
        return alreadyLike;
    }

    public boolean isCircleOwn() {
        return isCircleOwn;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isShowCheckAll() {
        return isShowCheckAll;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlreadyLike(boolean alreadyLike) {
        this.alreadyLike = alreadyLike;
    }

    public void setCircleOwn(boolean circleOwn) {
        isCircleOwn = circleOwn;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
    }

    /**
     * Also recomputes isShowCheckAll with AppContext.isLongText. Assigning the public field
     * directly skips that step, and neither way rebuilds showSpannableString.
     */
    public void setContent(String content) {
        this.content = content;
        this.isShowCheckAll = AppContext.isLongText(content);
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setImgList(List<FileEntity> imgList) {
        this.imgList = imgList;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMomentNo(String momentNo) {
        this.momentNo = momentNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShowCheckAll(boolean showCheckAll) {
        isShowCheckAll = showCheckAll;
    }

    public void setSpecialContent(String specialContent) {
        this.specialContent = specialContent;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public TranslationState getTranslationState() {
        return translationState;
    }

    public void setTranslationState(TranslationState translationState) {
        this.translationState = translationState;
    }

    public String getVideoAbbrImg() {
        return videoAbbrImg;
    }

    public void setVideoAbbrImg(String videoAbbrImg) {
        this.videoAbbrImg = videoAbbrImg;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Parcel readers use this to rebuild beans through the Parcel constructor.
     */
    public static final Creator<FriendCircleBean> CREATOR = new Creator<FriendCircleBean>() {
        @Override
        public FriendCircleBean createFromParcel(Parcel in) {
            return new FriendCircleBean(in);
        }

        @Override
        public FriendCircleBean[] newArray(int size) {
            return new FriendCircleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is a contract with the Parcel constructor, so add, remove or reorder
     * fields in both places together. Booleans are written as one byte, 1 or 0, and
     * showSpannableString is not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.content);
        parcel.writeString(this.nickName);
        parcel.writeString(this.headpicImg);
        parcel.writeString(this.videoAbbrImg);
        parcel.writeString(this.videoPath);
        parcel.writeLong(this.created);
        parcel.writeString(this.momentNo);
        parcel.writeString(this.userNo);
        parcel.writeInt(this.sex);
        parcel.writeInt(this.age);
        parcel.writeInt(this.likeCount);
        parcel.writeInt(this.commentCount);
        parcel.writeByte(this.alreadyLike ? (byte) 1 : (byte) 0);
        parcel.writeString(this.distance);
        parcel.writeInt(this.readCount);
        parcel.writeString(this.location);
        parcel.writeString(this.specialContent);
        // A null list is written as a length of -1, and createTypedArrayList reads it back as
        // null.
        parcel.writeTypedList(this.imgList);
        parcel.writeTypedList(this.commentList);
        parcel.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isShowCheckAll ? (byte) 1 : (byte) 0);
        // Writes the ordinal, or -1 for null. With START, CENTER and END that is 0, 1 or 2, so
        // reordering the enum changes what an existing parcel decodes to.
        parcel.writeInt(this.translationState == null ? -1 : this.translationState.ordinal());
        parcel.writeByte(this.isCircleOwn ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.itemType);
    }

    /**
     * Reads every field back in writeToParcel's order. The no-arg constructor does not run, so
     * itemType and translationState take their values only from the parcel.
     */
    public FriendCircleBean(Parcel in) {
        this.content = in.readString();
        this.nickName = in.readString();
        this.headpicImg = in.readString();
        this.videoAbbrImg = in.readString();
        this.videoPath = in.readString();
        this.created = in.readLong();
        this.momentNo = in.readString();
        this.userNo = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.likeCount = in.readInt();
        this.commentCount = in.readInt();
        this.alreadyLike = in.readByte() != 0;
        this.distance = in.readString();
        this.readCount = in.readInt();
        this.location = in.readString();
        this.specialContent = in.readString();
        this.imgList = in.createTypedArrayList(FileEntity.CREATOR);
        this.commentList = in.createTypedArrayList(CommentEntity.CREATOR);
        this.isExpanded = in.readByte() != 0;
        this.isShowCheckAll = in.readByte() != 0;
        int tmpTranslationState = in.readInt();
        // A value of -1 restores null. Any other value indexes values(), so a value out of range
        // throws ArrayIndexOutOfBoundsException.
        this.translationState = tmpTranslationState == -1 ? null : TranslationState.values()[tmpTranslationState];
        this.isCircleOwn = in.readByte() != 0;
        this.itemType = in.readInt();
    }
}
