/*
 * Watches edits to a SelectionEditText and keeps the spans in aitList matched to the text. It
 * recolours span text and tells an AitListener when @ is typed, when a topic changes or when the
 * state should reset. Android calls beforeTextChanged, onTextChanged and afterTextChanged in that
 * order; the first two save the edit into fields and the third hands them to onTextEdited.
 * insertEntity writes a chosen topic or @ entry into the text, using positions saved by
 * onTextEdited and onSelectionChange. Most edits the class makes itself run with suppressed set,
 * so onTextEdited ignores them.
 */
package chat.ait;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.utils.view.SelectionEditText;

import app.keyboard.KeyboardUtils;
import timber.log.Timber;
import app.util2.StringUtils;

/**
 * AIT (@ 和 # 话题) 编辑观察者。
 *
 *   - 监听文本变更，维护 {@link AitList} 中的 @/# 关系
 *   - 对外提供 {@link #insertEntity(AitOrTopicEntity)} 方法操作文本
 *   - 通过 {@link AitListener} 回调 UI 更新
 */

public class AitWatcher implements TextWatcher, SelectionEditText.OnSelectionChangeListener {

    /** 抑制标志：状态变更导致文本变化时，防止监听器反弹回调 */
    public boolean suppressed;

    /**
     * The constructor only registers this object as the field's selection listener; it never calls
     * addTextChangedListener, so adding it as a TextWatcher is left to the caller.
     */
    public SelectionEditText editText;


    /**
     * Last cursor bounds reported by onSelectionChange; insertEntity reads selStart to find the @
     * span being completed.
     */
    public int selStart ;
    public int selEnd ;


    /**
     * End of the last length-changing edit: start + count for insertions, start + before - count
     * for deletions. insertEntity uses it to find the topic being typed.
     */
    public int endPos;

    // 当前未使用
    public boolean pending = false;


    /** 监听器：回调 @ 输入、话题变化、状态重置 */
    public AitListener listener;

    // ── 文本变更快照（beforeTextChanged → onTextChanged → afterTextChanged 共享） ──
    public int changeStart;
    public boolean deleting;
    public int changeBefore;  // before 参数：删除的字符数
    public int changeCount;   // count 参数：插入的字符数  before>count 表示删除  before<count 表示添加



    public void setListener(AitListener listener) {
        this.listener = listener;
    }


    // ── AIT 列表 ──

    public  AitList aitList = new AitList();



    public AitWatcher(SelectionEditText editText) {
        this.editText = editText;


        // Cursor moves now reach onSelectionChange, which can collapse selections and reset
        // listener state.
        this.editText.setOnSelectionChangeListener(this);
    }

    public AitList getAitList() { return aitList; }


    /**
     * Rebuilds a topic's text after a deletion: it keeps the part before the edit, adds the
     * replacement text, then keeps the part after the removed range. For "#abc" at 2 with one
     * character removed at 4 (before 1, count 0, delete ""), the result is "#a" + "" + "c" =
     * "#ac". The edit must lie inside the content, or substring throws.
     */
    private  String deleteFromItem(AitOrTopicEntity item  ,  String delete , int start , int before , int count ) {
        // 计算相对位置
        String beforeChar =  item.getContent().substring(0, start - item.getStart());
        String afterChar =  item.getContent().substring( start  - item.getStart() +  before );

        Timber.d(   "【删除拼接前】：item %s ,startsub %s ,endSub %s,delete %s ,start %s" ,item.getContent(),beforeChar,afterChar,delete,start  );


        String newStr = beforeChar.concat(delete).concat(afterChar);

        Timber.d(   "【删除拼接后】%s" ,newStr );

        return newStr;
    }

    /**
     * Same splice for insertions: content up to the edit, then the typed text, then the content
     * after the replaced part. For "#ab" at 2 with "c" typed at 5 (before 0), the result is "#ab"
     * + "c" + "" = "#abc".
     */
    private  String insertIntoItem(AitOrTopicEntity item  ,  String insert , int start , int before , int count ) {

        // 计算相对位置
        int relPos1 = start - item.getStart();
        String beforeChar =  item.getContent().substring(0,   relPos1);

        // 计算相对位置  before = count   added
        int relPos2 = start - item.getStart() +  before  ;
        String afterChar =  item.getContent().substring( relPos2 );

        Timber.d(   "【拼接前】：item %s ,startsub %s ,endSub %s,join %s ,start %s" ,item.getContent(),beforeChar,afterChar,insert,start   );


        String newStr = beforeChar.concat(insert).concat(afterChar);


        Timber.d(   "【拼接后】%s" ,newStr );

        return newStr;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Timber.d("CharSequence %s,start %s,count %s,after %s,",s,start,count,after);

        deleting = count > after;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the text has already changed, using the start, before and count that
        // onTextChanged saved for this same edit.
        onTextEdited(s, changeStart, changeBefore, changeCount, deleting);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Timber.d("CharSequence %s,start %s,before %s,count %s,",s,start,before,count);
        changeStart = start;
        changeBefore = before;
        changeCount = count;
    }

