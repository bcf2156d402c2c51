/*
 * Click listener for SetUserInfoActivity that debounces taps through DebouncingOnClickListener.
 * Each tap that passes is forwarded with its view to onViewClicked on the activity it was built
 * with.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;
import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity_ViewBinding;

public class SetUserInfoClickListener4 extends DebouncingOnClickListener {
	public final SetUserInfoActivity_ViewBinding binding;
	public final SetUserInfoActivity activity;

	public SetUserInfoClickListener4(SetUserInfoActivity_ViewBinding binding, SetUserInfoActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onViewClicked(view);
	}
}
