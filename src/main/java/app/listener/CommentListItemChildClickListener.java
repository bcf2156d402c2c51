/*
 * Handles taps on child views in the seller's comment management list. The reply control launches
 * the reply screen for a result, with the fragment as caller. The content area opens the page of
 * the goods the comment belongs to.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.ReplyCommentActivity;
import com.solsanix.shop.entity.GoodsCommentForSellerEntity;
import com.solsanix.shop.fragment.CommentManageForSellerFragment;

public class CommentListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CommentManageForSellerFragment fragment;

    public CommentListItemChildClickListener(CommentManageForSellerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        GoodsCommentForSellerEntity goodsEntity = fragment.adapter.getItem(position);
        // Stops when the tapped position has no item, so neither branch receives a null comment.
        if (null == goodsEntity) return;
        // Request code 1 tags this launch so the returning result can be matched in the fragment.
        if (id == R.id.tv_reply_click) ReplyCommentActivity.launchForResult(fragment, goodsEntity, 1);
        else if (id == R.id.cl_content) {
            GoodsActivity.start(CommentManageForSellerFragment.getBindContext(fragment), goodsEntity.getGoodsId(), null);
        }
    }
}
