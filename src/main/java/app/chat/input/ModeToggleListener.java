/*
 * Click handler that switches the chat input bar between voice and text input. It chooses the icon
 * from the mode before flipping it, then flips the bar's flag, hides the emoji panel and refreshes
 * input state. Last, it swaps the voice button's and the text field's visibility.
 */
package app.chat.input;

import android.view.View;
import android.widget.ImageView;

import com.solsanix.chat.R;

public class ModeToggleListener implements View.OnClickListener {
    public final EmotionDetectorBuilder bar;
    public final ImageView icon;

    public ModeToggleListener(EmotionDetectorBuilder bar, ImageView icon) {
        this.bar = bar;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        if (EmotionDetectorBuilder.isVoiceMode(this.bar)) {
            this.icon.setImageResource(R.drawable.chat_bar_voice);
        } else {
            this.icon.setImageResource(R.drawable.chat_bar_texting);
        }
        EmotionDetectorBuilder.setVoiceMode(this.bar, !EmotionDetectorBuilder.isVoiceMode(this.bar));
        this.bar.setEmojiPanelVisible(false);
        this.bar.refreshInputState();
        EmotionDetectorBuilder.getVoiceButton(this.bar).setVisibility(EmotionDetectorBuilder.getVoiceButton(this.bar).getVisibility() == 8 ? 0 : 8);
        // Reads the voice button after the toggle above, so the two views always end up opposite:
        // 8 (GONE) here when the button is 0 (VISIBLE), and the reverse.
        EmotionDetectorBuilder.getTextInput(this.bar).setVisibility(EmotionDetectorBuilder.getVoiceButton(this.bar).getVisibility() != 8 ? 8 : 0);
    }
}
