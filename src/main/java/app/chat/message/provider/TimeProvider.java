/*
 * Renders a timestamp divider row. The message's send date is wrapped in a Date and formatted into
 * text by ChatUtils.formatTimeAuto with the current context and a true flag.
 */
package app.chat.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;

import app.chat.sync.ChatUtils;

import java.util.Date;

public class TimeProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
        // new Date(long) reads the send date as milliseconds since the epoch, so a value stored in
        // seconds would display a date in early 1970.
        helper.setText(R.id.tv_time, ChatUtils.formatTimeAuto(mContext,new Date(data.getSendDate()),true));
    }

    @Override
    public int viewType() {
        return MessageUiEnum.time.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_time;
    }
}
