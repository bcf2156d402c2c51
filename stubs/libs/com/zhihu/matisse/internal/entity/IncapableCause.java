// Stand-in for Matisse (com.zhihu.matisse): why a filter refuses an item, shown to the user.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public final String mMessage;

    public IncapableCause(String message) {
        mMessage = message;
    }
}
