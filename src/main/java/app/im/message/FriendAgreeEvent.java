/*
 * Empty marker event; posting it on the EventBus carries no data.
 */
package app.im.message;

public class FriendAgreeEvent {
}
