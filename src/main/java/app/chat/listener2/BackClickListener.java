/*
 * Closes the host screen when the toolbar back icon is tapped, finishing the fragment's context
 * only if that context is an Activity; otherwise the tap does nothing.
 */
package app.chat.listener2;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener{
    public final ChatMessageFragment owner;

    public BackClickListener(ChatMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ChatMessageFragment.getContext(owner) instanceof Activity) {
            ((Activity) ChatMessageFragment.getAppContext(owner)).finish();
        }
    }

}
