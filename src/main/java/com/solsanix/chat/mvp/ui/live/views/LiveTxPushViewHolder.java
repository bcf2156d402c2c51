/*
 * Runs a camera live stream through TXLivePusher. init builds the pusher, attaches it to the
 * camera_preview view and starts the preview, and startPush then publishes to a URL. Pusher
 * callbacks arrive in onPushEvent, which sets the shared mStartPush flag and notifies
 * mLivePushListener. Beauty, flash, camera and background music controls all act on the one
 * mLivePusher, so they only take effect between init and onRelease; onRelease nulls the pusher and
 * its config.
 */
package com.solsanix.chat.mvp.ui.live.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.beauty.DefaultEffectListener;
import com.solsanix.chat.mvp.ui.live.beauty.SimpleTxBeautyEffectListener;
import com.solsanix.chat.mvp.ui.live.beauty.TxBeautyEffectListener;
import com.solsanix.chat.mvp.ui.live.utils.L;
import com.tencent.liteav.demo.beauty.bean.FilterBean;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.util2.ToastUtils;

import timber.log.Timber;

public class LiveTxPushViewHolder extends AbsLivePushViewHolder implements ITXLivePushListener {

    /**
     * Created in init and set to null in onRelease; the beauty listener below uses it directly, so
     * its methods must only be called within that window.
     */
    public TXLivePusher mLivePusher;
    /**
     * Kept after setConfig so that event 1103 can change this same object and reapply it, and so
     * that stopPush can clear its pause image.
     */
    public TXLivePushConfig mLivePushConfig;

