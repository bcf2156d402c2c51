/*
 * Tracks the music search box's text. When the box is emptied it hides the result area and the
 * clear button; any text shows the clear button.
 */
package app.comment.dialog;

import android.text.Editable;
import android.view.View;

import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;

import app.view.SimpleTextWatcher;
import app.util2.StringUtils;

public class MusicSearchTextWatcher extends SimpleTextWatcher {

    public final MusicDialogFragment musicFragment;

    public MusicSearchTextWatcher(MusicDialogFragment musicFragment) {
        this.musicFragment = musicFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Results are hidden here but shown again only by a search action, not by typing.
        if (StringUtils.isEmpty((Object) s.toString())) {
            musicFragment.mSrlSearchMusic.setVisibility(View.INVISIBLE);
            musicFragment.mIvClear.setVisibility(View.INVISIBLE);
        } else {
            // The result area is left as it was, so typing alone does not bring it back.
            musicFragment.mIvClear.setVisibility(View.VISIBLE);
        }
    }
}
