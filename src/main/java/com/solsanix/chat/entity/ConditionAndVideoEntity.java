/*
 * Models one entry of a play list that can be a moment post or a short video. It serves both as a
 * multi-type list item, where itemType picks the layout, and as a Parcelable. Besides the server
 * fields it holds view state: whether the text is expanded, whether a full-text toggle shows, the
 * translation state and a cached styled string. setContent recomputes the full-text flag,
 * getVideoPath turns relative paths into absolute ones, and getShowSpannableString builds the
 * styled text once from content plus the JSON in specialContent. The Parcel constructor and
 * writeToParcel must stay in step field by field.
 */
package com.solsanix.chat.entity;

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
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.circle.TranslationState;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.constants.AppConstants;
import app.util2.AppContext;
import app.util2.StringUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import java.lang.reflect.Type;
import java.util.List;

import timber.log.Timber;

/**
 * class desc: 播放列表的实体类， 即动态和短视频的实体类
 */
public class ConditionAndVideoEntity implements MultiItemEntity, Parcelable {

    /**
     * getItemType returns this value for the multi-item adapter. The no-argument constructor sets
     * it to 0, and it is parceled as the last int.
     */
    public int itemType;
    public boolean isExpanded; //是否展开
    public List<CommentEntity> commentList;  // 二级评论的数据


    // 视频和动态公有字段
    public String content;//内容
    public String headpicImg;//头像
    public long created;
    public String nickName;//昵称
    public int likeCount;
    public int commentCount;
    public boolean alreadyLike;//当前用户是否点过赞
    public String distance; //距离当前的距离
    public int readCount;//浏览次数
    public String location;//具体地址
    public List<FileEntity> imgList; //文件列表
    public String momentNo;//动态编号（视频编号）
    public double lat;
    public double lon;

    public int sex; //性别
    public int age;//年龄
    public String userNo;//用户编号
    public int playCount;//播放次数
    public int shareCount;//分享次数
    public String videoNo;//视频编号
    public String videoAbbrImg;//视频封面图
    public String videoPath;//视频地址
    public String abbrImg;//视频封面图


    public String bgmNo;//背景音乐编号
    public String bgmTitle;//背景音乐标题
    /**
     * Holds a JSON array of VideoContentItem objects. getShowSpannableString parses it to find the
     * topic and @ mention texts inside content.
     */
    public String specialContent; //实体类型（数组）

    public String itemNo; // 商品编号
    public String shoppingTitle;//标题

    public boolean isShowCheckAll;//是否显示全文
    /**
     * New objects start at START. After parceling this can be null, because writeToParcel writes
     * -1 for null and the Parcel constructor maps -1 back to null.
     */
    public TranslationState translationState = TranslationState.START; // 翻译状态
    /**
     * getShowSpannableString fills this cache on first use, and no setter in this class resets it.
     * Changing content or specialContent afterwards does not rebuild the styled text. The cache is
     * not parceled, so a rebuilt copy creates it again on first use.
     */
    public SpannableStringBuilder showSpannableString;//显示的内容
    public boolean isCircleOwn;//是否为自己发布的动态

    public ConditionAndVideoEntity() {
        isCircleOwn = false;
        itemType = 0;
    }

