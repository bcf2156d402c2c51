/*
 * Reacts to finger-up in the builder's edit text. Returning false lets the edit text still receive
 * and handle the touch itself.
 */
package app.chat.input;

import android.view.MotionEvent;
import android.view.View;

public class ChatTouchListener implements View.OnTouchListener {
    public final EmotionDetectorBuilder owner;

    public ChatTouchListener(EmotionDetectorBuilder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (EmotionDetectorBuilder.getEmotionLayout(owner).isShown()) {
                // Panel open: the height frozen here is released by HideEmotionTask 200 ms later,
                // which only resets the content weight.
                EmotionDetectorBuilder.lockContent(owner);
                owner.setInputIntercept(true);
                EmotionDetectorBuilder.getEditText(owner).postDelayed(new HideEmotionTask(this), 200L);
            } else if (!EmotionDetectorBuilder.isSoftInputShown(owner)) {
                // Neither panel nor keyboard showing: the list is scrolled to its end after 200
                // ms.
                EmotionDetectorBuilder.getEditText(owner).postDelayed(new ShowEmotionTask(this), 200L);
            }
        }
        return false;
    }
}