    public LiveTxPushViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_push_tx;
    }


    @Override
    public DefaultEffectListener getDefaultEffectListener() {
        // Every callback here is empty, so changes sent to this listener never reach the stream;
        // in this class only getTxBeautyEffectListener drives the pusher's beauty manager.
        return new DefaultEffectListener() {
            @Override
            public void onMeiBaiChanged(int progress) {
            }

            @Override
            public void onMoPiChanged(int progress) {
            }

            @Override
            public void onHongRunChanged(int progress) {
            }

            @Override
            public void onFilterChanged(FilterBean filterBean) {
            }
        };
    }

    @Override
    public TxBeautyEffectListener getTxBeautyEffectListener() {
        // Each setter forwards its value unchanged to the pusher's beauty manager.
        return new SimpleTxBeautyEffectListener() {
            @Override
            public void setBeautyLevel(int beautyLevel) {
                mLivePusher.getBeautyManager().setBeautyLevel(beautyLevel);
            }

            @Override
            public void setWhitenessLevel(int whitenessLevel) {
                mLivePusher.getBeautyManager().setWhitenessLevel(whitenessLevel);
            }

            @Override
            public void setBeautyStyle(int type) {
                mLivePusher.getBeautyManager().setBeautyStyle(type);
            }

            @Override
            public void setRuddyLevel(int ruddyLevel) {
                mLivePusher.getBeautyManager().setRuddyLevel(ruddyLevel);
            }

            @Override
            public void setFilterStrength(float strength) {
                mLivePusher.getBeautyManager().setFilterStrength(strength);
            }

            @Override
            public void setFilter(Bitmap bitmap, int type) {
                // The type argument is dropped; only the bitmap is passed on.
                mLivePusher.getBeautyManager().setFilter(bitmap);
            }
        };
    }

    @Override
    public void init() {
        // super.init runs first, then the preview view is looked up, because startCameraPreview
        // needs that view cast to TXCloudVideoView.
        super.init();
        mPreView = findViewById(R.id.camera_preview);
        mLivePusher = new TXLivePusher(mContext);
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.enableNearestIP(true);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setMirror(true);
        mLivePusher.setVideoQuality(2, true, false);
        // The listener is set before the preview starts, so events raised once the preview is up
        // reach onPushEvent.
        mLivePusher.setPushListener(this);
        mLivePusher.startCameraPreview((TXCloudVideoView) mPreView);
    }

    @Override
    public void startPush(String streamUrl) {
        if (mLivePusher != null) {
            // A result of -5 is handled as a license check failure and clears mStartPush; any
            // other value counts as success and starts the countdown. mStartPush is not set true
            // here; that waits for event 1002.
            int startPusherResult = mLivePusher.startPusher(streamUrl);
            if (startPusherResult == -5) {
                Timber.i("license 校验失败");
                ToastUtils.show("license 校验失败");
                if (mStartPush) {
                    mStartPush = false;
                }
            } else {
                Timber.i("license 校验成功 %s", startPusherResult);
                startCountDown();
            }
        }
    }

    @Override
    public void onResume() {
        // resumePusher is called only when a push has actually started, so a session that only
        // shows the preview just resumes the view.
        if (mPreView instanceof TXCloudVideoView) {
            if (mPreView != null) {
                ((TXCloudVideoView) mPreView).onResume();
            }
            if (mStartPush && mLivePusher != null) {
                mLivePusher.resumePusher();
            }
        }
    }

    @Override
    public void onPause() {
        // Only the view is paused here, while onResume also resumes the pusher when mStartPush is
        // true.
        if (mPreView != null) {
            ((TXCloudVideoView) mPreView).onPause();
        }
    }

    @Override
    public void onCameraRestart() {
        if (mPreView != null) {
            ((TXCloudVideoView) mPreView).onResume();
        }
    }

    /**
     * stopPush returns early when not pushing, so this method stops the preview and detaches the
     * listener itself either way. After this call, init must run again before the holder is used.
     */
    @Override
    public void onRelease() {
        stopPush();
        mLivePusher.stopCameraPreview(true);
        ((TXCloudVideoView) mPreView).onDestroy();
        mLivePusher.setPushListener(null);
        mLivePusher = null;
        mLivePushConfig = null;
    }

    @Override
    public void toggleCamera() {
        if (mLivePusher != null) {
            // With the flash on, toggleFlash() flips mFlashOpen to false and turns the light off
            // before the switch. mCameraFront then tracks which camera the pusher now uses.
            if (mFlashOpen) {
                toggleFlash();
            }
            mLivePusher.switchCamera();
            mCameraFront = !mCameraFront;
        }

    }

    @Override
    public void toggleFlash() {
        toggleFlash(null);
    }

    /**
     * With null, the state flips; otherwise it is set to the given value. Turning the light on is
     * refused with a toast while the front camera is active, but turning it off is always allowed.
     * For example, on the front camera with the flash off, toggleFlash(null) only shows the toast,
     * while toggleFlash(false) still calls turnOnFlashLight(false).
     */
    public void toggleFlash(Boolean open) {
        if (open == null) {
            if (mCameraFront && !mFlashOpen) {
                ToastUtils.show(R.string.live_open_flash);
                return;
            }
            mFlashOpen = !mFlashOpen;
        } else {
            if (mCameraFront && open) {
                ToastUtils.show(R.string.live_open_flash);
                return;
            }
            mFlashOpen = open;
        }
        if (mLivePusher != null) {
            mLivePusher.turnOnFlashLight(mFlashOpen);
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        String msg = "receive event: " + event + ", " + param.getString("EVT_MSG");
        TXLog.d(TAG, msg);
        if (event == 1007) {
            if (mLivePushListener != null) {
                mLivePushListener.onPreviewStart();
            }
        } else if (event == 1002) {
            L.e(TAG, "mStearm--->推流成功");
            // onPushStart fires once per push. A repeated 1002 while mStartPush is already true is
            // ignored.
            if (!mStartPush) {
                mStartPush = true;
                if (mLivePushListener != null) {
                    mLivePushListener.onPushStart();
                }
            }
        } else if (event == -1307 ||
                event == -1313 ||
                event == -1301 ||
                event == -1302) {
            // These four codes end the push. Being negative, they also reach the toast at the end
            // of this method.
            stopPush();
        } else if (event == 1103) {
            // Hardware acceleration is set to 0 and the kept config is reapplied to the live
            // pusher.
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePusher.setConfig(mLivePushConfig);
            showToast(param.getString("EVT_MSG"));
        } else if (event == 1005) {
            TXLog.d(TAG, "change resolution to " + param.getInt("EVT_PARAM2") + ", bitrate to" + param.getInt("EVT_PARAM1"));
        } else if (event == 1006) {
            TXLog.d(TAG, "change bitrate to" + param.getInt("EVT_PARAM1"));
        } else if (event == 1003) {/*  Turn off flashlight */
            // This uses the explicit-off path, which the front-camera check never blocks.
            toggleFlash(false);
        }
        // Any negative event, handled above or not, shows its EVT_MSG as a toast; for example,
        // -1301 both stops the push and shows a toast.
        if (event < 0) {
            showToast(param.getString("EVT_MSG"));
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        // Status is only logged; nothing here changes pusher state.
        String msg = "Current status, CPU:" + status.getString("CPU_USAGE") +
                ", RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT") +
                ", SPD:" + status.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + status.getInt("VIDEO_FPS") +
                ", ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps";
        TXLog.d(TAG, msg);
    }

    /**
     * 开始混音
     */
    @Override
    public void startBgm(String bgmPath) {
        // This and the other BGM methods do nothing when the pusher is null, that is, before init
        // or after onRelease.
        Timber.d("BGM---->startBgm %s", bgmPath);
        if (mLivePusher != null) {
            mLivePusher.playBGM(bgmPath);
        }
    }

    /**
     * 停止混音
     */
    @Override
    public void stopBgm() {
        Timber.d("BGM---->stopBgm");
        if (mLivePusher != null) {
            mLivePusher.stopBGM();
        }
    }

    /**
     * 暂停混音
     */
    @Override
    public void pauseBgm() {
        Timber.d("BGM---->PauseBgm");

        if (mLivePusher != null) {
            mLivePusher.pauseBGM();
        }
    }

    /**
     * 重新混音
     */
    @Override
    public void resumeBgm() {
        Timber.d("BGM---->resumeBgm");
        if (mLivePusher != null) {
            mLivePusher.resumeBGM();
        }
    }


    private void stopPush() {
        // The guard makes repeated calls harmless: only the first call after a push started does
        // any work.
        if (!mStartPush) {
            return;
        }
        mLivePusher.stopCameraPreview(true);
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        // The pusher object itself is kept, so onRelease can still stop its preview and clear it
        // afterwards.
        mPreView.setVisibility(View.GONE);
        mLivePushConfig.setPauseImg(null);
        mStartPush = false;
    }

    private void showToast(String msg) {
        ToastUtils.show(msg);
    }

    private void showToast(@StringRes int resId) {
        // Resolves the string resource with the holder's context, then reuses the String overload.
        showToast(mContext.getString(resId));
    }

}
