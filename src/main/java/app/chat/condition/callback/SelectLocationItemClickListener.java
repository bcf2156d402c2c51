/*
 * Returns the tapped location to the caller. The adapter item at the tapped position is put under
 * "key_data" with RESULT_OK, and then the screen finishes.
 */
package app.chat.condition.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.activity.condition.SelectLocationActivity;

public class SelectLocationItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SelectLocationActivity activity;

    public SelectLocationItemClickListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The caller must read the same "key_data" key to get the chosen item.
        intent.putExtra("key_data", SelectLocationActivity.getAdapter(activity).getItem(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
