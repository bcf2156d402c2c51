/*
 * Holds one comment record, filled by Gson or from a Parcel, and turns it into styled Android text
 * for display. Nested replies live in innercommentList as further CommentEntity objects, and
 * MultiItemEntity lets a multi-type adapter read itemType through getItemType to choose a layout.
 * buildInnerComment writes a preview of up to three replies into innerCommentContentSpan and
 * rebuilds it on each call, while getInnerDetailsCommentSpan and getContentSpan build their text
 * once and cache it in public fields. Topic and at entries parsed from the JSON in specialContent
 * become bold clickable spans that open a video home screen with the entry's relation number.
 */
package com.solsanix.chat.circle;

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

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import com.qmuiteam.qmui.span.QMUITouchableSpan;
import app.util2.StringUtils;
import timber.log.Timber;

import java.util.List;

public class CommentEntity implements MultiItemEntity, Parcelable {

    public String title;
    public int commentCount;
    public String nickName; // 昵称
    public String replyNickName; // 回复人昵称
    public String userNo;
    public String replyUserNo;
    public String content; // 评论
    public String commentNo;
    public String momentNo; // 朋友圈 Id
    public long created; // 评论时间
    public String headpicImg; // 头像
    public int age; // 年龄
    public boolean alreadyLike; // 是否喜欢
    public long birthday; // 生日
    public int innercommentAmount; // 评论数
    public String innercommentNo;
    public double lat;
    public int likeAmount; // 喜欢的数量
    public double lon;
    public int sex; // 性别
    public String distance; // 距离
    public String replyCommentNo; // 回复评论 Id
    /**
     * Gson fills this from either the JSON key innercommentList or the key list; each element is
     * again a CommentEntity, so replies can nest.
     */
    @SerializedName(value = "innercommentList", alternate = "list")
    public List<CommentEntity> innercommentList; // 评论数组
    /**
     * JSON array of VideoContentItem entries; the two span getters parse it with Gson and link
     * only entries whose type is topic or at, and malformed JSON makes Gson throw from those
     * getters.
     */
    public String specialContent;

