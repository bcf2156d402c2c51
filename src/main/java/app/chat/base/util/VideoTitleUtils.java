/*
 * Turns an item's content and its JSON list of specials into a spannable title. Topic and @ ranges
 * get a touchable span and a bold span. The result is stored back on the item, so later binds of
 * the same item reuse it without reparsing.
 */
package app.chat.base.util;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordelor.common.entity.VideoItemEntity;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;

import java.util.List;

/**
 * Builds a short video's title: its text, with each topic and @ from its special content bold and
 * clickable (a topic opens the topic's page, an @ the user's video home). Built once per item.
 */
public class VideoTitleUtils {

    /**
     * tv is the view the touchable span redraws on press; the item is changed, since it keeps the
     * built title.
     */
    public static SpannableStringBuilder buildTitle(VideoItemEntity item, TextView tv) {
        // An item already built returns its stored title, so the spans are made only once per
        // item.
        if (item.getShowSpannableString() != null) {
            return item.getShowSpannableString();
        }
        // A null content becomes an empty title, which no special can match.
        String content = item.getContent() == null ? "" : item.getContent();
        SpannableStringBuilder title = new SpannableStringBuilder(content);
        if (item.getSpecialContent() != null && !item.getSpecialContent().isEmpty()) {
            List<VideoContentItem> items = new Gson().fromJson(item.getSpecialContent(), new TypeToken<List<VideoContentItem>>() {
            }.getType());
            for (final VideoContentItem special : items) {
                final boolean topic = VideoContentItem.VideoContentType.topic.getValue().equals(special.getType());
                boolean at = VideoContentItem.VideoContentType.at.getValue().equals(special.getType());
                // indexOf finds only the first match. In "go #a and #a", both specials whose text
                // is "#a" mark positions 3 to 5, and the second "#a" stays plain.
                int index = special.getContent() == null ? -1 : content.indexOf(special.getContent());
                // Specials of other types, and those whose text is missing or absent from the
                // content, are skipped.
                if ((!topic && !at) || index < 0) {
                    continue;
                }
                // end is exclusive. For "#a" found at 3, the spans cover 3 and 4.
                int end = index + special.getContent().length();
                title.setSpan(new QMUITouchableSpan(tv, R.attr.app_skin_span_normal_text_color2, R.attr.app_skin_span_pressed_text_color2,
                        R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                    @Override
                    public void onSpanClick(View widget) {
                        // topic is captured per special, so each span opens the page for its own
                        // kind and carries its own relation number under "key_data".
                        Intent intent = new Intent(widget.getContext(), topic ? TopicVideoHomeActivity.class : FriendVideoHomeActivity.class);
                        intent.putExtra("key_data", special.getRelationNo());
                        widget.getContext().startActivity(intent);
                    }
                }, index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                title.setSpan(new StyleSpan(Typeface.BOLD), index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // Caching here is what the check at the top relies on.
        item.setShowSpannableString(title);
        return title;
    }
}
