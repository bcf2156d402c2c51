// Stand-in for XPush's pass-through message (see com.xuexiang.xpush.XPush); the app reads none of it.
package com.xuexiang.xpush.entity;

import java.io.Serializable;

/**
 * Carries nothing in this stub, unlike XPush's message with its content and extras.
 */
public class XPushMsg implements Serializable {
}
