/*
 * Static builders for the rich text in comments, replies, likes, mentions, search highlights,
 * icons and add-friend messages. Each builder formats a plain string first and then attaches spans
 * at character offsets worked out from the lengths of its parts. The UserNameSpan and
 * CommentClickSpan objects they attach respond to taps, which the TextView passes on through a
 * movement method.
 */
package app.span;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.nordelor.common.entity.ContentGsonMessage;
import com.solsanix.chat.R;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.circle.LikeBean;

import app.util2.StringUtils;

import java.util.List;

public class CommentSpanUtils {


    /**
     * 构建评论SpannableString
     *
     * @param context
     * @param name    姓名
     * @param content 内容
     * @return
     */
    public static SpannableStringBuilder buildCommentSpan(Context context, String name, String content, CommentEntity entity) {

        // Example: name "Ann" and content "hi" give "Ann: hi" (7 chars). The name span covers 0..3
        // and the comment span covers 3..7, ": " included.
        String str = String.format("%s: %s", name, content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        boolean hasName = !TextUtils.isEmpty(name);
        if (hasName) {
            //显示昵称
            ssb.setSpan(new UserNameSpan(context, name, entity.getUserNo()), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The comment span reads entity.getUserNo() in its constructor, so entity must be non-null
        // whenever content is non-empty.
        if (!TextUtils.isEmpty(content)) {
            //显示评论
            ssb.setSpan(new CommentClickSpan(context, name, entity), hasName ? name.length() : 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }


    public static SpannableStringBuilder buildReplySpan(Context context, String name, String replyName, String content, CommentEntity entity) {

        String str = String.format(context.getString(R.string.xx_reply_xx_xx), name, replyName, content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        boolean hasName = !TextUtils.isEmpty(name);
        // start holds the end of the name, where the reply name's offset is counted from.
        int start = hasName ? name.length() : 0;
        int end = 0;
        if (hasName) {
            //显示昵称
            ssb.setSpan(new UserNameSpan(context, name, entity.getUserNo()), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(replyName)) {
            // The offsets assume the formatted resource puts exactly two characters between name
            // and replyName. Example: "Ann" gives a reply name starting at 5, and "Bob" then ends
            // at 8.
            start += 2;
            end = start + replyName.length();
            ssb.setSpan(new UserNameSpan(context, replyName, entity.getReplyUserNo()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // When replyName is empty, end stays 0, so the comment span covers the whole string from
        // the start.
        if (!TextUtils.isEmpty(content)) {
            //显示评论
            ssb.setSpan(new CommentClickSpan(context, name, entity), end, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }


    /**
     * 构建点赞ImageSpan
     *
     * @param context
     * @param list
     * @return
     */
    public static SpannableStringBuilder buildLikeSpan(Context context, List<LikeBean> list) {
        // A null or empty list returns null instead of an empty builder, so callers must check.
        if (list != null && list.size() > 0) {
            int size = list.size();
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The first of these two spaces is later replaced by the heart icon, and the second
            // separates it from the names.
            ssb.append("  ");
            for (int i = 0; i < size; i++) {
                LikeBean likeBean = list.get(i);
                String username = likeBean.getNickName();
                int start = ssb.length();
                int end = start + username.length();
                ssb.append(username);
                if (i != size - 1) {
                    ssb.append(", ");
                }
                // Each name span covers only the name, not the ", " after it. Example: ["A","Bo"]
                // gives "  A, Bo", with spans 2..3 and 5..7.
                ssb.setSpan(new UserNameSpan(context, username, likeBean.getUserNo()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LikeIconSpan draws the heart in place of the character at index 0.
            ssb.setSpan(new LikeIconSpan(ContextCompat.getDrawable(context, R.drawable.heart_drawable_blue)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        }
        return null;
    }

    public static SpannableString buildAtSpan(Context context, String name) {
        SpannableString ss2;
        // Picks the format that includes the name when a name is given, or the plain mention text
        // when it is not.
        if (StringUtils.isNotEmpty((Object) name)) {
            String atyou = context.getString(R.string.somebody_ait_you_x);
            String m_atyou = String.format(atyou, name);

            ss2 = new SpannableString(m_atyou);
        } else {
            String atyou = context.getString(R.string.somebody_ait_you);
            ss2 = new SpannableString(atyou);
        }
        // Colours a fixed range of the first six characters, whichever resource string was chosen.
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss2;
    }


    public static SpannableString buildHighlightSpan(String key, String title) {
        // Null or empty inputs become "", so indexOf always runs. An empty key matches at 0 and
        // gives a zero-length highlight.
        if (StringUtils.isEmpty((Object) key)) {
            key = "";
        }
        if (StringUtils.isEmpty((Object) title)) {
            title = "";
        }
        SpannableString ss2 = new SpannableString(title);
        String text;
        int start = title.indexOf(key);
        if (start >= 0) {
            // Titles of 20 or more characters are cut to start five characters before the first
            // match, with "..." added in front. Example: a match at 12 keeps the text from 7 on,
            // and the match then sits at index 8.
            if (title.length() >= 20) {
                start = start - 5;
                if (start < 0) {
                    start = 0;
                }
                text = "...".concat(title.substring(start, title.length()));
                start = text.indexOf(key);
                ss2 = new SpannableString(text);
            }
            // If there is no match, the untrimmed title comes back with no span.
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#FCCF3B")), start, start + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ss2;
    }

    public static SpannableString buildIconSpan(Context context, int res, String text, ClickableSpan clickableSpan) {
        // The four trailing spaces are the character range that the icon and click spans take
        // over.
        SpannableString ss2 = new SpannableString(text + "    ");
        // ImageSpan sizes and draws from the drawable's bounds, so they are set to its intrinsic
        // size here.
        Drawable d = context.getResources().getDrawable(res);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ss2.setSpan(new SafeImageSpan(d), text.length(), ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span uses the same range as the image, so tapping the icon runs
        // clickableSpan.
        ss2.setSpan(clickableSpan, text.length(), ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss2;
    }


    public static SpannableStringBuilder buildAddFriendSpan(final Context context, final ContentGsonMessage message, String name) {
        String str = String.format("%s%s", message.getMsg(), message.getBtnText());

        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        // Only the trailing button text is clickable. Example: msg "Hi " and btnText "Add" give a
        // span over 3..6.
        ssb.setSpan(new AddFriendSpan(context, message, name), str.length() - message.getBtnText().length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


}
