/*
 * Forwards debounced clicks on the comment management screen to the activity's no-argument
 * onClick.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.CommentManageActivity;
import com.solsanix.shop.activity.CommentManageActivity_ViewBinding;

public class CommentManageClickListener extends DebouncingOnClickListener {
    public final CommentManageActivity_ViewBinding binding;
    public final CommentManageActivity activity;

    public CommentManageClickListener(CommentManageActivity_ViewBinding binding, CommentManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
