/*
 * Chat message that extends BaseMessage. It adds display-only fields marked @Ignore, so Room
 * leaves them out of the table. The content string holds JSON, and Gson parses it on demand into a
 * FileEntity, a TRTCEntity or any requested type. Each of these three getters keeps its own cached
 * result, separate from the others. Parcelable support writes this class's fields and the
 * inherited BaseMessage fields in one fixed order, and the Parcel constructor reads them back in
 * that same order. The cached parsed objects are never parcelled, so they are rebuilt from content
 * after a message crosses a Parcel.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.Gson;

public class ContentMessage extends BaseMessage implements Parcelable {


    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    @Ignore
    public boolean send;


    @Ignore
    public String headpicImg;

    public String getHeadpicImg() {
        return headpicImg;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    @Ignore
    public String name;

    @Ignore
    public Integer isOffLineMessageStatus;

    @Ignore
    public TRTCEntity mTRTCEntity;

    @Ignore
    public FileEntity mFileEntity;

    /**
     * Parses content once and returns the cached object on every later call, even if content
     * changes afterwards. If content is null, Gson returns null, so nothing is cached and the
     * parse runs again on each call.
     */
    public FileEntity getFileEntity() {
        if (mFileEntity == null) {
            mFileEntity = new Gson().fromJson(this.getContent(), FileEntity.class);
        }
        return mFileEntity;
    }

    public void setFileEntity(FileEntity mFileEntity) {
        this.mFileEntity = mFileEntity;
    }

    @Ignore
    public ContentMessage(long id, int cmd) {
        super(id, cmd);
    }

    public ContentMessage() {
    }

    @Ignore
    public Object gsonContent;

    /**
     * The cache is not keyed by clz. The first parsed object is kept and returned for every later
     * call, whatever class is passed. setGsonContent replaces it directly.
     */
    public <T> T getGsonContent(Class<T> clz) {
        if (gsonContent == null) {
            this.gsonContent = new Gson().fromJson(this.content, clz);
        }
        return (T) gsonContent;
    }

    public void setGsonContent(Object gsonContent) {
        this.gsonContent = gsonContent;
    }

    public Integer getOffLineMessageStatus() {
        return isOffLineMessageStatus;
    }

    public void setOffLineMessageStatus(Integer offLineMessageStatus) {
        isOffLineMessageStatus = offLineMessageStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to fromNo only when name is null. An empty name is returned as it is.
     */
    public String getNickName() {
        return name == null ? getFromNo() : name;
    }

    public TRTCEntity getTRTCEntity() {
        if (mTRTCEntity == null) {
            mTRTCEntity = new Gson().fromJson(this.getContent(), TRTCEntity.class);
        }
        return mTRTCEntity;
    }


    public void setTRTCEntity(TRTCEntity mTRTCEntity) {
        this.mTRTCEntity = mTRTCEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly. Booleans go out as a single byte.
        // The nullable isOffLineMessageStatus and id use writeValue so that a null survives the
        // round trip. The others use typed writes and come back as the same primitives or strings.
        dest.writeByte(this.send ? (byte) 1 : (byte) 0);
        dest.writeString(this.headpicImg);
        dest.writeString(this.name);
        dest.writeValue(this.isOffLineMessageStatus);
        dest.writeValue(this.id);
        dest.writeString(this.msgId);
        dest.writeInt(this.uid);
        dest.writeString(this.seq);
        dest.writeInt(this.cmd);
        dest.writeString(this.fromNo);
        dest.writeString(this.toNo);
        dest.writeString(this.sessionNo);
        dest.writeInt(this.contentType);
        dest.writeString(this.content);
        dest.writeInt(this.objectType);
        dest.writeLong(this.sendDate);
        dest.writeInt(this.statusReport);
        dest.writeInt(this.status);
        dest.writeString(this.ext);
    }

    public ContentMessage(Parcel in) {
        this.send = in.readByte() != 0;
        this.headpicImg = in.readString();
        this.name = in.readString();
        // readValue returns null when null was written, so the casts to Integer and Long keep
        // nulls.
        this.isOffLineMessageStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.msgId = in.readString();
        this.uid = in.readInt();
        this.seq = in.readString();
        this.cmd = in.readInt();
        this.fromNo = in.readString();
        this.toNo = in.readString();
        this.sessionNo = in.readString();
        this.contentType = in.readInt();
        this.content = in.readString();
        this.objectType = in.readInt();
        this.sendDate = in.readLong();
        this.statusReport = in.readInt();
        this.status = in.readInt();
        this.ext = in.readString();
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor, and to size arrays
     * for typed parcel lists.
     */
    public static final Parcelable.Creator<ContentMessage> CREATOR = new Parcelable.Creator<ContentMessage>() {
        @Override
        public ContentMessage createFromParcel(Parcel source) {
            return new ContentMessage(source);
        }

        @Override
        public ContentMessage[] newArray(int size) {
            return new ContentMessage[size];
        }
    };
}
