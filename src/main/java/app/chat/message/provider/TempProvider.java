/*
 * Registers a placeholder row type. The adapter inflates rv_temp for it, and convert binds nothing
 * from the message, so only the layout's static content appears.
 */
package app.chat.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;

public class TempProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    @Override
    public int viewType() {
        return MessageUiEnum.temp.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_temp;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
    }
}
