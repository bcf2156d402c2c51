/*
 * Adapts a list of emoji strings to grid cells built as TextViews, adding one extra cell after the
 * list for the delete key.
 */
package chat.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsanix.chat.R;

import java.util.List;

/** One page of the emoji panel: its emojis, then the delete key in the last cell. */
public class EmotionGridAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> emotions;

    public EmotionGridAdapter(Context context, List<String> emotions) {
        this.context = context;
        this.emotions = emotions;
    }

    @Override
    public int getCount() {
        // One cell more than there are emojis: 20 emojis give 21 cells, with delete at position
        // 20.
        return emotions.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // The delete cell's item is an empty string.
        return position < emotions.size() ? emotions.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; any other view is replaced by a new one.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(24);
        // These paddings are raw pixels, while the text size above is in sp.
        cell.setPadding(0, 16, 0, 16);
        cell.setText(position < emotions.size() ? emotions.get(position) : context.getString(R.string.emotion_delete));
        return cell;
    }
}
