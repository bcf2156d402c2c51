/*
 * Shows a review preview for a goods page: the shop's name and logo, up to two review rows, a link
 * to all reviews and a link into the shop. newInstance packs the shop and the optional review list
 * into the arguments. initData unpacks them and fills the layout. onClick turns a tap either into
 * a tab switch on the host GoodsActivity or into opening ShopHomeActivity for this shop.
 */
package com.solsanix.shop.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.entity.GoodsCommentEntity;
import com.solsanix.shop.entity.ShopEntity;

import app.base.BaseFragment;
import app.util2.ToastUtils;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentFragment extends BaseFragment {

    @BindView(R2.id.stv_all_goods_comment)
    public SuperTextView mStvAllGoodsComment;
    @BindView(R2.id.iv_shop_icon)
    public ImageView mIvShopIcon;
    @BindView(R2.id.tv_shop_name)
    public TextView mTvShopName;
    @BindView(R2.id.ll_goods_comment)
    public LinearLayout mLlGoodsComment;

    public ShopEntity shopEntity;
    /**
     * The review list is cast to ArrayList, so callers must pass an ArrayList; a null list just
     * leaves the second key out of the bundle.
     */
    public static GoodsCommentFragment newInstance(ShopEntity shopEntity, List<GoodsCommentEntity>  goodsEntities) {
        Bundle args = new Bundle();
        args.putParcelable("constant_key_data", shopEntity);
        if (null != goodsEntities){
            args.putParcelableArrayList("constant_key_data_2", (ArrayList<? extends Parcelable>) goodsEntities);
        }
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public List<GoodsCommentEntity> goodsComments;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the second key getParcelableArrayList gives null, which onClick and
        // addPreviewComments both treat as having no reviews.
        shopEntity = getArguments().getParcelable("constant_key_data");
        goodsComments = getArguments().getParcelableArrayList("constant_key_data_2");
        // shopEntity must be present in the arguments, since bindShop reads its name and logo
        // without a null check.
        bindShop(shopEntity);
        addPreviewComments();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fg_goods_comment_content,container,false);
    }

    @OnClick({R2.id.stv_all_goods_comment, R2.id.tv_enter_shop})
    public void onClick(View view) {
        int id = view.getId();
        // Index 2 is the comments page in the goods, details, comments order that
        // GoodsDetailsTopFragment builds. The host activity must be a GoodsActivity for the cast
        // below.
        if (id == R.id.stv_all_goods_comment) {
            // Null and empty lists both stop here with a toast, so the tab switch only happens
            // when at least one review exists.
            if (null == goodsComments || goodsComments.size() <= 0){
                ToastUtils.show(R.string.shop_no_more_comment);
                return;
            }
            ((GoodsActivity) mActivity).selectTopTab(2);
        } else if (id == R.id.tv_enter_shop) {
            ShopHomeActivity.start(mContext, shopEntity.getId());
        }
    }

    private void bindShop(ShopEntity shopEntity){
        mTvShopName.setText(shopEntity.getShopName());
        ImageLoader.loadImageUrl(mContext,shopEntity.getShopLogo(),mIvShopIcon);
    }

    private View createCommentView(String name, String txt, String icon) {
        // Inflating with the container but attachToRoot false gives the row LinearLayout params
        // and leaves adding it to the caller.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.shop_v_goods_comment, mLlGoodsComment, false);
        ImageLoader.loadImageUrl(mContext,icon,(ImageView) inflate.findViewById(R.id.iv_user_icon));
        TextView tvUserName = inflate.findViewById(R.id.tv_user_name);
        tvUserName.setText(name);
        TextView tvUserComment = inflate.findViewById(R.id.tv_user_comment);
        tvUserComment.setText(txt);
        return inflate;
    }

    /**
     * Shows at most the first two comments as a preview.
     */
    private void addPreviewComments() {
        // Rows are appended to whatever mLlGoodsComment already holds. For example, five reviews
        // add two rows, one review adds one row, and an empty or null list adds none.
        if (null != goodsComments){
            int length = Math.min(goodsComments.size(), 2);
            for (int i = 0; i < length; i++) {
                GoodsCommentEntity goodsCommentEntity = goodsComments.get(i);
                View child = createCommentView(goodsCommentEntity.getNickName(), goodsCommentEntity.getReviewContent(), goodsCommentEntity.getAvatar());
                mLlGoodsComment.addView(child);
            }
        }
    }
}
