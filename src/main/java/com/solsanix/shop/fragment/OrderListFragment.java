/*
 * Lists orders, optionally filtered by a ShopConstants.OrderStatus, and runs the actions offered
 * on each order. newInstance stores the status code, and initLazyData restores it, builds an
 * OrderAdapter, wires listener objects that receive this fragment, and starts a refresh.
 * handleOrderAction turns an action type into a network request, a confirmation dialog, a toast or
 * a new screen. Dialog and response callbacks reach the private request methods through the static
 * wrappers. Order-change events reload the list, except that in the unfiltered list a delete only
 * removes that row.
 */
package com.solsanix.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.activity.LogisticsActivity;
import com.solsanix.shop.activity.MyOrderCommentActivity;
import com.solsanix.shop.adapter.OrderAdapter;
import com.solsanix.shop.entity.LogisticeUiEntity;
import com.solsanix.shop.entity.OrderChangeEntity;
import com.solsanix.shop.entity.OrderParentEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.convert.OrderButtonType;
import app.dialog.SmsCodeDialog;
import app.listener.OrderCancelAction;
import app.listener.OrderCancelCallback;
import app.listener.OrderDeleteAction;
import app.listener.OrderListChildClickListener;
import app.listener.OrderListDataCallback2;
import app.listener.OrderListItemChildClickListener;
import app.listener.OrderListItemClickListener;
import app.listener.OrderListItemDecoration2;
import app.listener.OrderListLoadListener;
import app.listener.OrderListPagingListener;
import app.listener.OrderListRefreshListener2;
import app.listener.OrderPayStatusCallback;
import app.listener.OrderRemoveCallback;
import app.listener.OrderStatusChangeCallback;
import app.listener.OrderStatusChangeRefreshCallback;
import app.network.ApiClient;
import app.util2.CommonUtils;
import app.util2.NumberFormatter;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseFragment {
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.srl_content)
    public SmartRefreshLayout mSrlContent;

    public OrderAdapter adapter;
    /**
     * A null value means no filter: newInstance(null) writes no argument, initLazyData then leaves
     * this null, and requestData then omits orderStatus.
     */
    public ShopConstants.OrderStatus orderStatus;
    /**
     * Sent as currPage; it starts at 1 and this class never changes it.
     */
    public int currPage = 1;

    // Static entry points used by the listener classes
    public static OrderAdapter adapterOf(OrderListFragment fragment) {
        return fragment.adapter;
    }

    public static Context contextOf(OrderListFragment fragment) {
        return fragment.mContext;
    }

    public static Context hostContextOf(OrderListFragment fragment) {
        return fragment.mContext;
    }

    public static Context attachedContextOf(OrderListFragment fragment) {
        return fragment.mContext;
    }

    /**
     * These static wrappers let listener and callback classes call the fragment's private request
     * methods with the fragment passed in explicitly.
     */
    public static void requestData(OrderListFragment fragment) {
        fragment.requestData();
    }

    public static void requestOrderActionWithPosition(OrderListFragment fragment, int orderId, OrderButtonType orderActionEnum, int position) {
        fragment.requestOrderActionWithPosition(orderId, orderActionEnum, position);
    }

    public static void requestOrderConfirm(OrderListFragment fragment, int orderId, OrderButtonType orderActionEnum) {
        fragment.requestOrderConfirm(orderId, orderActionEnum);
    }

    public static void requestOrderStatusChange(OrderListFragment fragment, int orderId, OrderButtonType orderActionEnum) {
        fragment.requestOrderStatusChange(orderId, orderActionEnum);
    }

    /**
     * A null status writes no key, so initLazyData reads the default -1 and leaves orderStatus
     * null, which gives an unfiltered list.
     */
    public static OrderListFragment newInstance(ShopConstants.OrderStatus orderStatus) {
        Bundle args = new Bundle();
        if (null != orderStatus)
            args.putInt("constant_key_data", orderStatus.getCode());
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setArguments(args);
        return orderListFragment;
    }

    /**
     * Inflated against mRvContent without attaching to it; tapping it runs
     * OrderListRefreshListener2 for this fragment.
     */
    private View createEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.common_v_empty, mRvContent, false);
        emptyView.setOnClickListener(new OrderListRefreshListener2(this));
        return emptyView;
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        registerEventBus();
        // -1 marks "no status given"; any other code is turned back into the enum through
        // fromCode.
        int orderStatusInt = getArguments().getInt("constant_key_data", -1);
        if (orderStatusInt != -1)
            this.orderStatus = ShopConstants.OrderStatus.fromCode(orderStatusInt);
        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderAdapter(new ArrayList<>());

        adapter.setItemItemChildCLickListener(new OrderListItemChildClickListener(this));
        adapter.setOnItemClickListener(new OrderListItemClickListener(this));
        adapter.setEmptyView(createEmptyView());
        adapter.bindToRecyclerView(mRvContent);
        // The pixel value that dpToPx returns for 10 dp is passed to the item decoration as its
        // spacing.
        int space = CommonUtils.dpToPx(mContext, 10.0F);
        mRvContent.addItemDecoration(new OrderListItemDecoration2(this, space));
        adapter.setOnItemChildClickListener(new OrderListChildClickListener(this));
        // One listener object handles both pull-to-refresh and load-more for this list.
        mSrlContent.setOnRefreshLoadMoreListener(new OrderListPagingListener(this));
        mSrlContent.setEnableLoadMoreWhenContentNotFull(true);
        mSrlContent.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_srl_rv_layout, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderChange(OrderChangeEntity entity) {
        // In the unfiltered list a delete event removes that single row locally instead of
        // reloading. Every other event, and every event in a filtered list, triggers a full
        // refresh.
        if (null == orderStatus) {
            //删除订单单独处理
            if (entity.getOrderActionEnum() == OrderButtonType.DO_DELETE_ORDER) {
                removeOrder(entity.getOrderId());
            } else {
                mSrlContent.autoRefresh();
            }
        } else {
            mSrlContent.autoRefresh();
        }


    }

    /**
     * Sends currPage and, only when a filter is set, the status code, under code "040361". The
     * fragment-bound load listener tracks loading, and OrderListDataCallback2 is told to parse the
     * response as OrderParentEntity with the flag true.
     */
    private void requestData() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("currPage", currPage);
        if (null != orderStatus)
            params.put("orderStatus", orderStatus.getCode());
        ApiClient.getInstance().request(params, "040361", new OrderListLoadListener(OrderListFragment.this)).compose(bindToLifecycle()).subscribe(new OrderListDataCallback2(OrderListFragment.this).setClass(OrderParentEntity.class,
                true));
    }


    /**
     * Sends only the order id under "040362" and uses this fragment as the load listener;
     * OrderStatusChangeCallback receives the action and id along with the response.
     */
    private void requestOrderConfirm(int orderId, OrderButtonType orderActionEnum) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("orderId", orderId);
        ApiClient.getInstance().request(params, "040362", this).compose(bindToLifecycle()).subscribe(new OrderStatusChangeCallback(this, orderActionEnum, orderId));

    }

    /**
     * Same shape as requestOrderConfirm but uses code "040365" and a callback that is built with
     * the action and id.
     */
    private void requestOrderStatusChange(int orderId, OrderButtonType orderActionEnum) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("orderId", orderId);
        ApiClient.getInstance().request(params, "040365", this).compose(bindToLifecycle()).subscribe(new OrderStatusChangeRefreshCallback(this, orderActionEnum, orderId));
    }

    /**
     * Linear search for the first item whose order id matches. If none matches, position stays -1
     * and nothing is removed; for example, ids [7, 9, 12] with orderId 9 remove index 1.
     */
    private void removeOrder(int orderId) {
        int position = -1;

        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getOrderId() == orderId) {
                position = i;
                break;
            }
        }
        if (position > -1)
            adapter.remove(position);
    }

    /**
     * Converts the raw action type with OrderButtonType.fromType and dispatches on it; types
     * without a case here do nothing.
     */
    public void handleOrderAction(int actionType, OrderParentEntity orderListEntity, int position) {
        OrderButtonType buttonType = OrderButtonType.fromType(actionType);
        switch (buttonType) {
            case DO_PAY:
                // The payable amount is formatted into a string by NumberFormatter.formatDecimal
                // and sent through requestUpdatePrice before payment continues.
                requestUpdatePrice(NumberFormatter.formatDecimal(orderListEntity.getPayableAmount(), 3), orderListEntity.getOrderId());
                break;
            case DO_COMMENT:
                MyOrderCommentActivity.start(mContext, orderListEntity.getOrderId(), orderListEntity);
                break;
            case DO_DELETE_ORDER:
                // Only the delete confirmation passes the list position on to its callback; the
                // other dialogs get just the order and action.
                SmsCodeDialog.showConfirmDialog(mContext, new OrderCancelCallback(this, orderListEntity, buttonType, position), getString(R.string.shop_confirm_delete_order), true);
                break;
            case DO_CONFIRM_RECEIPT:
                SmsCodeDialog.showConfirmDialog(mContext, new OrderCancelAction(this, orderListEntity, buttonType), getString(R.string.shop_confirm_receipt), true);
                break;
            case DO_REMIND_SHIPMENT:
                // This action makes no request; it only shows a toast made of the button label and
                // a string resource.
                ToastUtils.show(buttonType.getLabel() + getString(R.string.shop_developing));
                break;
            case DO_CANCEL_ORDER:
                SmsCodeDialog.showConfirmDialog(mContext, new OrderDeleteAction(this, orderListEntity, buttonType), getString(R.string.shop_confirm_cancel_order), true);
                break;
            case DO_WATCH_LOGISTICS:
                LogisticeUiEntity logisticeUiEntity = new LogisticeUiEntity();
                // Needs at least one entry in getOrderDetails(). The first entry supplies the
                // image, goods name and spec, while the express fields come from the order itself.
                logisticeUiEntity.setImagePath(orderListEntity.getOrderDetails().get(0).getListImage());
                logisticeUiEntity.setGoodsName(orderListEntity.getOrderDetails().get(0).getGoodsName());
                logisticeUiEntity.setSpceDesc(orderListEntity.getOrderDetails().get(0).getSpecDesc());
                logisticeUiEntity.setExpressName(orderListEntity.getExpressName());
                logisticeUiEntity.setTrackingNumber(orderListEntity.getTrackingNumber());
                logisticeUiEntity.setExpressId(orderListEntity.getExpressId());
                LogisticsActivity.start(mContext, logisticeUiEntity);
                break;
        }
    }

    /**
     * Sends the order id under "040363"; OrderRemoveCallback gets the action, the id and the list
     * position along with the response.
     */
    private void requestOrderActionWithPosition(int orderId, OrderButtonType orderActionEnum, int position) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("orderId", orderId);
        ApiClient.getInstance().request(params, "040363", this).compose(bindToLifecycle()).subscribe(new OrderRemoveCallback(this, orderActionEnum, orderId, position));
    }

    /**
     * Sends the formatted price string and order id under "040392"; OrderPayStatusCallback gets
     * the order id.
     */
    private void requestUpdatePrice(String payableAmount, int orderId) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("price", payableAmount);
        params.put("orderId", orderId);
        ApiClient.getInstance().request(params, "040392", OrderListFragment.this)
                .compose(bindToLifecycle()).subscribe(new OrderPayStatusCallback(OrderListFragment.this, orderId));
    }
}
