package app.chat.listener2;

import android.view.View;

import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.fragment.FansListFragment;

import i.M.a.k.a.f_2;

public class FansRemoveConfirmListener implements f_2.b_2.a_2 {
    public final FansItemChildClickListener holder;

    public FansRemoveConfirmListener(FansItemChildClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(f_2 dialog, View view, int position, String tag) {
        FansListFragment fansFragment = holder.fragment;
        FansListFragment.removeFans(fansFragment, ((FansOrConcernItemEntity) FansListFragment.getFansAdapter(fansFragment).getData().get(FansListFragment.getSelectedPosition(holder.fragment))).getUserNo());
        dialog.dismiss();
    }
}
