/*
 * Builds and shows AppCompat popup menus. createMenu shows any menu resource and uses reflection
 * to force its icons on. createFullChatMenu shows the chat message menu and hides items based on
 * the message's age, delivery state, sender, content type and the chat type. createSessionMenu
 * shows the session menu unchanged. Each method shows the menu before returning it, so callers
 * only attach listeners.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.th_im_lib.bean.MessageType;

import app.util2.StringUtils;

import java.lang.reflect.Field;

public class PopupMenuHelper {

    /**
     * The restricted-API lint warning is suppressed because MenuPopupHelper.setForceShowIcon is
     * internal to AppCompat.
     */
    @SuppressLint("RestrictedApi")
    public static PopupMenu createMenu(Context context, View anchorView, int layoutId) {
        PopupMenu popupMenu = new PopupMenu(context, anchorView);
        popupMenu.getMenuInflater().inflate(layoutId, popupMenu.getMenu());
        // The menu is shown before the reflection step, and it stays shown even if that step
        // fails.
        popupMenu.show();
        // Reach the hidden "mPopup" helper so that menu icons are shown
        try {
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mPopup = (MenuPopupHelper) field.get(popupMenu);
            mPopup.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return popupMenu;
    }

    /**
     * Same as createFullChatMenu with isDontForward false, so messages from other users never keep
     * the forward item.
     */
    public static PopupMenu createChatMenu(Context context, View anchorView, ContentMessage message, int type) {
        return createFullChatMenu(context, anchorView, message, type, false);
    }

    public static PopupMenu createFullChatMenu(Context context, View anchorView, ContentMessage message, int type, boolean isDontForward) {
        PopupMenu popupMenu = new PopupMenu(context, anchorView);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_chat_ui, popupMenu.getMenu());
        // The window is two minutes (120000 ms): a message sent 90000 ms ago passes and one sent
        // 150000 ms ago fails.
        boolean canDelete = (System.currentTimeMillis() - message.getSendDate()) < (1000 * 60 * 2);
        // Counts as successful only when the status report equals the success ordinal and a server
        // message id exists.
        boolean success = (message.getStatusReport() == MessageStatusEnum.success.ordinal() && message.getMsgId() != null);
        boolean isMe = StringUtils.isEqual(message.getFromNo(), CommonEntity.getInstance().getUserNo());
        // Forward stays visible only if the message is recent, successful and either sent by the
        // current user or isDontForward is true.
        if (!canDelete || !success || (!isMe && !isDontForward)) {
            popupMenu.getMenu().findItem(R.id.forward).setVisible(false);
        }
        // Copy is offered only for text content.
        if (message.getContentType() != MessageContentType.TEXT.getMsgContentType()) {
            popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
        }

        // In a stranger chat of this type, transmit and more are both hidden.
        if (type == MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
            popupMenu.getMenu().findItem(R.id.transmit).setVisible(false);
            popupMenu.getMenu().findItem(R.id.more).setVisible(false);
        }

        popupMenu.show();
        return popupMenu;
    }

    public static PopupMenu createSessionMenu(Context context, View anchorView, SessionEntity entity) {
        PopupMenu popupMenu = new PopupMenu(context, anchorView);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_session_ui, popupMenu.getMenu());
        popupMenu.show();

        return popupMenu;
    }

}
