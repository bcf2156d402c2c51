/*
 * Passes a click on a view wired by SearchAllFragment_ViewBinding to
 * SearchAllFragment.onViewClicked. DebouncingOnClickListener ignores repeat clicks until it
 * re-enables itself, so a rapid burst reaches doClick once. The binding is only stored.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;
import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment_ViewBinding;

public class SearchAllFragmentClickHandler extends DebouncingOnClickListener {
    public final SearchAllFragment_ViewBinding viewBinding;
    public final SearchAllFragment fragment;

    public SearchAllFragmentClickHandler(SearchAllFragment_ViewBinding binding, SearchAllFragment fragment) {

        this.viewBinding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
