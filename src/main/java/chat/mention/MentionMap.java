/*
 * Groups mention ranges by key; each MentionRecord holds a "@"-prefixed text, a kind and the
 * ranges it occupies. MentionWatcher adds ranges through addMention and calls onInsert or onDelete
 * on every edit. Those calls shift the ranges and drop any record left with no open range. The
 * query methods read only AT or TOPIC records that still have an open range. The map is a HashMap,
 * so key order is unspecified in every loop.
 */
package chat.mention;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MentionMap {

    public Map<String, MentionRecord> records = new HashMap<>();

    /**
     * 为 key 对应的 record 新增一个 range，record 不存在时先创建
     *
     * @param key              mention 的唯一键
     * @param contentToIns     插入的内容（不含 @ 前缀）
     * @param type             MentionKind.TOPIC / MentionKind.AT
     * @param textPos          range 的起始位置
     */
    public void addMention(String key, String contentToIns,
                           int type, int textPos) {
        // A repeated key reuses its record: the first content and kind are kept, and only a new
        // range at textPos is added.
        MentionRecord record = records.get(key);
        if (record == null) {
            record = new MentionRecord(contentToIns, type);
            records.put(key, record);
        }

        record.addRange(textPos);
    }


    public java.util.List<String> getAtKeys(){
        java.util.List<String> atList = new ArrayList<>() ;
        for (String key : records.keySet()) {
            MentionRecord record = records.get(key);
            if ( record.type == MentionKind.AT && record.hasOpenRange() ) {
                atList.add(key);
            }
        }
        return atList;
    }

    public String getAtKeysJoined(){

        StringBuilder stringBuilder = new StringBuilder();

        for (String key : records.keySet()) {
            MentionRecord record = records.get(key);
            if ( record.type == MentionKind.AT && record.hasOpenRange() ) {
                stringBuilder.append(key).append(",");
            }
        }

        // Drops only the trailing comma, so keys a and b give "a,b"; with no match the result is
        // the empty string.
        if( stringBuilder.lastIndexOf(",")>=0 ) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        }
        return stringBuilder.toString();
    }

    public String findTopicKey() {

        String bestKey = null;
        int minStart = -1;

        for (String key : records.keySet()) {
            MentionRecord rec = records.get(key);
            if(  ! rec.hasOpenRange()) continue;
            if( rec.type == MentionKind.TOPIC ){
                int fs = rec.firstOpenStart();
                if (fs == -1) continue;

                // The strict < keeps the first key found among topics sharing the smallest start,
                // and which one that is depends on hash order.
                if (minStart == -1 || fs < minStart) {
                    minStart = fs;
                    bestKey = key;
                }
            }
        }
        return bestKey;
    }

    /* ── 清空 ── */
    public void clear() {
        records.clear();
    }

    /* ── getter ── */
    public Map<String, MentionRecord> getRecords() {
        return records;
    }

    public MentionRecord getRecord(String contentToIns) {
        return records.get(contentToIns);
    }

    /* ── 根据光标位置找匹配的 open range（Backspace 判断用） ── */
    public MentionRecord.MentionRange findRange(int pos) {
        for (String key : records.keySet()) {
            MentionRecord rec = records.get(key);
            // A range matches when it is open and ends at pos - 1, meaning the cursor sits right
            // after its last character.
            MentionRecord.MentionRange r = rec.findRangeEndingAt(pos);
            if (r != null) return r;
        }
        return null;
    }

    /* ── 文本插入后调用 ── */
    public void onInsert(int start, String insStr) {
        Iterator<String> it = records.keySet().iterator();
        while (it.hasNext()) {
            String   key = it.next();
            MentionRecord rec = records.get(key);
            rec.shiftForInsert(start, insStr);
            if (!rec.hasOpenRange()) {
                // Iterator.remove lets records leave the map during the loop without a
                // ConcurrentModificationException.
                it.remove();
            }
        }
    }

    /* ── 文本删除后调用 ── */
    public void onDelete(int cursor, int count) {
        Iterator<String> it = records.keySet().iterator();
        while (it.hasNext()) {
            String   key = it.next();
            MentionRecord rec = records.get(key);
            rec.shiftForDelete(cursor, count);
            if (!rec.hasOpenRange()) {
                it.remove();
            }
        }
    }
}
