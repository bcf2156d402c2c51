/*
 * Gives a no-op body to every TxBeautyEffectListener method it overrides, so a subclass handles
 * only the adjustments it needs; being abstract, it must be subclassed, often anonymously.
 */
package com.solsanix.chat.mvp.ui.live.beauty;

// TxBeautyEffectListener 的空实现，使用时重写需要的方法即可
public abstract class SimpleTxBeautyEffectListener implements TxBeautyEffectListener {
    /**
     * Each progress value is discarded; no range is checked here, so any bounds are up to the
     * caller or an overriding subclass.
     */
    @Override
    public void setFaceBeautyLevel(int progress) {

    }

    @Override
    public void setFaceShortLevel(int progress) {

    }

    @Override
    public void setChinLevel(int progress) {

    }

    @Override
    public void setForeheadLevel(int progress) {

    }

    @Override
    public void setNoseSlimLevel(int progress) {

    }

    @Override
    public void setFaceSlimLevel(int progress) {

    }

    @Override
    public void setFaceVLevel(int progress) {

    }

    @Override
    public void setEyeScaleLevel(int progress) {

    }

    @Override
    public void setEyeDistanceLevel(int progress) {

    }

    @Override
    public void setEyeAngleLevel(int progress) {

    }

    @Override
    public void setMouthShapeLevel(int progress) {

    }

    @Override
    public void setNoseWingLevel(int progress) {

    }

    @Override
    public void setNosePositionLevel(int progress) {

    }

    @Override
    public void setLipsThicknessLevel(int progress) {

    }

    /**
     * Path arguments, null included, are ignored unless a subclass overrides this.
     */
    @Override
    public void setMotionTmpl(String path) {

    }

    @Override
    public void setMotionMute(boolean mute) {

    }

    @Override
    public void setGreenScreenFile(String path) {

    }

    @Override
    public void setWrinkleRemoveLevel(int progress) {

    }

    @Override
    public void setPounchRemoveLevel(int progress) {

    }

    @Override
    public void setSmileLinesRemoveLevel(int progress) {

    }

    @Override
    public void setEyeLightenLevel(int progress) {

    }

    /**
     * Also a no-op, like every other method here.
     */
    @Override
    public void setToothWhitenLevel(int progress) {

    }

}
