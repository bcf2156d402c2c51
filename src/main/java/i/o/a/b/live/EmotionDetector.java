/*
 * Controls the emotion input panel: showing or hiding it, resetting it, and returning its
 * MentionWatcher.
 */
package i.o.a.b.live;

import chat.mention.MentionWatcher;

public interface EmotionDetector {

    void setEmotionVisible(boolean visible);

    void resetEmotion();

    MentionWatcher getEmotionView();

}
