/*
 * Forwards clicks from views bound in SearchAllFragment_ViewBinding to the fragment's
 * onViewClicked, going through Butter Knife's DebouncingOnClickListener, which drops further
 * clicks arriving in quick succession.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;
import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment_ViewBinding;

public class SearchViewClickListener extends DebouncingOnClickListener{
    public final SearchAllFragment_ViewBinding binding;
    public final SearchAllFragment fragment;

    public SearchViewClickListener(SearchAllFragment_ViewBinding binding, SearchAllFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