    public String getShoppingTitle() {
        return shoppingTitle;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setShoppingTitle(String shoppingTitle) {
        this.shoppingTitle = shoppingTitle;
    }




    public String getSpecialContent() {
        return specialContent;
    }

    public void setSpecialContent(String specialContent) {
        this.specialContent = specialContent;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
    }

    public List<FileEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<FileEntity> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // Each call recomputes isShowCheckAll from what AppContext.isLongText reports for the new
        // text. Assigning the content field directly skips this update.
        isShowCheckAll = AppContext.isLongText(content); //赋值完主题之后我们再根据文本的条数判断是否显示全文
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isAlreadyLike() {
        return alreadyLike;
    }

    public void setAlreadyLike(boolean alreadyLike) {
        this.alreadyLike = alreadyLike;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }


    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getMomentNo() {
        return momentNo;
    }

    public void setMomentNo(String momentNo) {
        this.momentNo = momentNo;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public boolean isCircleOwn() {
        return isCircleOwn;
    }

    public void setCircleOwn(boolean circleOwn) {
        isCircleOwn = circleOwn;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The two lists come back
     * through the FileEntity and CommentEntity CREATORs, and a list written as null comes back as
     * null.
     */
    public ConditionAndVideoEntity(Parcel in) {
        content = in.readString();
        nickName = in.readString();
        headpicImg = in.readString();
        videoAbbrImg = in.readString();
        videoPath = in.readString();
        created = in.readLong();
        momentNo = in.readString();
        userNo = in.readString();
        sex = in.readInt();
        age = in.readInt();
        likeCount = in.readInt();
        commentCount = in.readInt();
        alreadyLike = in.readByte() != 0;
        distance = in.readString();
        readCount = in.readInt();
        location = in.readString();
        imgList = in.createTypedArrayList(FileEntity.CREATOR);
        commentList = in.createTypedArrayList(CommentEntity.CREATOR);
        lat = in.readDouble();
        lon = in.readDouble();
        playCount = in.readInt();
        shareCount = in.readInt();
        videoNo = in.readString();
        abbrImg = in.readString();
        bgmNo = in.readString();
        bgmTitle = in.readString();
        specialContent = in.readString();
        itemNo = in.readString();
        shoppingTitle = in.readString();
        isExpanded = in.readByte() != 0;
        isShowCheckAll = in.readByte() != 0;
        // The translation state is stored as its enum ordinal, with -1 standing for null; for
        // example, ordinal 2 becomes TranslationState.values()[2]. Reordering the TranslationState
        // constants changes which state a stored ordinal maps to.
        int tmpTranslationState = in.readInt();
        translationState = tmpTranslationState == -1 ? null : TranslationState.values()[tmpTranslationState];
        isCircleOwn = in.readByte() != 0;
        itemType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must mirror the Parcel constructor one to one. A field added on only
        // one side shifts every value read after it.
        dest.writeString(content);
        dest.writeString(nickName);
        dest.writeString(headpicImg);
        dest.writeString(videoAbbrImg);
        // The raw videoPath field is written, not getVideoPath, so a relative path stays relative
        // across the Parcel.
        dest.writeString(videoPath);
        dest.writeLong(created);
        dest.writeString(momentNo);
        dest.writeString(userNo);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeByte(alreadyLike ? (byte) 1 : (byte) 0);
        dest.writeString(distance);
        dest.writeInt(readCount);
        dest.writeString(location);
        dest.writeTypedList(imgList);
        dest.writeTypedList(commentList);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(playCount);
        dest.writeInt(shareCount);
        dest.writeString(videoNo);
        dest.writeString(abbrImg);
        dest.writeString(bgmNo);
        dest.writeString(bgmTitle);
        dest.writeString(specialContent);
        dest.writeString(itemNo);
        dest.writeString(shoppingTitle);
        dest.writeByte(isExpanded ? (byte) 1 : (byte) 0);
        dest.writeByte(isShowCheckAll ? (byte) 1 : (byte) 0);
        // Null is written as -1 so the reader can tell it apart from a real ordinal, which is
        // never negative.
        dest.writeInt(translationState == null ? -1 : translationState.ordinal());
        dest.writeByte(isCircleOwn ? (byte) 1 : (byte) 0);
        dest.writeInt(itemType);
    }

    public static final Creator<ConditionAndVideoEntity> CREATOR = new Creator<ConditionAndVideoEntity>() {
        @Override
        public ConditionAndVideoEntity createFromParcel(Parcel in) {
            return new ConditionAndVideoEntity(in);
        }

        @Override
        public ConditionAndVideoEntity[] newArray(int size) {
            return new ConditionAndVideoEntity[size];
        }
    };

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getVideoNo() {
        return videoNo;
    }

    public void setVideoNo(String videoNo) {
        this.videoNo = videoNo;
    }

    public String getAbbrImg() {
        return abbrImg;
    }

    public void setAbbrImg(String abbrImg) {
        this.abbrImg = abbrImg;
    }

    /**
     * 非 http 开头的相对路径前拼接基础地址
     *
     * @return
     */
    public String getVideoPath() {
        if (videoPath == null) {
            return null;
        }
        // Any path starting with http, which includes https, is returned unchanged. Otherwise the
        // base URL is prefixed with no slash added: video/a.mp4 becomes AppConstants.baseUrl
        // followed directly by video/a.mp4.
        if (videoPath.startsWith("http")) {
            return videoPath;
        }
        return AppConstants.baseUrl + videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoAbbrImg() {
        return videoAbbrImg;
    }

    public void setVideoAbbrImg(String videoAbbrImg) {
        this.videoAbbrImg = videoAbbrImg;
    }

    public String getBgmNo() {
        return bgmNo;
    }

    public void setBgmNo(String bgmNo) {
        this.bgmNo = bgmNo;
    }

    public String getBgmTitle() {
        return bgmTitle;
    }

    public void setBgmTitle(String bgmTitle) {
        this.bgmTitle = bgmTitle;
    }

    public TranslationState getTranslationState() {
        return translationState;
    }

    public void setTranslationState(TranslationState translationState) {
        this.translationState = translationState;
    }

    /**
     * Builds the displayed text on the first call and returns the same cached builder on every
     * later call. The touchable spans are therefore created with the TextView passed on that first
     * call.
     */
    public SpannableStringBuilder getShowSpannableString(final TextView tv) {
        if (showSpannableString == null) {
            // Null content gives an empty builder, and each indexOf lookup below then yields -1,
            // so every item is skipped.
            showSpannableString = new SpannableStringBuilder(content == null ? "" : content);
            if (StringUtils.isNotEmpty((Object) specialContent)) {
                Type type = new TypeToken<List<VideoContentItem>>() {
                }.getType();
                // Gson parses specialContent as a list of VideoContentItem, and malformed JSON
                // throws from this line without being caught in this method. The cache field is
                // already set at that point, so a later call returns the unstyled text.
                List<VideoContentItem> specialContentList = new Gson().fromJson(specialContent, type);
                if (specialContentList != null) {
                    for (final VideoContentItem item : specialContentList) {
                        // Only the first occurrence of each item's text is styled. For example, in
                        // content "#a hi #a" with item text "#a", only characters 0 to 2 are
                        // marked. Items whose text does not appear in content are skipped.
                        int index = content == null ? -1 : content.indexOf(item.getContent());
                        if (index < 0) {
                            continue;
                        }
                        // 话题和 @ 内容可点击并加粗
                        if (VideoContentItem.VideoContentType.topic.getValue().equals(item.getType()) || VideoContentItem.VideoContentType.at.getValue().equals(item.getType())) {
                            showSpannableString.setSpan(new QMUITouchableSpan(tv, R.attr.app_skin_span_normal_text_color2
                                    , R.attr.app_skin_span_pressed_text_color2
                                    , R.attr.app_skin_span_normal_bg_color
                                    , R.attr.app_skin_span_pressed_bg_color) {
                                @Override
                                public void onSpanClick(View widget) {
                                    Timber.w("点击%s", item);
                                    // A tap checks the type again to choose the screen. Topics
                                    // open TopicVideoHomeActivity and @ mentions open
                                    // FriendVideoHomeActivity, and both receive the item's
                                    // relation number under key_data. Items of any other type were
                                    // never given a span.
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
                            }, index, index + item.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // Applies a bold StyleSpan over the same range as the touchable span.
                            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the
                            // range joins the span and text inserted at its end does not.
                            showSpannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + item.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
        return showSpannableString;
    }

    public boolean isShowCheckAll() {
        return isShowCheckAll;
    }

    public void setShowCheckAll(boolean showCheckAll) {
        isShowCheckAll = showCheckAll;
    }
}
