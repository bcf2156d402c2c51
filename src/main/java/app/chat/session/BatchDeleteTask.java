package app.chat.session;

import android.util.SparseBooleanArray;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.bean.DeleteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BatchDeleteTask implements Callable<Boolean> {

    public final ChatPresenter presenter;
    public final SparseBooleanArray selection;
    public final List messages;

    public BatchDeleteTask(ChatPresenter presenter, SparseBooleanArray selection, List messages) {
        this.presenter = presenter;
        this.selection = selection;
        this.messages = messages;
    }

    @Override
    public Boolean call() throws Exception {
        List<ContentMessage> deleteItems = new ArrayList<>();
        // Selection keys are list positions. The items are collected before anything is removed,
        // because removal shifts later positions.
        for (int j = 0; j < selection.size(); j++) {
            int key = selection.keyAt(j); //得到选中item的索引
            if (selection.valueAt(j)) deleteItems.add((ContentMessage)messages.get(key));
        }
        UserDatabase.getInstance().getGroupUserDao().deleteMessageList(deleteItems);


        DeleteMessage d2 = new DeleteMessage();
        d2.setSessionNO(ChatPresenter.getSession(presenter).getSessionNo());
        // Walk back from the end past selected items to find the last survivor. For example, 10
        // messages with 8 and 9 selected gives 7.
        int tmpPosition = messages.size()-1;
        while (tmpPosition >= 0 && selection.get(tmpPosition, false)) {
            tmpPosition -- ;
        }
        // An event is posted only when the tail item was among those removed; with every item
        // removed no message comes before. seq is read from the old last message before removal.
        if (tmpPosition != messages.size()-1) {
            d2.setBeforeContentMessage(tmpPosition >= 0 ? (ContentMessage) messages.get(tmpPosition) : null);
            d2.setSeq(((ContentMessage)messages.get(messages.size()-1)).getSeq());
            EventBus.getDefault().post(d2);
        }



        // 依次移除选中的消息, offset 累计已移除的条目数
        int offset = 0;
        try {
            for (int j = 0; j < selection.size(); j++) {
                int key = selection.keyAt(j); //得到选中item的索引
                boolean delete = false;
                // Keys mapped to false are skipped here, as in the collection loop above.
                if (selection.get(key, false)) {
                    delete = true;
                }

                if (delete) {
                    // Keys ascend, so subtracting what was already removed turns an original index
                    // into a current one. If each call removes one item, keys 2 and 5 remove rows
                    // 2, then 4.
                    int removeRow = key - offset;
                    offset += ChatPresenter.removeMessageAt(presenter, removeRow, messages);
                }
            }
        } catch (Exception e) {
            // An exception stops the removal loop partway and is only logged. true is still
            // returned.
            e.printStackTrace();
            Timber.d("删除计算错误");
        }
        return true;
    }
}
