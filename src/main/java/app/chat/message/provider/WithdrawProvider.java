/*
 * Binds a withdrawn-message notice row. When the parsed JSON body has button text, the row shows a
 * clickable add-friend span that is built once and cached on the parsed content. Otherwise it
 * shows the body's msg text. Taps on the span-bearing text reach the adapter's child-click
 * callback.
 */
package app.chat.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentGsonMessage;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;

import app.span.CommentSpanUtils;

public class WithdrawProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
        ContentGsonMessage contentGsonMessage = data.getGsonContent(ContentGsonMessage.class);
        if (contentGsonMessage.getBtnText() != null) {
            // The span is built only on the first bind of this content object, using the signed-in
            // user's name, and reused after that.
            if (contentGsonMessage.getNoFriendCommontSpan() == null) {
                contentGsonMessage.setNoFriendCommontSpan(CommentSpanUtils.buildAddFriendSpan(mContext, contentGsonMessage, CommonEntity.getInstance().getUser().getName()));
            }
            helper.setText(R.id.tv_withdraw, contentGsonMessage.getNoFriendCommontSpan());
            // Plain-message rows get no click listener, so only span-bearing rows report taps.
            helper.addOnClickListener(R.id.tv_withdraw);
        } else {
            helper.setText(R.id.tv_withdraw, contentGsonMessage.getMsg());
        }
    }

    @Override
    public int viewType() {
        return MessageUiEnum.withdraw.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_withdraw;
    }
}
