/*
 * Models one video comment or reply as parsed from server data, and turns it into styled text for
 * display in a multi-type list. getItemType picks the row layout from innercommentNo unless 2 was
 * set explicitly. getShowSpannableString turns the comment body into bold, clickable topic and
 * @-mention links using the JSON in specialContent. getInnerShowName builds the colored "name
 * reply name" header for replies. Both text builders cache their first result on the object and
 * are not parceled, so a parceled copy rebuilds them on first use; writeToParcel and the Parcel
 * constructor must list fields in exactly the same order.
 */
package com.solsanix.chat.entity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;
import com.google.gson.Gson;

import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.google.gson.reflect.TypeToken;
import app.util2.StringUtils;

import java.util.List;

public class VideoCommentItemEntity implements MultiItemEntity, Parcelable {

    //视频ID
    public String videoNo;
    //评论ID
    public String commentNo;
    //回复评论ID
    public String innercommentNo;
    //用户ID
    public String userNo;
    //被回复用户ID
    public String replyUserNo;
    //被回复用户昵称
    public String replyNickName;
    //二级评论ID
    public String replyCommentNo;
    //用户昵称
    public String nickName;
    //头像
    public String headpicImg;
    //评论类容
    public String content;
    //评论时间(时间戳)
    public long created;
    //二级评论列表数据
    public List<VideoCommentItemEntity> innercommentList;
    //二级评论总数
    public int innercommentAmount;
    //点赞数
    public int likeAmount;
    //是否点过赞 true 点过 false 未点过
    public boolean alreadyLike;
    //是否视频作者发布的评论 true是，false否
    public boolean authorComment;
    //视频作者发布的二级评论信息,格式[{"content":"[艾特的昵称]","type":"2","relationNo":"[被艾特的用户ID]"}]
    public String specialContent;

    public int showMoreIndex;

    public boolean isLoadMore;
    /**
     * Row type for the list adapter: 0 for a top-level comment, 1 for a reply, and 2 only when
     * setItemType assigns it, after which getItemType keeps it.
     */
    public int itemType;
    /**
     * Cache for getInnerShowName; it is null until the first call and is then reused even if the
     * names change later.
     */
    public SpannableStringBuilder mShowContent = null;

    public String getVideoNo() {
        return videoNo;
    }

    public void setVideoNo(String videoNo) {
        this.videoNo = videoNo;
    }

    public String getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(String commentNo) {
        this.commentNo = commentNo;
    }

    public String getInnercommentNo() {
        return innercommentNo;
    }

