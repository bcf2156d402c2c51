/*
 * When the add control in a row of the select-commodity list is tapped, copies that commodity's
 * title, item number, URL and platform into an AddComWithVideoMessage. It then posts the message
 * on the default EventBus and closes the selection screen.
 */
package app.shop.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.AddComWithVideoMessage;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.SelectCommodityActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加商品item事件监听类
 */
public class SelectCommodityItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final SelectCommodityActivity activity;

    public SelectCommodityItemClickListener(SelectCommodityActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_commodity_add) {
            //添加
            CommodityDetailsEntity commodityDetailsEntity = activity.commodityAdapter.getItem(position);
            if (commodityDetailsEntity != null) {
                AddComWithVideoMessage addComWithVideoMessage = new AddComWithVideoMessage();
                // The message title is taken from the commodity's video title field.
                addComWithVideoMessage.setShoppingTitle(commodityDetailsEntity.getItemVideoTitle());
                addComWithVideoMessage.setItemNo(commodityDetailsEntity.getItemNo());
                addComWithVideoMessage.setItemUrl(commodityDetailsEntity.getItemUrl());
                addComWithVideoMessage.setShoppingPlatform(commodityDetailsEntity.getShoppingPlatform());
                // The screen closes only after a message has been posted; a null row entity leaves
                // it open with nothing posted.
                EventBus.getDefault().post(addComWithVideoMessage);
                activity.finish();
            }
        }
    }

}
