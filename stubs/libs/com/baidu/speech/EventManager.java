// Stand-in for Baidu's speech SDK (com.baidu.speech, the bdasr jar, not served): the recogniser's
// command channel. Speech recognition is a cloud engine that is not rebuilt: commands are taken and
// no result is ever reported.
package com.baidu.speech;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {
    final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Does nothing, so listeners never get an event, unlike Baidu's recogniser.
     */
    public void send(String name, String params, byte[] data, int offset, int length) {
    }
}
