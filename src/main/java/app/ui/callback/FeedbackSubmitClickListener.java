/*
 * Debounced click listener for the feedback submit control: ButterKnife's
 * DebouncingOnClickListener filters rapid repeat taps and calls doClick, which forwards to the
 * activity's onViewClicked.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.FeedbackActivity;
import com.solsanix.chat.mvp.ui.activity.FeedbackActivity_ViewBinding;

public class FeedbackSubmitClickListener extends DebouncingOnClickListener {
	public final FeedbackActivity_ViewBinding binding;
	public final FeedbackActivity activity;

	public FeedbackSubmitClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onViewClicked();
	}
}
