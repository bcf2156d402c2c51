/*
 * Receives the tapped face's name with its image resource, or a delete tap, from the face panel.
 */
package com.solsanix.chat.mvp.ui.live.interfaces;

/** A tap on a face of the face panel, or on its delete key. */
public interface OnFaceClickListener {
    void onFaceClick(String name, int faceImageRes);

    void onFaceDeleteClick();
}
