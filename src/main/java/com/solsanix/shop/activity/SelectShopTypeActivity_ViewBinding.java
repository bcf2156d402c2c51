/*
 * Fills the search box, tab strip and list fields of a SelectShopTypeActivity from its layout and
 * clears them again on unbind. The one-argument constructor looks these views up under the
 * activity's decor view, and a missing or wrongly typed view makes construction fail. unbind nulls
 * target first, so a second call throws instead of clearing twice.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.google.android.material.tabs.TabLayout;

public class SelectShopTypeActivity_ViewBinding implements Unbinder
{
    public SelectShopTypeActivity target;

    @UiThread
    public SelectShopTypeActivity_ViewBinding(SelectShopTypeActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectShopTypeActivity_ViewBinding(SelectShopTypeActivity target, View source)
    {
        this.target = target;

        target.mEtSearchShopType = Utils.findRequiredViewAsType(source, R.id.et_search_shop_type, "field 'mEtSearchShopType'", EditText.class);
        target.mTlShopType = Utils.findRequiredViewAsType(source, R.id.tl_shop_type, "field 'mTlShopType'", TabLayout.class);
        target.mRvShopType = Utils.findRequiredViewAsType(source, R.id.rv_shop_type, "field 'mRvShopType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SelectShopTypeActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the null check above catches any repeated call.
        this.target = null;

        target.mEtSearchShopType = null;
        target.mTlShopType = null;
        target.mRvShopType = null;
    }
}
