/*
 * Extends EffectListener with the setters a beauty panel calls on the pusher's beauty side.
 * TxBeautyViewHolder checks for this type and then calls only the smoothing, whitening and
 * ruddiness levels and the filter pair; the other setters are not called from it.
 */
package com.solsanix.chat.mvp.ui.live.beauty;

import android.graphics.Bitmap;

/**
 * The beauty panel's effects as the pusher's beauty manager takes them: levels of smoothing,
 * whitening, ruddiness and face shape, the beauty style, a colour filter and motion templates.
 */
public interface TxBeautyEffectListener extends EffectListener {

    void setBeautyStyle(int type);

    void setBeautyLevel(int beautyLevel);

    void setWhitenessLevel(int whitenessLevel);

    void setRuddyLevel(int ruddyLevel);

    /**
     * Gets a null bitmap with type 0 for no filter; otherwise it gets the decoded filter image and
     * its index.
     */
    void setFilter(Bitmap bitmap, int type);

    /**
     * TxBeautyViewHolder sends 0.5 after every filter choice.
     */
    void setFilterStrength(float strength);

    void setFaceBeautyLevel(int progress);

    void setFaceShortLevel(int progress);

    void setChinLevel(int progress);

    void setForeheadLevel(int progress);

    void setNoseSlimLevel(int progress);

    void setFaceSlimLevel(int progress);

    void setFaceVLevel(int progress);

    void setEyeScaleLevel(int progress);

    void setEyeDistanceLevel(int progress);

    void setEyeAngleLevel(int progress);

    void setMouthShapeLevel(int progress);

    void setNoseWingLevel(int progress);

    void setNosePositionLevel(int progress);

    void setLipsThicknessLevel(int progress);

    void setMotionTmpl(String path);

    void setMotionMute(boolean mute);

    void setGreenScreenFile(String path);

    void setWrinkleRemoveLevel(int progress);

    void setPounchRemoveLevel(int progress);

    void setSmileLinesRemoveLevel(int progress);

    void setEyeLightenLevel(int progress);

    void setToothWhitenLevel(int progress);
}
