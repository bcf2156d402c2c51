/*
 * Maps progress x to (x - 1)^5 + 1: 0 stays 0, 0.5 gives 0.96875, and 1 stays 1.
 */
package app.video.play.listeners;

import android.view.animation.Interpolator;

/**
 * 五次方缓出插值器：(x - 1)^5 + 1
 */
public final class EaseOutQuintInterpolator implements Interpolator
{
	@Override
	public float getInterpolation(float x)
	{
		float value = x - 1;
		return value * value * value * value * value + 1;
	}
}
