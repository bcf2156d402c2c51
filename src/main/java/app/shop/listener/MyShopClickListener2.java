/*
 * Relays a click on a view bound in MyShopActivity to its onClick(View), passing the clicked view
 * along; the DebouncingOnClickListener base ignores repeat clicks that arrive in quick succession.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.MyShopActivity;
import com.solsanix.shop.activity.MyShopActivity_ViewBinding;

public class MyShopClickListener2 extends DebouncingOnClickListener {
    public final MyShopActivity activity;
    public final MyShopActivity_ViewBinding binding;

    public MyShopClickListener2(MyShopActivity_ViewBinding binding, MyShopActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
