/*
 * Holds items in insertion order with an optional cap, and offer reports whether an item was kept,
 * filled the queue or was dropped.
 */
package app.stats;

import java.util.LinkedList;

public class BoundedQueue<R> implements Stage {
	
    public int capacity;
    public LinkedList<R> items;

	public BoundedQueue(int capacity) {
        this.capacity = capacity;
        items = new LinkedList<R>();
	}
	
	public LinkedList<R> getItems(){
	    return items;
	}
	
	// -1: unlimited size
	// returns 0 when accepted, 1 when the queue became full, 2 when over capacity (item dropped)
	public int offer(R item) {
	    items.add(item);
	    if(capacity == -1) return 0;
	    if (items.size() == capacity) return 1;
	    // With capacity 2, a third offer grows the list to 3, so that same new item is removed
	    // from the end and 2 is returned.
	    if (items.size() > capacity) {
	        items.removeLast();
	        return 2;
	    }
	    return 0;
	}
	
    static class UnboundedQueue<R> extends BoundedQueue<R> {
        public UnboundedQueue() {
            super(-1);
        }
        public UnboundedQueue(int byteLength) {
            super(byteLength);
        }
    }
    static class CappedQueue<R> extends BoundedQueue<R> {
        public CappedQueue(int capacity) {
            super(capacity);
        }
    }
    
    static class ClearableQueue<R> extends BoundedQueue<R> {
        public ClearableQueue(int capacity) {
            super(capacity);
        }

        /**
         * Swaps in a new list, so a list taken earlier from getItems keeps the old items.
         */
        public void clear() {
            items = new LinkedList<R>();
        }
    }
}