    public void setInnercommentNo(String innercommentNo) {
        this.innercommentNo = innercommentNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getReplyUserNo() {
        return replyUserNo;
    }

    public void setReplyUserNo(String replyUserNo) {
        this.replyUserNo = replyUserNo;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public String getReplyCommentNo() {
        return replyCommentNo;
    }

    public void setReplyCommentNo(String replyCommentNo) {
        this.replyCommentNo = replyCommentNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public List<VideoCommentItemEntity> getInnercommentList() {
        return innercommentList;
    }

    public void setInnercommentList(List<VideoCommentItemEntity> innercommentList) {
        this.innercommentList = innercommentList;
    }

    public int getInnercommentAmount() {
        return innercommentAmount;
    }

    public void setInnercommentAmount(int innercommentAmount) {
        this.innercommentAmount = innercommentAmount;
    }

    public int getLikeAmount() {
        return likeAmount;
    }

    public void setLikeAmount(int likeAmount) {
        this.likeAmount = likeAmount;
    }

    public boolean isAlreadyLike() {
        return alreadyLike;
    }

    public void setAlreadyLike(boolean alreadyLike) {
        this.alreadyLike = alreadyLike;
    }

    public boolean isAuthorComment() {
        return authorComment;
    }

    public void setAuthorComment(boolean authorComment) {
        this.authorComment = authorComment;
    }


    public String getSpecialContent() {
        return specialContent;
    }

    public void setSpecialContent(String specialContent) {
        this.specialContent = specialContent;
    }

    public int getShowMoreIndex() {
        return showMoreIndex;
    }

    public void setShowMoreIndex(int showMoreIndex) {
        this.showMoreIndex = showMoreIndex;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    @Override
    public String toString() {
        return "VideoCommentItemEntity{" +
                "videoNo='" + videoNo + '\'' +
                ", commentNo='" + commentNo + '\'' +
                ", innercommentNo='" + innercommentNo + '\'' +
                ", userNo='" + userNo + '\'' +
                ", replyUserNo='" + replyUserNo + '\'' +
                ", replyNickName='" + replyNickName + '\'' +
                ", replyCommentNo='" + replyCommentNo + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headpicImg='" + headpicImg + '\'' +
                ", content='" + content + '\'' +
                ", created=" + created +
                ", innercommentList=" + innercommentList +
                ", innercommentAmount=" + innercommentAmount +
                ", likeAmount=" + likeAmount +
                ", alreadyLike=" + alreadyLike +
                ", authorComment=" + authorComment +
                ", showMoreIndex=" + showMoreIndex +
                ", isLoadMore=" + isLoadMore +
                ", itemType=" + itemType +
                ", mShowContent=" + mShowContent +
                '}';
    }

    /**
     * Cache for getShowSpannableString, built on the first call and never reset in this class.
     */
    public SpannableStringBuilder showSpannableString;

    /**
     * Builds the comment body once and returns the same builder on every later call. The TextView
     * passed the first time is the one bound to the touchable spans, and later edits to content or
     * specialContent are not reflected.
     */
    public SpannableStringBuilder getShowSpannableString(TextView tv) {
        if (showSpannableString == null) {
            // A null content becomes an empty body, so no non-empty tag text can be found in it.
            showSpannableString = new SpannableStringBuilder(content == null ? "" : content);
            // Without specialContent the body is returned with no spans.
            if (StringUtils.isNotEmpty((Object) specialContent)) {
                Gson gson = new Gson();
                TypeToken<?> type = new TypeToken<List<VideoContentItem>>() {
                };
                // specialContent is a JSON array of objects with content, type and relationNo,
                // which Gson maps onto VideoContentItem. A JSON null yields null, which the check
                // below treats as no tags.
                List<VideoContentItem> mVideoContentItemList = (List<VideoContentItem>) gson.fromJson(specialContent, type.getType());
                if (mVideoContentItemList != null) {
                    for (VideoContentItem item : mVideoContentItemList) {
                        // Only the first occurrence is found, so a tag whose text appears twice
                        // styles the first place each time. Example: content "hi @Ann" with tag
                        // "@Ann" gives start 3 and a span from 3 to 7.
                        int start = (content == null ? "" : content).indexOf(item.getContent());
                        // Tags whose text is not in the body are skipped rather than failing.
                        if (start < 0) continue;
                        // only topics and @-mentions become clickable spans
                        if (VideoContentItem.VideoContentType.topic.getValue().equals(item.getType()) ||
                                VideoContentItem.VideoContentType.at.getValue().equals(item.getType())) {
                            // The touchable span takes its normal and pressed text and background
                            // colors from theme attributes, resolved through the given TextView.
                            showSpannableString.setSpan(new QMUITouchableSpan(tv,
                                            R.attr.app_skin_span_normal_text_color2, R.attr.app_skin_span_pressed_text_color2,
                                            R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                                        @Override
                                        public void onSpanClick(View widget) {
                                            timber.log.Timber.w("点击%s", item);
                                            // Both targets receive the tag's relationNo under the
                                            // key key_data. A topic opens the topic video page and
                                            // an @-mention opens the user's video page; other
                                            // types never reach this listener.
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
                                    }, start,
                                    start + item.getContent().length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            // Bold is applied over the same range, so the linked text stands out
                            // even when it is not pressed.
                            showSpannableString.setSpan(new StyleSpan(Typeface.BOLD), start,
                                    start + item.getContent().length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                    }
                }
            }
        }
        return showSpannableString;
    }

    /**
     * Unless the stored value is 2, this recomputes and stores the type on every call. For
     * example, an empty innercommentNo gives 0 and "abc" gives 1, so a 0 or 1 restored from a
     * parcel is replaced by the recomputed value.
     */
    @Override
    public int getItemType() {
        if (itemType == 2) return itemType;
        if (StringUtils.isEmpty((Object) innercommentNo)) {
            itemType = 0;
            return 0;
        } else {
            itemType = 1;
            return 1;
        }
    }

    /**
     * Returns the reply header, built on the first call into a new empty builder and then cached
     * in mShowContent.
     */
    public SpannableStringBuilder getInnerShowName(Context mContext) {
        if (mShowContent == null) {
            mShowContent = new SpannableStringBuilder();
            packInnerComment(mContext, mShowContent, this);
        }
        return mShowContent;
    }

    /**
     * Expects an empty builder, because spans are placed from offset 0 and back from the end; text
     * already in header would shift the colors.
     */
    private void packInnerComment(Context mContext, SpannableStringBuilder header, VideoCommentItemEntity mData) {
        // When commentNo equals replyCommentNo, only the commenter's name is shown, colored as a
        // whole.
        if (StringUtils.isEqual(mData.getCommentNo(), mData.getReplyCommentNo())) {
            header.append(String.format("%s", mData.getNickName()));
            header.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_888888)), 0, header.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The reply word is padded with spaces so that the middle span covers them too.
            String replyS = " " + mContext.getString(R.string.reply) + " ";
            header.append(String.format("%s%s%s", mData.getNickName(), replyS, mData.getReplyNickName()));
            // String.valueOf gives "null" for a missing name, the same text that format appended,
            // so the lengths used for span bounds match the appended text.
            String nick = String.valueOf(mData.getNickName());
            String replyNick = String.valueOf(mData.getReplyNickName());
            // Example, if the reply string is "reply": names "Ann" and "Bob" give "Ann reply Bob"
            // of length 13, with the name color on 0–3, gray_33 on 3–10 and the name color on
            // 10–13.
            header.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_888888)), 0, nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            header.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray_33)), nick.length(), nick.length() + replyS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The last span is measured back from the end, so it lands correctly whatever the
            // length of the middle text.
            header.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_888888)), header.length() - replyNick.length(), header.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Also used to read nested replies, so a restored reply list holds items of this same type.
     */
    public static final Creator<VideoCommentItemEntity> CREATOR = new Creator<VideoCommentItemEntity>() {
        @Override
        public VideoCommentItemEntity createFromParcel(Parcel in) {
            return new VideoCommentItemEntity(in);
        }

        @Override
        public VideoCommentItemEntity[] newArray(int size) {
            return new VideoCommentItemEntity[size];
        }
    };

    public VideoCommentItemEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the Parcel constructor exactly; any of the strings may
        // be null.
        parcel.writeString(videoNo);
        parcel.writeString(commentNo);
        parcel.writeString(innercommentNo);
        parcel.writeString(userNo);
        parcel.writeString(replyUserNo);
        parcel.writeString(replyNickName);
        parcel.writeString(replyCommentNo);
        parcel.writeString(nickName);
        parcel.writeString(headpicImg);
        parcel.writeString(content);
        parcel.writeLong(created);
        // Nested replies are written recursively through each item's own writeToParcel.
        parcel.writeTypedList(innercommentList);
        parcel.writeInt(innercommentAmount);
        parcel.writeInt(likeAmount);
        // Booleans are sent as one byte, 1 for true, and read back as nonzero.
        parcel.writeByte(alreadyLike ? (byte) 1 : (byte) 0);
        parcel.writeByte(authorComment ? (byte) 1 : (byte) 0);
        parcel.writeString(specialContent);
        parcel.writeInt(showMoreIndex);
        parcel.writeByte(isLoadMore ? (byte) 1 : (byte) 0);
        // itemType is carried across so that an explicit 2 survives; mShowContent and
        // showSpannableString are left out and rebuilt lazily.
        parcel.writeInt(itemType);
    }

    public VideoCommentItemEntity(Parcel in) {
        videoNo = in.readString();
        commentNo = in.readString();
        innercommentNo = in.readString();
        userNo = in.readString();
        replyUserNo = in.readString();
        replyNickName = in.readString();
        replyCommentNo = in.readString();
        nickName = in.readString();
        headpicImg = in.readString();
        content = in.readString();
        created = in.readLong();
        // Reads nested replies with this class's own CREATOR, mirroring writeTypedList.
        innercommentList = in.createTypedArrayList(CREATOR);
        innercommentAmount = in.readInt();
        likeAmount = in.readInt();
        alreadyLike = in.readByte() != 0;
        authorComment = in.readByte() != 0;
        specialContent = in.readString();
        showMoreIndex = in.readInt();
        isLoadMore = in.readByte() != 0;
        itemType = in.readInt();
    }

}
