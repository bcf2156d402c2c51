// Stand-in for NiceRatingBar (com.kaelli.niceratingbar): told of the new rating.
package com.kaelli.niceratingbar;

public interface OnRatingChangedListener {
    void onRatingChanged(float rating);
}
