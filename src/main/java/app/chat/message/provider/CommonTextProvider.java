/*
 * Shows one line of text for generic rows. When the message's content-type code marks a JSON body,
 * the text comes from the parsed body's msg field; for any other type it comes from the raw
 * content string.
 */
package app.chat.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentGsonMessage;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;

public class CommonTextProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
        // Only JSON-typed messages are parsed. Every other type is shown exactly as stored.
        if (data.getContentType() == MessageContentType.GSON.getMsgContentType()) {
            ContentGsonMessage contentGsonMessage = data.getGsonContent(ContentGsonMessage.class);
            helper.setText(R.id.tv_common, contentGsonMessage.getMsg());
        } else {
            helper.setText(R.id.tv_common, data.getContent());
        }
    }

    @Override
    public int viewType() {
        return MessageUiEnum.common.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_common;
    }
}
