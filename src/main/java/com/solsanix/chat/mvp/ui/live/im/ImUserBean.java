package com.solsanix.chat.mvp.ui.live.im;

/** The user of a private chat whose messages an offline or roaming message event carries. */
public class ImUserBean {
}
