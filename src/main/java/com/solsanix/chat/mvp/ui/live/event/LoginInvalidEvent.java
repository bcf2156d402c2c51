/*
 * Marker class with no fields; only the type of an instance carries meaning.
 */
package com.solsanix.chat.mvp.ui.live.event;

public class LoginInvalidEvent {
}
