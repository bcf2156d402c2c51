/*
 * Identifies one matched message so a chat screen can jump to it: record id, position within the
 * session, message id, sequence and send time. It travels as a Parcelable, and unlike Room, which
 * skips the @Ignore fields, the parcel also carries fitSendDate and searchString. Writes and reads
 * follow one fixed order.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

public class SearchMessageBundle implements Parcelable {
    public int mId;
    //此条记录在该会话的第几条
    public int indexNum;
    public long msgId;
    public String seq;
    public long sendDate;
    /**
     * Room ignores these two fields, but the parcel still carries them, so they survive passing
     * between components.
     */
    @Ignore
    public long fitSendDate;
    @Ignore
    public String searchString;

    public int getId() {
        return mId;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public void setFitSendDate(long fitSendDate) {
        this.fitSendDate = fitSendDate;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getSendDate() {
        return sendDate;
    }

    public String getSeq() {
        return seq;
    }

    public long getFitSendDate() {
        return fitSendDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.indexNum);
        dest.writeInt(this.mId);
        dest.writeLong(this.msgId);
        dest.writeString(this.seq);
        dest.writeLong(this.sendDate);
        dest.writeLong(this.fitSendDate);
        dest.writeString(this.searchString);
    }

    public SearchMessageBundle() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, starting with indexNum then mId.
     */
    public SearchMessageBundle(Parcel in) {
        this.indexNum = in.readInt();
        this.mId = in.readInt();
        this.msgId = in.readLong();
        this.seq = in.readString();
        this.sendDate = in.readLong();
        this.fitSendDate = in.readLong();
        this.searchString = in.readString();
    }

    public static final Creator<SearchMessageBundle> CREATOR = new Creator<SearchMessageBundle>() {
        @Override
        public SearchMessageBundle createFromParcel(Parcel source) {
            return new SearchMessageBundle(source);
        }

        @Override
        public SearchMessageBundle[] newArray(int size) {
            return new SearchMessageBundle[size];
        }
    };
}
