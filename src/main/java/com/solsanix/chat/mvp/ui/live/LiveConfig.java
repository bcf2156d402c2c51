package com.solsanix.chat.mvp.ui.live;

/** The live module's push settings for the link-mic streamer. */
public class LiveConfig {
    /** Encode in software, which every device can. */
    public static final int PUSH_ENCODE_METHOD = 3;
    /** The streamer's low-power encode profile. */
    public static final int PUSH_ENCODE_PROFILE = 1;
}
