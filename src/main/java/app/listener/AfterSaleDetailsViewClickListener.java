/*
 * Debounced click handler for views on the seller after-sale details screen. Each tap that
 * survives the ButterKnife base class's repeat filter is handed unchanged to the fragment's
 * onClick. The stored binding is not consulted.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;
import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment_ViewBinding;

public class AfterSaleDetailsViewClickListener extends DebouncingOnClickListener {

    public final AfterSaleDetailsForSellerFragment_ViewBinding binding;

    public final AfterSaleDetailsForSellerFragment fragment;

    public AfterSaleDetailsViewClickListener(AfterSaleDetailsForSellerFragment_ViewBinding binding, AfterSaleDetailsForSellerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
