/*
 * Shows the image at url in imageView by passing the view's own context to
 * ImageLoader.loadImageUrl, so callers need no context of their own.
 */
package com.solsanix.chat.mvp.ui.live.glide;

import android.widget.ImageView;

import app.image.ImageLoader;

/** The live module's image display, through the app's ImageLoader. */
public class ImgLoader {

    public static void display(String url, ImageView imageView) {
        ImageLoader.loadImageUrl(imageView.getContext(), url, imageView);
    }
}
