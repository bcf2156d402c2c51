// Stand-in for UMeng share's SHARE_MEDIA (com.umeng.umsdk:share-core, not served): the platform of a
// share-board button; the app's own buttons have none.
package com.umeng.socialize.bean;

/**
 * Has no constants in this stub, unlike UMeng's enum of share platforms.
 */
public enum SHARE_MEDIA {
}
