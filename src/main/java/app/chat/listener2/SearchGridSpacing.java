/*
 * Spaces items of the search results grid for three columns: each item gets a 2dp bottom gap, and
 * the first two columns get a 2dp right gap.
 */
package app.chat.listener2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;

import app.util2.CommonUtils;

public class SearchGridSpacing extends RecyclerView.ItemDecoration{

    public final SearchAllFragment fragment;

    public SearchGridSpacing(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view); //获取当前 item 在 parent 里面的 layout 位置
        int column = position % 3; //获取当前 item 的列数
        outRect.top = 0; // 上间隔
        outRect.bottom = CommonUtils.dpToPx(SearchAllFragment.hostContextOf(fragment),2.0F); // 下间隔
        // Example: position 5 gives column 2, the last column, so it gets no right gap and the
        // row's outer edge stays flush.
        if (column == 0 || column == 1){
            outRect.right = CommonUtils.dpToPx(SearchAllFragment.contextOf(fragment),2.0F);
        }
    }
}
