/*
 * Handles the confirm action of the forward dialog. It sends the pending message to the session
 * chosen in the picker, then closes the picker screen with a success result.
 */
package app.friend.listener;

import android.app.Activity;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.mvp.ui.activity.friend.ForwardUserActivity;

import app.view.ShareSessionListener;
import app.util2.StringUtils;

public class ForwardUserCallback implements ShareSessionListener {
    private final ForwardUserActivity activity;
    private final SessionEntity entity;

    public ForwardUserCallback(ForwardUserActivity activity, SessionEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onConfirm(String input) {
        // An empty dialog input is passed on as null, so the message goes out with no extra text.
        // The session number and object type come from the entity picked on this screen.
        ForwardUserActivity.sendMessageVia(
                activity,
                entity.getSessionNo(),
                entity.getObjectType(),
                StringUtils.isEmpty(input) ? null : input
        );
        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
