package chat.mention;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All places where one key's prefix text appears in the input, each kept as an inclusive [start,
 * end] range in insertion order.
 */
public class MentionRecord {

    /**
     * Both ends are inclusive. A range is closed once text is inserted or deleted inside it;
     * closed ranges no longer count as the mention.
     */
    public static class MentionRange {
        public int start;
        public int end;
        /** true = 该 range 已被关闭（当前不接收新字符） */
        public boolean closed = false;

        public MentionRange(int start, int end) {
            this.start = start;
            this.end   = end;
        }
    }

    public int    type;    // 1:topic  2:at

    public String prefix;  // "@" + 插入的内容

    /**
     * 按插入顺序排列的 range 列表
     */
    public List<MentionRange> ranges = new ArrayList<>();

    public MentionRecord(String prefix, int type) {
        this.prefix = "@" + prefix;
        this.type   = type;
    }

    /**
     * 新建一个 range（start 到 start + prefix 长度 - 1），加入 ranges 列表末尾。
     */
    public MentionRange addRange(int start) {
        // The end is inclusive. For example, prefix "@Tom " (5 chars) added at start 5 gives the
        // range 5..9.
        int end = start + prefix.length() - 1;
        MentionRange r = new MentionRange(start, end);
        ranges.add(r);
        return r;
    }

    /**
     * 找到 end == textPos-1 且尚未 closed 的 range（即光标就在它末尾的那个）
     */
    public MentionRange findRangeEndingAt(int textPos) {
        // textPos is a cursor, so it sits after the char it follows. Range 5..9 matches cursor 10.
        int eatPos = textPos - 1;
        for (MentionRange r : ranges) {
            if (!r.closed && r.end == eatPos) return r;
        }
        return null;
    }

    /**
     * 是否存在尚未 closed 的 range
     */
    public boolean hasOpenRange() {
        // An empty record reports no open range, so MentionMap drops it on the next edit.
        if( ranges.size() ==0 ) return false;
        for (MentionRange r : ranges) {
            if (!r.closed) return true;
        }
        return false;
    }

    /**
     * 文本在 textPos 处插入了 inserted：
     *  - start < textPos <= end 的 range：end 右移，同时关闭它
     *  - start >= textPos 的 range：整体右移
     */
    public void shiftForInsert(int textPos, String inserted) {
        if (inserted == null) return;
        int len = inserted.length();

        for (MentionRange r : ranges) {
            // Only inserts strictly after start and up to end grow and close a range. An insert at
            // start shifts the whole range, and one at end+1 leaves it untouched.
            if (    textPos > r.start  && textPos <=  r.end ) {
                r.end += len;
                r.closed = true;
            }else if(  textPos <=  r.start ){
                r.start += len;
                r.end += len;
            }
        }
    }

    /**
     * 从 textPos 向左删除了 deleted 个字符（文本从 textPos-deleted 到 textPos)：
     *  - start < textPos 且 textPos-deleted <= start：从 ranges 中移除
     *  - start < textPos 且 textPos-deleted <= end：缩短 end，并关闭
     *  - start >= textPos：整体左移
     */
    public void shiftForDelete(int textPos, int deleted) {
        // s is the first removed index. For example, textPos 10 with deleted 3 removes chars 7..9.
        int s = textPos - deleted;

        Iterator<MentionRange> it = ranges.iterator();
        while (it.hasNext()) {
            MentionRange r = it.next();



            if (  textPos  > r.start ) {
                // The deleted span reaches the range's start, so the whole range is dropped.
                if( s <=  r.start  ){
                     it.remove();
                     continue;
                } else if( s <= r.end ){
                    r.closed = true;
                    // 范围被截短
                    r.end -= deleted;
                }

            }

            // Ranges at or after textPos move left by the full count. Ranges wholly before s stay
            // as they are.
            if (  textPos <= r.start ) {
                // 整个 range 向左平移
                r.start -= deleted;
                r.end   -= deleted;
            }




        }
    }

    /**
     * 取该 record 中所有 open range 的最小 start，没有则返回 -1
     */
    public int firstOpenStart() {
        // -1 means "none", since text positions are never negative. Closed ranges are ignored.
        int min = -1;
        for (MentionRange r : ranges) {
            if (!r.closed) {
                if (min == -1 || r.start < min) min = r.start;
            }
        }
        return min;
    }
}
