/*
 * Tracks mentions inserted into an input field as ranges in a MentionMap and keeps them aligned as
 * the text changes. insertMention and onFriendPicked both go through applyMention. applyMention
 * has the MentionListener write the text while suppressed is set, shifts the existing ranges, then
 * records the new one. The TextWatcher callbacks save each change, and afterTextChanged passes it
 * to onTextEdited. onTextEdited either removes a whole mention on a single-character backspace
 * right after it, or shifts the ranges.
 */
package chat.mention;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.nordelor.common.entity.FriendEntity;

import timber.log.Timber;

import java.util.List;
import java.util.Map;

/**
 * 维护输入框中 @ 提及的 TextWatcher：
 *  - 选中后插入 "@内容 " 并记录其 range
 *  - 退格删除到 range 末尾时整体删除该 mention
 *  - 其他文本插入 / 删除时平移或关闭已有 range
 */
public class MentionWatcher implements TextWatcher {

    public MentionMap mentions = new MentionMap();
    public MentionListener listener;
    public  int cursor       ;           // 最后一次文本变化后的光标位置

    public MentionWatcher(MentionListener listener) {
        this.listener = listener;
    }


    public MentionWatcher() {}
    public void setListener(MentionListener listener){
        this.listener = listener;
    }


    /**
     * 通过 listener 修改文本期间为 true，避免 TextWatcher 回调反弹
     */
    public  boolean suppressed = false;


    public  int changeStart;
    public  int oldCount;
    public  int newCount;
    public  boolean deleting;

    /**
     * 外部选中后调用，插入 "@" + topContent + " "，类型为 1。
     *
     * @param topKey          唯一键
     * @param topContent      要插入的内容（不含 @）
     * @param cursorPos       光标位置
     */
    public void insertMention( String topKey, String topContent, int cursorPos) {
        // Kind 1 is MentionKind.TOPIC, and the inserted text starts with "@".
        applyMention( topKey, topContent, 1, cursorPos, true);
    }


    public void reset(){
        mentions.clear();
        suppressed  = false;
        cursor = 0;
    }

    private void applyMention(String key, String contentToIns, int type, int cursorPos,boolean atContain) {
        // The trailing space becomes part of the stored prefix, so "Ann" gives prefix "@Ann " and
        // a five-character range.
        contentToIns += " ";

        String inserted =  atContain ? "@" + contentToIns :contentToIns;
        // 先插文本（onInsert 回调里会检测到 suppressed），再更新 mentions 偏移
        if (listener != null) {
            suppressed = true;
            listener.onRangeInserted(inserted, cursorPos, inserted.length());
            suppressed = false;
        }


        mentions.onInsert(cursorPos, inserted);

        // 再把新 range 加入，避免被上面的 onInsert 平移
        cursorPos = atContain  ? cursorPos : cursorPos-1 ;

        // Without "@" in the inserted text, the range starts one position earlier to cover the "@"
        // already typed: "Ann " inserted at 4 gives a range from 3 to 7.
        mentions.addMention( key,  contentToIns, type, cursorPos);
    }

    // ═══════════════════════════════════════════════════════
    //  公共 API —— 状态查询
    // ═══════════════════════════════════════════════════════

    public  List<String> getAtKeys(){
        return mentions.getAtKeys();
    }

    public String getAtKeysJoined(){

        return mentions.getAtKeysJoined();
    }

    public String getTopicKey(){

        return mentions.findTopicKey();
    }

    // ═══════════════════════════════════════════════════════
    //  内部实现
    // ═══════════════════════════════════════════════════════

    private boolean removeMentionAt(int cursor, int deletedCount) {
        if (deletedCount != 1) return false;  // 只处理单个字符删除

        // Only an open range ending right before cursor matches. With a range from 3 to 7 and
        // cursor 8, the listener is asked to remove 5 characters from 3. onDelete(8, 5) then drops
        // that range, since 8 - 5 <= 3.
        MentionRecord.MentionRange r = mentions.findRange(cursor);
        if (r == null) return false;

        int matchStart = r.start;
        int charsToDelete = cursor - matchStart;



        if (listener != null) {
            suppressed = true;
            listener.onRangeRemoved(matchStart, charsToDelete);
            suppressed = false;
        }

        mentions.onDelete(cursor, charsToDelete);
        return true;
    }

    private void onTextEdited(Editable editable, int start, int count, boolean deleting) {
        // 记录最后的光标位置
        if( deleting ){
            // Updated before the suppressed check, so text written by applyMention also moves
            // cursor.
            cursor = start;
        }else {
            cursor = start + count;
        }

        if( suppressed ) return;



        if(  deleting  ){
            // The position just past the removed text in the old text, which is the form
            // removeMentionAt and MentionRecord.shiftForDelete expect.
            int cusror = start + count;
            if (    removeMentionAt(cusror, count)   ){
                 return;
            }
            mentions.onDelete(cusror, count);
        }else {
            if( count > 0 ) {

                /**  复制 粘贴 的时候  出现 不匹配 的情况     **/
                if( editable.length() >= (start+count) ){
                    CharSequence charSequence = editable.subSequence(start, start+count);
                    if( charSequence == null  ){
                        return;
                    }

                    if( charSequence.toString().equals("@") ){

                        onAtDetected();
                    }


                    // Runs for every insertion, a typed "@" included. It shifts ranges at or after
                    // start and closes any range the new text lands inside.
                    mentions.onInsert(start, charSequence.toString());

                }
            }

        }
    }

    /** 输入了 @ 字符 */
    public void onAtDetected() {

        Timber.d("检测到@字符");
    }

    public Map<String, MentionRecord> getMentions() {

        return mentions.getRecords();

    }

    /**
     * 移除文本中 key 对应 prefix 的所有出现
     * @param text 输入的原始文本
     * @param key  mention 的唯一标识
     * @return 去掉提及内容后的新文本，若 key 不存在则返回原文本
     */
    public String stripMention(String text, String key) {
        MentionRecord record = mentions.getRecord(key);
        if( record != null ) {
            // String.replace removes every occurrence of the prefix, including plain text that
            // happens to match it.
            return text.replace( record.prefix, "");
        }
        return text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        deleting = count > after;
        /**
         * 核心监听 text 的情况
         *   start        =  目前 编辑/移动光标 到的位置
         *   before     = 删除的长度
         *   count        = 添加 新的字符
         */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        oldCount = before;
        newCount = count;


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passes the removed count for deletions and the added count otherwise; deleting was set
        // in beforeTextChanged for this same edit.
        onTextEdited(s, changeStart, deleting ? oldCount :  newCount,  deleting);

    }


    public void onFriendPicked(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10:
                // -1 is Activity.RESULT_OK. The picked friend's user number becomes the key and
                // the nickname the text, as kind 2 (MentionKind.AT), inserted without "@" because
                // one was already typed.
                if (resultCode == -1) {
                    FriendEntity message = data.getParcelableExtra("requestReturn");
                      applyMention(message.getUserNo(), message.getNickName(), 2, cursor, false);
                }
        }

    }


}
