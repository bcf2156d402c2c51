/*
 * Wraps values in Entry objects that carry a priority and keeps them in a linked list sorted from
 * highest to lowest priority. The list view, through get and size, exposes only the wrapped
 * values.
 */
package app.nav.callback;

import java.util.AbstractList;
import java.util.LinkedList;
import java.util.ListIterator;

public class PriorityList<T> extends AbstractList {
    public final int maxSize;
    public final LinkedList<Entry<T>> items;

    public PriorityList() {
        this(0);
    }

    public PriorityList(int size) {
        this.items = new LinkedList();
        this.maxSize = size;
    }

    public static class Entry<T> {
        public T value;
        public int priority;

        public Entry(T val, int pri) {
            this.value = val;
            this.priority = pri;
        }

        public static Object getValue(Entry entry) {
            return entry.value;
        }

        public static int getPriority(Entry entry) {
            return entry.priority;
        }
    }

    // Keeps entries ordered by descending priority; equal priorities keep insertion order
    public boolean insertSorted(T item, int prio) {
        Entry<T> ent = new Entry(item, prio);
        if (this.items.isEmpty()) {
            this.items.add(ent);
            return true;
        } else {
            // Scans for the first entry with a strictly lower priority, and previous() steps back
            // over it so that add() inserts ahead of it. Example: adding 4 to [5,3,3] gives
            // [5,4,3,3]. Adding 3 finds nothing lower and is appended, giving [5,3,3,3]; every
            // path returns true.
            ListIterator it = this.items.listIterator();
            while (it.hasNext()) {
                if (Entry.getPriority((Entry) it.next()) < prio) {
                    it.previous();
                    it.add(ent);
                    return true;
                }
            }
            this.items.addLast(ent);
            return true;
        }
    }

    @Override
    public T get(int index) {
        return (T) Entry.getValue(this.items.get(index));
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
