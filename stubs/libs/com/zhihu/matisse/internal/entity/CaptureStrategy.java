// Stand-in for Matisse (com.zhihu.matisse): where a photo taken from the picker is stored (the
// FileProvider authority and whether the public Pictures folder is used).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