    /**
     * 核心文本变更处理：维护 AitList 中所有 @/# 关系。
     */
    private void onTextEdited(Editable editable, int start, int before, int count, boolean deleting) {
        Timber.d("Editable %s,start %s,before %s,count %s, delete %s,",editable,start,before,count,deleting);
        // Edits made while suppressed is true stop here, so the replace and delete calls below are
        // not handled a second time as user input.
        if (suppressed) return;


        if( before > count ) {
            // 删除了字符
            endPos = start + before - count  ;
            AitOrTopicEntity item = aitList.findAt(endPos);
            // The replacement characters, read from the already changed text; empty for a plain
            // backspace.
            CharSequence delVal =  editable.subSequence(start,start +  count);

            if (item != null) {
                if (StringUtils.isEqual(item.getType(), VideoContentItem.VideoContentType.at.getValue())) {
                    Timber.d("删除整个@ ，%s",item);
                    // An @ span is deleted whole. removeItem shifts later spans itself, so this
                    // path returns before the shiftFrom below.
                    removeItem(item);
                    if (listener != null) listener.onAitRemoved();
                    return;
                } else if (StringUtils.isEqual(item.getType(), VideoContentItem.VideoContentType.topic.getValue())) {

                    String itemStr = deleteFromItem(item,delVal.toString() , start , before , count) ;
                    item.setContent(itemStr);
                    // 内容已变化，清除关联
                    item.setRelationNo(null);
                    // An empty topic is dropped. A topic cut down to "#" is also dropped and
                    // recoloured, but onTopicChanged still reports it with its start.
                    if (item.getContent().length() == 0) {
                        aitList.remove(item);
                        if (listener != null) listener.onAitRemoved();
                    }else if( item.getContent().equals("#")){
                        aitList.remove(item);
                        suppressed = true;
                        // One character is replaced by one, so no offsets change.
                        editText.getText().replace(item.getStart(), item.getStart() + 1, grayText(item.getContent()));
                        suppressed = false;
                        if (listener != null) listener.onTopicChanged( item.getContent(),item.getStart());
                    }else if( start == item.getStart() ){
                        // 从话题开头删除：整段恢复为普通颜色
                        suppressed = true;
                        // The span stays in the list with its shortened text; only its colour
                        // changes.
                        editText.getText().replace(item.getStart(), item.getStart() + item.getContent().length(), grayText(item.getContent()));
                        suppressed = false;

                    }else {
                         /** 删除了中间的某几个字符 **/
                        if (listener != null) listener.onTopicChanged( item.getContent(),item.getStart());
                    }



                }
            } else {
                // 普通文本删除
                if (listener != null) listener.onAitRemoved();
            }


            // Moves spans that start at or after the old end of the removed range by the change in
            // length. Deleting 2 characters at 3 (before 2, count 0) moves a span at 5 to 3.
            aitList.shiftFrom(start + before, count - before);





        }else  if( before == count ){
            // 没有数量变化，不处理
            return;
        }

        else {
            int end = start + count;
            // The inserted text covers start to start + count in the new text, and endPos keeps
            // that end for insertEntity.
            endPos = end;
            // If the counts no longer fit the current text, the whole insertion is ignored, with
            // no shifting.
            if (count > 0 && editable.length() >= end) {
                CharSequence charSequence = editable.subSequence(start, end);
                if (charSequence == null) return;

                // 查找紧邻前方或范围内的现有 Item
                AitOrTopicEntity item = aitList.findAt(start);

                // findAt(start) matches when the insertion point lies after a span's first
                // character and no later than its end. Typing right after "#ab" at 2 (start 5)
                // therefore lands in that span, while typing at 2 itself counts as outside it.
                if (item == null) {
                    // 不在任何 Item 范围内，只更新偏移
                    aitList.shiftFrom(start, count - before);
                } else {
                    boolean removeAfterShift = false;

                    // A typed space ends the span: the span's content stays unchanged, only the
                    // space is recoloured, and later spans still shift below.
                    if (" ".equals(charSequence.toString())) {
                        // 输入空格：空格恢复为普通颜色
                        suppressed = true;
                        editText.getText().replace(start, end, grayText(charSequence.toString()));
                        suppressed = false;
                        if (listener != null) listener.onAitRemoved();

                    } else {
                        // Taken when start + count - before equals the span's stored end. For a
                        // span at 2 of length 3, one character typed at 4 gives 4 + 1 - 0 = 5.
                        if( (end- before)  == item.getStart()+item.getContent().length() ) {
                            // 在 Item 尾部追加
                            switch (VideoContentItem.VideoContentType.getVideoContentType(item.getType())) {
                                case topic:
                                    item.setContent(insertIntoItem(item, charSequence.toString(), start, before, count));
                                    // 内容已变化，清除关联
                                    suppressed = true;
                                    item.setRelationNo(null);
                                    if (listener != null) listener.onTopicChanged( item.getContent(),item.getStart());
                                    suppressed = false;
                                    break;
                                case at:
                                    Timber.d("触发@尾部，一般不会如此 %s",item);
                                    break;
                            }

                        } else {
                            switch (VideoContentItem.VideoContentType.getVideoContentType(item.getType())) {
                                case topic:
                                    item.setContent(insertIntoItem(item, charSequence.toString(), start, before, count));
                                    suppressed = true;
                                    // Only the inserted characters are highlighted; the rest of
                                    // the topic keeps its existing colour.
                                    editText.getText().replace(start, end, highlightText(charSequence.toString()));
                                    suppressed = false;
                                    if (listener != null) listener.onTopicChanged( item.getContent(),item.getStart());
                                    break;
                                case at:
                                    suppressed = true;
                                    // 先更新内容，再移除该 item 并恢复普通颜色
                                    item.setContent(insertIntoItem(item, charSequence.toString(), start, before, count));
                                    // Removal waits until after shiftAfter, which finds later
                                    // spans by this item's list index and moves nothing once the
                                    // item has left the list.
                                    removeAfterShift = true;
                                    editText.getText().replace(item.getStart(), item.getStart() + item.getContent().length(), grayText(item.getContent()));
                                    suppressed = false;
                                    break;
                            }
                        }

                    }

                    // Every span listed after this one moves by the inserted length, whichever
                    // branch ran above.
                    aitList.shiftAfter(item, charSequence.length());
                    if (removeAfterShift) aitList.remove(item);
                }


                // 处理新输入的 @/#
                if (charSequence.toString().equals("#")) {
                    // 如果不在现有 Item 范围内，创建话题
                    if (item == null) {
                        // Only a marker typed outside every span becomes a new span. It is added
                        // after the shift above, so its own start is not moved. A marker typed
                        // inside a span still fires the callback.
                        aitList.addEntity(charSequence.toString(), VideoContentItem.VideoContentType.topic.getValue(), null, start);
                    }
                    if (listener != null) listener.onTopicChanged(charSequence.toString(),  start);
                } else if (charSequence.toString().equals("@")) {
                    // 如果不在现有 Item 范围内，创建@
                    if (item == null) {
                        aitList.addEntity(charSequence.toString(), VideoContentItem.VideoContentType.at.getValue(), null, start);
                    }
                    if (listener != null) listener.onAtTyped();
                }
            }
        }

    }