    /**
     * Rebuilds instances through the Parcel constructor; createTypedArrayList also uses it for
     * each nested reply.
     */
    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel source) {
            return new CommentEntity(source);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };

    /**
     * Writes the persisted fields in a fixed order that the Parcel constructor reads back one for
     * one, ending with itemType; adding, removing or moving a write here without the same change
     * there shifts every later read onto the wrong bytes. The three cached SpannableStringBuilder
     * fields are not written, so an unparceled copy starts with them null and builds them again on
     * first use.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.commentCount);
        dest.writeString(this.nickName);
        dest.writeString(this.replyNickName);
        dest.writeString(this.userNo);
        dest.writeString(this.replyUserNo);
        dest.writeString(this.content);
        dest.writeString(this.commentNo);
        dest.writeString(this.momentNo);
        dest.writeLong(this.created);
        dest.writeString(this.headpicImg);
        dest.writeInt(this.age);
        // Stored as byte 1 or 0; the constructor treats any nonzero byte as true.
        dest.writeByte(this.alreadyLike ? (byte) 1 : (byte) 0);
        dest.writeLong(this.birthday);
        dest.writeInt(this.innercommentAmount);
        dest.writeString(this.innercommentNo);
        dest.writeDouble(this.lat);
        dest.writeInt(this.likeAmount);
        dest.writeDouble(this.lon);
        dest.writeInt(this.sex);
        dest.writeString(this.distance);
        dest.writeString(this.replyCommentNo);
        // Recurses through each reply's own writeToParcel; a null list is written as a -1 length,
        // which createTypedArrayList turns back into null, so null and empty stay distinct.
        dest.writeTypedList(this.innercommentList);
        dest.writeString(this.specialContent);
        dest.writeInt(itemType);
    }

    /**
     * Gson uses this no-argument constructor when it exists, so field initializers run and
     * itemType starts at 0 for parsed comments.
     */
    public CommentEntity() {

    }

    public CommentEntity(Parcel in) {
        this.title = in.readString();
        this.commentCount = in.readInt();
        this.nickName = in.readString();
        this.replyNickName = in.readString();
        this.userNo = in.readString();
        this.replyUserNo = in.readString();
        this.content = in.readString();
        this.commentNo = in.readString();
        this.momentNo = in.readString();
        this.created = in.readLong();
        this.headpicImg = in.readString();
        this.age = in.readInt();
        this.alreadyLike = in.readByte() != 0;
        this.birthday = in.readLong();
        this.innercommentAmount = in.readInt();
        this.innercommentNo = in.readString();
        this.lat = in.readDouble();
        this.likeAmount = in.readInt();
        this.lon = in.readDouble();
        this.sex = in.readInt();
        this.distance = in.readString();
        this.replyCommentNo = in.readString();
        this.innercommentList = in.createTypedArrayList(CommentEntity.CREATOR);
        this.specialContent = in.readString();
        // Replaces the default of 0 that the field initializer already set, since initializers run
        // before this constructor body.
        this.itemType = in.readInt();
    }

    /**
     * Adapter layout key returned by getItemType; 0 unless changed by setItemType or restored from
     * a Parcel.
     */
    public int itemType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(String commentNo) {
        this.commentNo = commentNo;
    }

    public String getMomentNo() {
        return momentNo;
    }

    public void setMomentNo(String momentNo) {
        this.momentNo = momentNo;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isAlreadyLike() {
        return alreadyLike;
    }

    public void setAlreadyLike(boolean alreadyLike) {
        this.alreadyLike = alreadyLike;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getInnercommentAmount() {
        return innercommentAmount;
    }

    public void setInnercommentAmount(int innercommentAmount) {
        this.innercommentAmount = innercommentAmount;
    }

    public String getInnercommentNo() {
        return innercommentNo;
    }

    public void setInnercommentNo(String innercommentNo) {
        this.innercommentNo = innercommentNo;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getLikeAmount() {
        return likeAmount;
    }

    public void setLikeAmount(int likeAmount) {
        this.likeAmount = likeAmount;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getReplyCommentNo() {
        return replyCommentNo;
    }

    public void setReplyCommentNo(String replyCommentNo) {
        this.replyCommentNo = replyCommentNo;
    }

    public List<CommentEntity> getInnercommentList() {
        return innercommentList;
    }

    public void setInnercommentList(List<CommentEntity> innercommentList) {
        this.innercommentList = innercommentList;
    }

    /**
     * Set only by buildInnerComment; stays null until that runs, and also when innercommentList is
     * null at that time.
     */
    public SpannableStringBuilder innerCommentContentSpan;

    public SpannableStringBuilder getInnerCommentContentSpan() {
        return innerCommentContentSpan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each shown reply is formatted by packInnerComment, replies are joined by newlines with none
     * after the last, and a colored count line follows when innercommentAmount exceeds three. An
     * empty list yields an empty builder unless that count line is added, in which case the text
     * starts with a newline.
     */
    public void buildInnerComment(Context context) {
            if (innercommentList != null) {
                // 只显示前 3 条评论
                innerCommentContentSpan = new SpannableStringBuilder();
                // Shows at most three replies: with five, i = 0 and 1 each add a newline, and i =
                // 2 appends the third reply then breaks in the else branch. With two, i = 1 is the
                // last index and breaks before any newline.
                for (int i = 0; i < innercommentList.size(); i++) {
                    CommentEntity entity = innercommentList.get(i);
                    packInnerComment(context, innerCommentContentSpan, entity);
                    if (i == innercommentList.size() - 1) {
                        break;
                    }
                    if (i < 2) {
                        innerCommentContentSpan.append("\n");
                    } else {
                        break;
                    }
                }
                // Compares innercommentAmount, not the list size: a list of three with
                // innercommentAmount 8 shows three replies plus the count line, while
                // innercommentAmount 3 adds nothing.
                if (innercommentAmount > 3) {
                    innerCommentContentSpan.append("\n");
                    String text = String.format(context.getString(R.string.count_xx_comment), innercommentAmount);
                    innerCommentContentSpan.append(text);
                    // The footer was just appended, so it occupies the last text.length()
                    // characters; only that range gets the color.
                    int start = innerCommentContentSpan.toString().length() - text.length();
                    innerCommentContentSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_FCCF3B)), start, innerCommentContentSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
    }

    /**
     * Cache for getInnerDetailsCommentSpan; once set, later changes to content or the reply fields
     * do not alter its text.
     */
    public SpannableStringBuilder innerDetailsCommentSpan;

    /**
     * Uses the View's context for the reply string and as the owner of the touchable spans. A
     * comment with no replyCommentNo, or whose replyCommentNo equals its own commentNo, shows only
     * its content; otherwise the text is the reply word, the replied-to nickname, a full-width
     * colon, then content.
     */
    public SpannableStringBuilder getInnerDetailsCommentSpan(View view) {
        if (innerDetailsCommentSpan == null) {
            innerDetailsCommentSpan = new SpannableStringBuilder();
            if (getReplyCommentNo() == null || StringUtils.isEqual(getCommentNo(), getReplyCommentNo())) {
                innerDetailsCommentSpan.append(String.format("%s", getContent()));
            } else {
                innerDetailsCommentSpan.append(String.format("%s %s：%s", view.getContext().getString(R.string.reply), getReplyNickName(), getContent()));
            }
        }
        // A null or empty specialContent skips linking and returns the plain text.
        if (StringUtils.isNotEmpty((Object) specialContent)) {
            List<VideoContentItem> tList = new Gson().fromJson(specialContent,new TypeToken<List<VideoContentItem>>(){}.getType());
            if (tList != null) {
                for (final VideoContentItem item : tList) {
                    // indexOf finds only the first occurrence and searches the built text, so in
                    // reply form an entry can match inside the prefix or nickname as well as the
                    // content; a result of -1 or any type other than topic or at skips the entry.
                    int start = innerDetailsCommentSpan.toString().indexOf(item.getContent());
                    if (start >= 0 && (VideoContentItem.VideoContentType.topic.getValue().equals(item.getType()) || VideoContentItem.VideoContentType.at.getValue().equals(item.getType()))) {
                        // Normal and pressed colors come from skin theme attributes; a tap on a
                        // topic entry opens TopicVideoHomeActivity and on an at entry opens
                        // FriendVideoHomeActivity, each with item.getRelationNo() under key_data.
                        QMUITouchableSpan skinClickableSpan = new QMUITouchableSpan(view, R.attr.app_skin_span_normal_text_color2, R.attr.app_skin_span_pressed_text_color2, R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                            @Override
                            public void onSpanClick(View view) {
                                Timber.d("点击%s", item);
                                if (VideoContentItem.VideoContentType.topic.getValue().equals(item.getType())) {
                                    Intent intent = new Intent(view.getContext(), TopicVideoHomeActivity.class);
                                    intent.putExtra("key_data", item.getRelationNo());
                                    view.getContext().startActivity(intent);
                                } else if (VideoContentItem.VideoContentType.at.getValue().equals(item.getType())) {
                                    Intent intent = new Intent(view.getContext(), FriendVideoHomeActivity.class);
                                    intent.putExtra("key_data", item.getRelationNo());
                                    view.getContext().startActivity(intent);
                                }
                            }
                        };
                        // The range covers exactly item.getContent(); INCLUSIVE_EXCLUSIVE makes
                        // text inserted at the start join the span and text inserted at the end
                        // stay outside it.
                        innerDetailsCommentSpan.setSpan(skinClickableSpan, start, start + item.getContent().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        innerDetailsCommentSpan.setSpan(new StyleSpan(Typeface.BOLD), start, start + item.getContent().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return innerDetailsCommentSpan;
    }

    /**
     * Cache for getContentSpan, built on the first call and returned unchanged afterwards.
     */
    public SpannableStringBuilder showSpannableString;

    /**
     * Null content becomes an empty builder with no links. Otherwise the builder's text is exactly
     * content, so offsets found in content line up with the builder.
     */
    public SpannableStringBuilder getContentSpan(View view) {
        if (showSpannableString == null) {
            showSpannableString = new SpannableStringBuilder(content == null ? "":content);
            // 构建 topic 与 at 数据
            if (content != null && StringUtils.isNotEmpty((Object) specialContent)) {
                // Same linking rules as getInnerDetailsCommentSpan: first match only, topic and at
                // types only, bold plus touchable span over the matched text.
                List<VideoContentItem> tList = new Gson().fromJson(specialContent,new TypeToken<List<VideoContentItem>>(){}.getType());
                if (tList != null) {
                    for (final VideoContentItem item : tList) {
                        int start = content.indexOf(item.getContent());
                        if (start >= 0 && (VideoContentItem.VideoContentType.topic.getValue().equals(item.getType()) || VideoContentItem.VideoContentType.at.getValue().equals(item.getType()))) {
                            QMUITouchableSpan skinClickableSpan = new QMUITouchableSpan(view, R.attr.app_skin_span_normal_text_color2, R.attr.app_skin_span_pressed_text_color2, R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                                @Override
                                public void onSpanClick(View view) {
                                    Timber.d("点击%s", item);
                                    if (VideoContentItem.VideoContentType.topic.getValue().equals(item.getType())) {
                                        Intent intent = new Intent(view.getContext(), TopicVideoHomeActivity.class);
                                        intent.putExtra("key_data", item.getRelationNo());
                                        view.getContext().startActivity(intent);
                                    } else if (VideoContentItem.VideoContentType.at.getValue().equals(item.getType())) {
                                        Intent intent = new Intent(view.getContext(), FriendVideoHomeActivity.class);
                                        intent.putExtra("key_data", item.getRelationNo());
                                        view.getContext().startActivity(intent);
                                    }
                                }
                            };
                            showSpannableString.setSpan(skinClickableSpan, start, start + item.getContent().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            showSpannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + item.getContent().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
        return showSpannableString;
    }

    /**
     * Appends one reply line at the builder's current end and colors the names. String.valueOf
     * yields the same text as %s for a null name, so the offsets still match the appended text.
     */
    private void packInnerComment(Context context, SpannableStringBuilder innerCommentSpan, CommentEntity entity) {
        int start = innerCommentSpan.length();
        if (StringUtils.isEqual(entity.getCommentNo(), entity.getReplyCommentNo())) {
            innerCommentSpan.append(String.format("%s：%s", entity.getNickName(), entity.getContent()));
            // The extra 1 extends the color over the colon: nickName Ann and content hi give
            // Ann：hi, colored over Ann：.
            innerCommentSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_33)), start, start + String.valueOf(entity.getNickName()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            innerCommentSpan.append(String.format("%s %s %s：%s", entity.getNickName(), context.getString(R.string.reply), entity.getReplyNickName(), entity.getContent()));
            innerCommentSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_33)), start, start + String.valueOf(entity.getNickName()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The +4 skips a space, a two-character reply word and another space, so the second
            // color lands on the replied-to nickname only when that string resource is two
            // characters long. With nickName Ann, reply word XX and replyNickName Bo, the text Ann
            // XX Bo：hi gets colors over 0 to 3 and 7 to 9.
            innerCommentSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_33)), start + String.valueOf(entity.getNickName()).length() + 4, start + String.valueOf(entity.getNickName()).length() + 4 + String.valueOf(entity.getReplyNickName()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public String getSpecialContent() {
        return specialContent;
    }

    public void setSpecialContent(String specialContent) {
        this.specialContent = specialContent;
    }
}
