/*
 * Opens ConditionDetailsActivity for a tapped moment and passes the item as an extra under
 * ConditionDetailsActivity.dataKey.
 */
package app.chat.listener2;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;

public class ConditionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ConditionFragment fragment;

    public ConditionItemClickListener(ConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is stored on the fragment before the details screen starts.
        ConditionFragment.setSelectedPosition(fragment, position);
        Intent intent = new Intent(ConditionFragment.getContextActivity(fragment), ConditionDetailsActivity.class);
        // The cast requires the adapter's items to be Parcelable; any other item type throws
        // ClassCastException here.
        intent.putExtra(ConditionDetailsActivity.dataKey, (Parcelable) ConditionFragment.getAdapter(fragment).getItem(position));
        fragment.startActivity(intent);
    }
}
