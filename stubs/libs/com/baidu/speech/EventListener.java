// Stand-in for Baidu's speech SDK (com.baidu.speech, the bdasr jar, not served): the listener of
// recogniser events ("asr.partial" with the partial text, ...).
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
