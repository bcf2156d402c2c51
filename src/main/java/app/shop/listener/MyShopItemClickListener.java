/*
 * Routes a tap on a shop function tile to its screen by comparing the tile's name with localized
 * string resources. Each branch gets its context from a MyShopActivity static accessor. The
 * open-shop tile first asks the activity to load shop data and lets OpenShopResultCallback decide
 * where to go. After any tap, a positive badge number on the tile is reset to zero and only that
 * row is redrawn.
 */
package app.shop.listener;

import android.content.Intent;
import android.view.View;

import app.util2.StringUtils;
import app.util2.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.AddShopWindowActivity;
import com.solsanix.shop.activity.AddressManageActivity;
import com.solsanix.shop.activity.AddressManageForSellerActivity;
import com.solsanix.shop.activity.AfterSaleManageForBuyerActivity;
import com.solsanix.shop.activity.AfterSaleManageForSaleActivity;
import com.solsanix.shop.activity.CommentManageActivity;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.GoodsAddActivity;
import com.solsanix.shop.activity.GoodsManageActivity;
import com.solsanix.shop.activity.MyOrderActivity;
import com.solsanix.shop.activity.MyShopActivity;
import com.solsanix.shop.activity.OrderManageForSaleActivity;
import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.entity.ShopFunctionEntity;

public class MyShopItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MyShopActivity activity;

    public MyShopItemClickListener(MyShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The adapter's items must be ShopFunctionEntity. Routing depends on the displayed name,
        // so a changed string resource changes which branch a tile takes.
        ShopFunctionEntity entity = (ShopFunctionEntity) baseQuickAdapter.getItem(position);
        // Branches are checked in order and the first matching name wins. A name that matches none
        // of them opens nothing but still has its badge cleared below.
        if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_wait_pay))) {
            // The four order-status tiles open MyOrderActivity with 1, 2, 3 and 4 as the second
            // argument, in the order they are listed here.
            MyOrderActivity.start(MyShopActivity.contextOf(activity), 1);
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_wait_ship))) {
            MyOrderActivity.start(MyShopActivity.hostContext(activity), 2);
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_wait_receipt))) {
            MyOrderActivity.start(MyShopActivity.ownerContext(activity), 3);
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_wait_comment))) {
            MyOrderActivity.start(MyShopActivity.pageContext(activity), 4);
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_shop_cart))) {
            // These branches start plain activities through an explicit Intent with no extras.
            activity.startActivity(new Intent(MyShopActivity.screenContext(activity), ShopCartActivity.class));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_shop_history))) {
            // Opens GoodsActivity with 79 and a null third argument.
            GoodsActivity.start(MyShopActivity.uiContext(activity), 79, null);
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_address_manage))) {
            activity.startActivity(new Intent(MyShopActivity.viewContext(activity), AddressManageActivity.class));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_after_sale))) {
            activity.startActivity(new Intent(MyShopActivity.currentContext(activity), AfterSaleManageForBuyerActivity.class));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_add_goods))) {
            activity.startActivity(new Intent(MyShopActivity.localContext(activity), GoodsAddActivity.class));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_goods_manage))) {
            activity.startActivity(new Intent(MyShopActivity.shopContext(activity), GoodsManageActivity.class));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_order_manage))) {
            activity.startActivity(new Intent(MyShopActivity.targetContext(activity), OrderManageForSaleActivity.class));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_comment_manage))) {
            activity.startActivity(new Intent(MyShopActivity.callerContext(activity), CommentManageActivity.class));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_order_after_sale))) {
            activity.startActivity(new Intent(MyShopActivity.boundContext(activity), AfterSaleManageForSaleActivity.class));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_customer_tel))) {
            // The developing toast is shown and GoodsActivity still opens with 71, so the user
            // sees both the notice and the new screen.
            ToastUtils.show(R.string.shop_developing);
            GoodsActivity.start(MyShopActivity.windowContext(activity), 71, null);
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_qualification_manage))) {
            // As with the branch above, the toast does not stop navigation: AddShopWindowActivity
            // still opens.
            ToastUtils.show(R.string.shop_developing);
            activity.startActivity(new Intent(MyShopActivity.displayContext(activity), AddShopWindowActivity.class));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_open_shop))) {
            // Navigation is deferred here: requestShopData reports a status to
            // OpenShopResultCallback, which holds this listener so it can reach the activity.
            MyShopActivity.requestShopData(activity, new OpenShopResultCallback(this));
        } else if (StringUtils.isEqual(entity.getName(), activity.getString(R.string.shop_return_address))) {
            // Opens the seller address screen with the arguments 0, -1 and 1, using the activity
            // itself as the starting context.
            AddressManageForSellerActivity.start(MyShopActivity.activityOf(activity), 0, -1, 1);
        }

        // The badge is cleared only when it is positive, so a tile without a count causes no
        // redraw. notifyItemChanged refreshes just this position.
        if (entity.getNumber() > 0) {
            entity.setNumber(0);
            baseQuickAdapter.notifyItemChanged(position);
        }
    }
}
