/*
 * A mutable event holder with public fields and getter and setter pairs. status defaults to 0, so
 * a message posted without setStatus reads as a stop. It keeps a reference to the row's ImageView,
 * so a receiver can change that icon directly.
 */
package com.solsanix.chat.entity;

import android.widget.ImageView;

/**
 * EventBus message of a tap on a downloaded track's cover: status 1 plays the file at path as a
 * preview, status 0 stops it; imageView is the row's play icon.
 */
public class MusicClickMessage {
    public ImageView imageView;
    public int status;
    public String path;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
