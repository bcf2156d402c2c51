/*
 * Carries a list of ContentMessage objects in a public field; the list is stored by reference, not
 * copied.
 */
package app.im.message;

import com.nordelor.common.entity.ContentMessage;

import java.util.List;

public class MessageList {
    public List<ContentMessage> messages;

    public List<ContentMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ContentMessage> messages) {
        this.messages = messages;
    }
}
