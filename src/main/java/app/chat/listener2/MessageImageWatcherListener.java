/*
 * Forwards a long press on a picture in the image viewer to the presenter's onImageLongClick, with
 * the image view, its uri and its position.
 */
package app.chat.listener2;

import android.net.Uri;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcher;

public class MessageImageWatcherListener implements ImageWatcher.OnPictureLongPressListener {
    public final BaseChatFragment messageFragment;

    public MessageImageWatcherListener(BaseChatFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onPictureLongPress(ImageView view, Uri uri, int position) {
        messageFragment.mMessageMainPresenter.onImageLongClick(view, uri, position);
    }
}
