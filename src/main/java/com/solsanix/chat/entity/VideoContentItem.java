/*
 * Describes one tagged piece of a comment body: the text to match, its type code and the linked
 * ID. VideoCommentItemEntity parses a JSON list of these and compares type against the
 * VideoContentType values, "1" for a topic and "2" for an @-mention.
 */
package com.solsanix.chat.entity;

import app.util2.StringUtils;

public class VideoContentItem {
    public String content;
    public String type;//1表示话题，2表示@
    public String relationNo;//关联ID，话题uno,或则用户ID


    public String getContent() {
        return content;
    }

    public String getRelationNo() {
        return relationNo;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRelationNo(String relationNo) {
        this.relationNo = relationNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "VideoContentItem{" +
                "content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", relationNo='" + relationNo + '\'' +
                '}';
    }

    public enum VideoContentType {
        topic("1"),
        at("2");

        VideoContentType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String value;


        /**
         * Returns the constant whose value equals the given code; any other code, such as "3",
         * falls back to topic.
         */
        public static VideoContentType getVideoContentType(String value) {
            for (VideoContentType item : values()) {
                if (StringUtils.isEqual(item.getValue(), value)) {
                    return item;
                }
            }
            return VideoContentType.topic;
        }

    }
}
