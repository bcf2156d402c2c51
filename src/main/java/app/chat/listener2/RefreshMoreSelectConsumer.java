/*
 * Receives the result of deleting selected messages and, whatever Boolean arrives, calls
 * refreshMoreSelect(false) on the chat fragment through the delete callback's owner.
 */
package app.chat.listener2;

import io.reactivex.functions.Consumer;

public class RefreshMoreSelectConsumer implements Consumer<Boolean> {

    public final DeleteSelectedMessagesCallback owner;

    public RefreshMoreSelectConsumer(DeleteSelectedMessagesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        owner.owner.refreshMoreSelect(false);
    }
}
