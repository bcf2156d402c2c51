/*
 * Empty subclass that takes all of UMTwitterReceiver's behaviour unchanged.
 */
package com.solsanix.chat.twitterapi;

import com.umeng.socialize.handler.UMTwitterReceiver;

public class TwitterShareReceiver extends UMTwitterReceiver {
}