    // ── 内部操作方法 ──

    private void removeItem(AitOrTopicEntity item) {
        // shiftAfter finds later spans by this item's list position, so it must run before remove.
        // After a one-character backspace the text already lacks one character of the span.
        // Deleting length - 1 characters from its start removes the rest, and a shift of minus the
        // full length covers both deletions.
        suppressed = true;
        aitList.shiftAfter(item, -item.getContent().length());
        aitList.remove(item);
        editText.getText().delete(item.getStart(), item.getStart() + item.getContent().length() - 1);
        suppressed = false;
    }



    private SpannableString grayText(String text) {
        SpannableString ss = new SpannableString(text);
        // SPAN_INCLUSIVE_INCLUSIVE makes the colour spread over text later typed at either edge of
        // the span.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    public SpannableString highlightText(String text) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FCCF3B")),
                0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * 选中话题/AIT 后，把内容写入编辑器并更新 AitList
     */
    public void insertEntity( AitOrTopicEntity message) {
        //处理话题内容
        if (StringUtils.isEqual(VideoContentItem.VideoContentType.topic.getValue(), message.getType())) {
            suppressed = true;
            // endPos from the last edit locates the topic being typed; if no topic span is found
            // there, nothing is written.
            AitOrTopicEntity aitOrTopicEntity = aitList.findAt(endPos);
            // The old text is swapped for the chosen content, and later spans move by the length
            // difference: "#ca" replaced by "#cats" moves them by 2. A space is then appended, and
            // they move by 1 more.
            if (aitOrTopicEntity != null && VideoContentItem.VideoContentType.topic.getValue().equals(aitOrTopicEntity.getType())) {
                //插入的字符替换选中的字符
                editText.getText().replace(aitOrTopicEntity.getStart(), aitOrTopicEntity.getContent().length() + aitOrTopicEntity.getStart(), highlightText(message.getContent()));
                //偏移量按替换前后的长度差计算
                int delta = message.getContent().length() - aitOrTopicEntity.getContent().length();
                //更新话题内容
                aitOrTopicEntity.setContent(message.getContent());
                aitOrTopicEntity.setRelationNo(message.getRelationNo());
                //偏移 变更位置
                aitList.shiftAfter(aitOrTopicEntity, delta);
                aitOrTopicEntity.setContent(message.getContent());
                KeyboardUtils.lock(editText);
                KeyboardUtils.unlock(editText);

                //追加空格
                editText.getText().insert(aitOrTopicEntity.getStart() + aitOrTopicEntity.getContent().length(), grayText(" "));
                aitList.shiftAfter(aitOrTopicEntity, 1);
            }
            suppressed = false;
        }
        //处理ait
        else if (StringUtils.isEqual(VideoContentItem.VideoContentType.at.getValue(), message.getType())) {

            suppressed = true;
            // With a "@" typed at 3 and the cursor at 4, findAt(4) returns the one-character "@"
            // span at 3; if no span is found, nothing is written.
            AitOrTopicEntity aitOrTopicEntity = aitList.findAt(selStart);
            if (aitOrTopicEntity != null) {

                //移除最后一个字符
                aitOrTopicEntity.setContent("" + aitOrTopicEntity.getContent().substring(0, aitOrTopicEntity.getContent().length() - 1));

                // 当前游标位置
                message.setStart(selStart - 1);

                //替换第一个字符为选中的ait
                editText.getText().replace(selStart - 1, selStart, highlightText(message.getContent()));

                // The chosen entry becomes its own span at selStart - 1. If the old "@" span also
                // starts there, addSorted puts the new span before it, and the emptied old span is
                // then dropped.
                aitList.addSorted(message);

                if (aitOrTopicEntity.getContent().length() == 0) {
                    aitList.remove(aitOrTopicEntity);
                }
                // One character was replaced by the whole content, so later spans move by its
                // length minus one: "@Ann" moves them by 3.
                aitList.shiftAfter(message, message.getContent().length() - 1);

                // suppressed is cleared before the space insert, so that insert goes through
                // onTextEdited like typed text.
                suppressed = false;

                //追加空格
                editText.getText().insert(selStart, grayText(" "));




            }
            suppressed = false;
        }

        KeyboardUtils.unlock(editText);

    }


    @Override
    public void onSelectionChange(int selStart, int selEnd) {
        this.selStart = selStart;
        this.selEnd = selEnd;


        // 禁止用户拖动光标选中内容，强制把光标放到选区末尾
        if (selStart != selEnd) {
            // A range selection is collapsed to its end, and the rest of the check is skipped for
            // this call.
            editText.setSelection( selEnd, selEnd);
            return;
        }


        AitOrTopicEntity startEntity =  aitList.findAt(selStart);
        aitList.findAt(selEnd);

        // Placing the cursor outside every item, other than at 0 or just after a "#", resets listener
        // state.
        if( startEntity == null &&  selStart > 0  ) {

            Editable editable = editText.getText();
            if( editable != null ) {
                // selStart equals selEnd here, so this reads exactly the one character before the
                // cursor.
                String lastStr = editable.toString().substring( selStart - 1 , selEnd);
                if (!StringUtils.isEqual( lastStr, "#")) {
                    if (listener != null) {
                        listener.onAitRemoved();
                    }
                }
            }
        }


    }
}
