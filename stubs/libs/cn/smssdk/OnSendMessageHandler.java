// Stand-in for Mob SMSSDK's OnSendMessageHandler (see SMSSDK): asked before a code is sent; true
// stops the sending.
package cn.smssdk;

public interface OnSendMessageHandler {
    boolean onSendMessage(String phone, String country);
}
