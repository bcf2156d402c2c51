/*
 * Holds one comment entity, which stays null until setCommentEntity is called because no
 * constructor sets it.
 */
package com.solsanix.chat.bean;

import com.solsanix.chat.circle.CommentEntity;

public class ContentTextClickSpanMessage {

    public CommentEntity mCommentEntity;

    public CommentEntity getCommentEntity() {
        return mCommentEntity;
    }

    public void setCommentEntity(CommentEntity commentEntity) {
        mCommentEntity = commentEntity;
    }
}
