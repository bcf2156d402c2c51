/*
 * Relays a click on a view bound in GoodsActivity to its onClick(View), passing the clicked view
 * along; the DebouncingOnClickListener base ignores repeat clicks that arrive in quick succession.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.GoodsActivity_ViewBinding;

public class GoodsFifthClickListener extends DebouncingOnClickListener {
    public final GoodsActivity activity;
    public final GoodsActivity_ViewBinding binding;

    public GoodsFifthClickListener(GoodsActivity_ViewBinding binding, GoodsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
