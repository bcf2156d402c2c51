package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import b.c.e.a.s_2;
import b.c.f.W;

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

    @SuppressLint("RestrictedApi")
    public static W createMenu(Context context, View anchorView, int layoutId) {
        W popupMenu = new W(context, anchorView);
        popupMenu.e().inflate(layoutId, popupMenu.d());
        popupMenu.g();
        // Reach the hidden "mPopup" helper so that menu icons are shown
        try {
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            s_2 mPopup = (s_2) field.get(popupMenu);
            mPopup.a(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return popupMenu;
    }

    public static W createChatMenu(Context context, View anchorView, ContentMessage message, int type) {
        return createFullChatMenu(context, anchorView, message, type, false);
    }

    public static W createFullChatMenu(Context context, View anchorView, ContentMessage message, int type, boolean isDontForward) {
        W popupMenu = new W(context, anchorView);
        popupMenu.e().inflate(R.menu.popup_menu_chat_ui, popupMenu.d());
        boolean canDelete = (System.currentTimeMillis() - message.getSendDate()) < (1000 * 60 * 2);
        boolean success = (message.getStatusReport() == MessageStatusEnum.success.ordinal() && message.getMsgId() != null);
        boolean isMe = StringUtils.isEqual(message.getFromNo(), CommonEntity.getInstance().getUserNo());
        if (!canDelete || !success || (!isMe && !isDontForward)) {
            popupMenu.d().findItem(R.id.forward).setVisible(false);
        }
        if (message.getContentType() != MessageContentType.TEXT.getMsgContentType()) {
            popupMenu.d().findItem(R.id.copy).setVisible(false);
        }

        if (type == MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
            popupMenu.d().findItem(R.id.transmit).setVisible(false);
            popupMenu.d().findItem(R.id.more).setVisible(false);
        }

        popupMenu.g();
        return popupMenu;
    }

    public static W createSessionMenu(Context context, View anchorView, SessionEntity entity) {
        W popupMenu = new W(context, anchorView);
        popupMenu.e().inflate(R.menu.popup_menu_session_ui, popupMenu.d());
        popupMenu.g();

        return popupMenu;
    }

}
