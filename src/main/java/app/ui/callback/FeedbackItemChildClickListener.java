/*
 * Handles taps inside the feedback image grid, whose adapter holds image paths plus a null add
 * slot, and relies on adapter positions matching indices in the activity's image path list.
 * Tapping an image opens either the picker or a full-screen viewer; tapping delete removes the
 * image from both lists.
 */
package app.ui.callback;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.FeedbackActivity;
import com.solsanix.chat.mvp.ui.activity.chat.FullImageActivity;

import app.keyboard.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
	public final FeedbackActivity activity;

	public FeedbackItemChildClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

		// Runs on every child tap, before either branch.
		KeyboardUtils.hideSoftInput(FeedbackActivity.activityOf(activity));
		String path = (String) FeedbackActivity.adapterOf(activity).getData().get(position);
		switch (view.getId()) {
			case R.id.iv_feedback:
				if (path == null) { //表示是加号
					// The picker is offered only the free slots: with a maximum of 3 and 1 image
					// chosen, it is asked for 2.
					FeedbackActivity.openImageSelectorFor(activity, FeedbackActivity.maxImageCountOf(activity) - FeedbackActivity.imagePathsOf(activity).size());
				} else {
					Intent intent = new Intent(FeedbackActivity.ownerActivityOf(activity), FullImageActivity.class);
					List<FileEntity> files = new ArrayList<>();
					for (String imagePath : FeedbackActivity.imagePathsOf(activity)) {
						FileEntity file = new FileEntity();
						file.setLocalityPath(imagePath);
						files.add(file);
					}
					// The viewer gets every chosen image as a FileEntity holding its local path,
					// and the tapped position as the start index.
					intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) files);
					intent.putExtra("clickedIndex", position);
					activity.startActivity(intent);
				}
				break;
			case R.id.tv_feedback_delete:
				FeedbackActivity.adapterOf(activity).remove(position);
				FeedbackActivity.imagePathsOf(activity).remove(position);
				// A full grid has no null slot at the end, so after a removal the last item is an
				// image and a null slot is appended. Example: maximum 3 with 3 images, delete one,
				// leaving 2 images and a new slot.
				if (FeedbackActivity.adapterOf(activity).getData().get(FeedbackActivity.adapterOf(activity).getData().size() - 1) != null) {
					FeedbackActivity.adapterOf(activity).addData((String) null);
				}
				break;
		}
	}
}
