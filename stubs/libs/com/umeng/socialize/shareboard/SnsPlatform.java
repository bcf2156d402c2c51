// Stand-in for UMeng share's SnsPlatform (com.umeng.umsdk:share-core, not served): one share-board
// button, its shown word, key word and icon names.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public String mIcon;
    public String mGrayIcon;
}
