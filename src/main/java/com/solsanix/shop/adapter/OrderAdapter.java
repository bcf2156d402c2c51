/*
 * Binds the user's orders into cards. Each card shows the shop name, a status label, the payable
 * amount, up to two action buttons chosen from the order status and the tab type, and a nested
 * list of the order's goods. Each button's label comes from an OrderButtonType, and its type code
 * is stored as the view's tag, so a click handler can read which action was shown. The nested list
 * gets its own OrderGoodsAdapter the first time a card view is bound, and only new data on later
 * binds. For that reason the tab type and the item child listener must be set before rows are
 * bound.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.MyApplication;
import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.OrderParentEntity;

import app.util2.CommonUtils;
import app.ui.adapter.OrderItemDecoration;
import app.convert.OrderButtonType;

import java.util.List;

/**
 * 我的订单列表数据适配器
 */
public class OrderAdapter extends BaseQuickAdapter<OrderParentEntity, BaseViewHolder> {

    /**
     * Handed to each nested goods adapter when it is created, so clicks inside goods rows reach
     * this handler.
     */
    public OnItemChildClickListener itemChildClickListener;
    // 提供使用者判断按钮显示什么状态
    public int tabType = 0;
    /**
     * A single decoration, built with this adapter, that is shared by every nested goods list.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    public int spacing = 0;

    public OrderAdapter(@Nullable List<OrderParentEntity> data) {
        super(R.layout.shop_rv_order_parent_item, data);
        itemDecoration = new OrderItemDecoration(this);
        spacing = CommonUtils.dpToPx(MyApplication.getInstance(), 2);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderParentEntity item) {

        // The status code is mapped through OrderStatus.fromCode for the label and again for the
        // button switch below.
        helper.setText(R.id.tv_order_shop_title, item.getShopName())
                .setText(R.id.tv_order_status, ShopConstants.OrderStatus.fromCode(item.getOrderStatus()).getLabel())
                .setText(R.id.tv_order_amount, "￥" + item.getPayableAmount());

        ShopConstants.OrderStatus status = ShopConstants.OrderStatus.fromCode(item.getOrderStatus());
        // Tab type 0 shows order actions for the status. Tab type 1 shows only a
        // contact-customer-service button. Tab type 2 hides both buttons and the amount.
        switch (tabType) {
            case 0: {

                switch (status) {

                    // Waiting for payment offers only the pay action, in the first button.
                    case ORDER_STATUS_WAIT_PAY: { // 待付款
                        helper.setText(R.id.tv_submit_1, OrderButtonType.DO_PAY.getLabel())
                                .setTag(R.id.tv_submit_1, OrderButtonType.DO_PAY.getType());
                        helper.setGone(R.id.tv_submit_1, true).setGone(R.id.tv_submit_2, false);
                        break;
                    }

                    case ORDER_STATUS_WAIT_SHIP: { // 待发货
                        helper.setText(R.id.tv_submit_1, OrderButtonType.DO_REMIND_SHIPMENT.getLabel())
                                .setTag(R.id.tv_submit_1, OrderButtonType.DO_REMIND_SHIPMENT.getType());
                        helper.setGone(R.id.tv_submit_1, true).setGone(R.id.tv_submit_2, false);
                        break;
                    }
                    // Shipped is the only status in tab 0 that shows both buttons: confirm receipt
                    // in the first and logistics in the second.
                    case ORDER_STATUS_SHIP_ED: { // 已发货
                        helper.setText(R.id.tv_submit_1, OrderButtonType.DO_CONFIRM_RECEIPT.getLabel())
                                .setTag(R.id.tv_submit_1, OrderButtonType.DO_CONFIRM_RECEIPT.getType());
                        helper.setText(R.id.tv_submit_2, OrderButtonType.DO_WATCH_LOGISTICS.getLabel())
                                .setTag(R.id.tv_submit_2, OrderButtonType.DO_WATCH_LOGISTICS.getType());
                        helper.setGone(R.id.tv_submit_1, true).setGone(R.id.tv_submit_2, true);
                        break;
                    }
                    // Waiting for a review and completed both offer the comment action.
                    case ORDER_STATUS_WAIT_COMMENT:
                    case ORDER_STATUS_COMPLETED: { // 待评价/已完成
                        helper.setText(R.id.tv_submit_1, OrderButtonType.DO_COMMENT.getLabel())
                                .setTag(R.id.tv_submit_1, OrderButtonType.DO_COMMENT.getType());
                        helper.setGone(R.id.tv_submit_1, true).setGone(R.id.tv_submit_2, false);
                        break;
                    }
                    // Closed orders offer deleting the order.
                    case ORDER_STATUS_CLOSE: { // 已关闭
                        helper.setText(R.id.tv_submit_1, OrderButtonType.DO_DELETE_ORDER.getLabel())
                                .setTag(R.id.tv_submit_1, OrderButtonType.DO_DELETE_ORDER.getType());
                        helper.setGone(R.id.tv_submit_1, true).setGone(R.id.tv_submit_2, false);
                        break;
                    }

                }

                break;
            }


            // Every listed status except closed puts the customer service action in the second
            // button and hides the first; closed hides both.
            case 1: {

                switch (status) {

                    case ORDER_STATUS_WAIT_PAY: { // 待付款
                        helper.setText(R.id.tv_submit_2, OrderButtonType.DO_CONTACT_CUSTOMER_SERVICE.getLabel())
                                .setTag(R.id.tv_submit_2, OrderButtonType.DO_CONTACT_CUSTOMER_SERVICE.getType());
                        helper.setGone(R.id.tv_submit_2, true).setGone(R.id.tv_submit_1, false);
                        break;
                    }
                    case ORDER_STATUS_WAIT_SHIP: // 待发货
                    case ORDER_STATUS_SHIP_ED: { // 已发货
                        helper.setText(R.id.tv_submit_2, OrderButtonType.DO_CONTACT_CUSTOMER_SERVICE.getLabel())
                                .setTag(R.id.tv_submit_2, OrderButtonType.DO_CONTACT_CUSTOMER_SERVICE.getType());
                        helper.setGone(R.id.tv_submit_2, true).setGone(R.id.tv_submit_1, false);
                        break;
                    }
                    case ORDER_STATUS_WAIT_COMMENT:
                    case ORDER_STATUS_COMPLETED: { // 待评价/已完成
                        helper.setText(R.id.tv_submit_2, OrderButtonType.DO_CONTACT_CUSTOMER_SERVICE.getLabel())
                                .setTag(R.id.tv_submit_2, OrderButtonType.DO_CONTACT_CUSTOMER_SERVICE.getType());
                        helper.setGone(R.id.tv_submit_2, true).setGone(R.id.tv_submit_1, false);
                        break;
                    }
                    case ORDER_STATUS_CLOSE: { // 已关闭
                        helper.setGone(R.id.tv_submit_2, false).setGone(R.id.tv_submit_1, false);
                        break;
                    }

                }

                break;
            }
            // The status is ignored here, and the amount view is hidden along with both buttons.
            case 2: {
                helper.setGone(R.id.tv_submit_1, false).setGone(R.id.tv_submit_2, false).setGone(R.id.tv_order_amount, false);
                break;
            }
        }

        // Clicks on these views go to this outer adapter's OnItemChildClickListener. The tag on a
        // button holds its OrderButtonType code.
        helper.addOnClickListener(R.id.tv_submit_1, R.id.tv_submit_2, R.id.tv_order_shop_title);

        // 加载商品列表
        RecyclerView rvContentItem = helper.getView(R.id.rv_content_item);
        // The nested adapter is created once per card view and kept when the view is recycled. The
        // layout manager, decoration, mode and child listener are applied only here, since adding
        // the decoration on every bind would stack its spacing. A later change of tabType or of
        // the listener does not reach cards that already exist.
        if (rvContentItem.getAdapter() == null) {
            rvContentItem.setLayoutManager(new LinearLayoutManager(mContext));
            // 创建新的 Adapter
            OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(item.getOrderDetails());
            orderGoodsAdapter.setMode(tabType);
            if (null != itemChildClickListener) orderGoodsAdapter.setOnItemChildClickListener(itemChildClickListener);

            orderGoodsAdapter.bindToRecyclerView(rvContentItem);
            rvContentItem.addItemDecoration(itemDecoration);
        } else {
            // 有就直接重新设置数据
            OrderGoodsAdapter adapter = (OrderGoodsAdapter) rvContentItem.getAdapter();
            // On a recycled card, only the goods list is replaced; the nested adapter keeps the
            // mode and listener it was created with.
            adapter.setNewData(item.getOrderDetails());
        }

    }


    /**
     * Must be called before rows are bound for the listener to reach the nested goods adapters.
     */
    public void setItemItemChildCLickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }


    /**
     * Button choices follow the new value on each card's next bind. The nested goods mode changes
     * only for cards created afterwards.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
