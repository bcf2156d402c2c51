/*
 * Keeps the @ and # spans of the edit box in a list ordered by start offset, and AitWatcher
 * updates the list on every edit. Spans enter through addSorted, so list order matches text order.
 * shiftAfter depends on that order to move every span listed after a given one, while shiftFrom
 * moves spans by offset instead. findAt maps an edit or cursor position to the span it falls
 * inside.
 */
package chat.ait;

import java.util.ArrayList;
import java.util.List;

public class AitList {


    public List<AitOrTopicEntity> aitandTopics = new ArrayList<>();


    public List<AitOrTopicEntity> getItems() {
        return aitandTopics;
    }

    public void clear() {
        aitandTopics.clear();
    }


    public void remove(AitOrTopicEntity item) {
        aitandTopics.remove(item);
    }

    /**
     * 查找包含 pos 的 Item
     */
    public AitOrTopicEntity findAt(int pos) {
        // A span matches positions after its first character, up to just past its last one: "#ab"
        // at 5 matches 6, 7 and 8 but not 5. The first match in list order wins, and null means
        // none matched.
        for (AitOrTopicEntity item : aitandTopics) {
            if (pos > item.getStart()
                    && pos <= item.getStart() + item.getContent().length()) {
                return item;
            }
        }
        return null;
    }

    public int indexOf(AitOrTopicEntity item) {
        return aitandTopics.indexOf(item);
    }

    /**
     * 新建一个 AitOrTopicEntity 并按 start 升序插入列表
     */
    public AitOrTopicEntity addEntity(String content, String type, String relationNo, int start) {
        AitOrTopicEntity entity = new AitOrTopicEntity();
        entity.setType(type);
        entity.setContent(content);
        entity.setRelationNo(relationNo);
        entity.setStart(start);
        return addSorted(entity);
    }

    /**
     * 按 start 升序插入列表
     */
    public AitOrTopicEntity addSorted(AitOrTopicEntity entity) {
        // The new span goes before the first one whose start is equal or greater, so it comes
        // ahead of spans with the same start. On an empty list, or with a larger start than all
        // others, it is appended.
        for (int i = 0; i < aitandTopics.size(); i++) {
            if (aitandTopics.get(i).getStart() >= entity.getStart()) {
                aitandTopics.add(i, entity);
                return entity;
            }
        }
        aitandTopics.add(entity);
        return entity;
    }

    /**
     * entity 之后的所有 Item，start 按 delta 偏移
     */
    public void shiftAfter(AitOrTopicEntity entity, int delta) {
        // indexOf compares by identity, since equals isn't overridden. An entity not in the list
        // gives -1, so idx is 0 and nothing moves.
        int idx = aitandTopics.indexOf(entity) + 1;
        if (idx <= 0) return;
        for (int i = idx; i < aitandTopics.size(); i++) {
            aitandTopics.get(i).setStart(aitandTopics.get(i).getStart() + delta);
        }
    }

    /**
     * start >= afterStart 的所有 Item，start 按 delta 偏移
     */
    public void shiftFrom(int afterStart, int delta) {
        for (AitOrTopicEntity item : aitandTopics) {
            // Items starting at or after afterStart move. With afterStart 4 and delta 2, an item
            // starting at 4 moves to 6.
            if (item.getStart() >= afterStart) {
                item.setStart(item.getStart() + delta);
            }
        }
    }

}
