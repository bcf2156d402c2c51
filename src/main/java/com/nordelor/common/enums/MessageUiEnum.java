/*
 * The item type is the ordinal, so a constant added in the middle shifts every later type; me_rvc
 * has no other_ counterpart here.
 */
package com.nordelor.common.enums;

/** View types of the chat message list (the ordinal is the RecyclerView item type). */
public enum MessageUiEnum {
    common,
    common_btn,
    time,
    temp,
    withdraw,
    me_text,
    me_card,
    me_voice,
    me_image,
    me_video,
    me_file,
    me_rvc,
    me_share_video,
    me_share_commodity,
    me_share_condition,
    other_text,
    other_card,
    other_voice,
    other_image,
    other_video,
    other_file,
    other_share_video,
    other_share_commodity,
    other_share_condition
}
