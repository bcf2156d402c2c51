/*
 * Forwards clicks from views wired through SearchAllFragment_ViewBinding to
 * SearchAllFragment.onViewClicked. Repeat clicks are ignored by DebouncingOnClickListener until it
 * re-enables itself, so a quick double tap triggers doClick once. The binding is only kept as a
 * field.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;
import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment_ViewBinding;

public class SearchAllFragmentClickListener extends DebouncingOnClickListener {
    public final SearchAllFragment_ViewBinding viewBinding;
    public final SearchAllFragment fragment;

    public SearchAllFragmentClickListener(SearchAllFragment_ViewBinding binding, SearchAllFragment fragment) {

        this.viewBinding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
