package app.chat.session;

import android.annotation.SuppressLint;
import android.content.Context;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.UpdateVoiceStatusEntity;

import app.chat.input.ProximityWakeManager;
import app.chat.input.VoiceRecorder;
import app.base.BasePresenter;
import i.o.a.b.live.ChatMessageView;
import app.util2.FileUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Plays voice messages in the chat list and tracks which item is playing. It continues through
 * unplayed received voices and toggles proximity listening.
 */
public class VoicePlayPresenter extends BasePresenter
        implements VoiceRecorder.PlaybackListener {

    public VoiceRecorder player;
    public ChatMessageView view;
    public Context context;
    // 当前播放资源的位置
    public int playingPosition = -1;
    // 接着播放下一条
    public boolean autoPlay = false;
    public ProximityWakeManager audioManager;
    public ChatSessionPresenter chatData;


    public VoicePlayPresenter(Context context, ChatSessionPresenter chatData , ChatMessageView view) {
        this.chatData = chatData;
        this.context = context;
        this.view = view;
        // Lifecycle registration lets onPause stop playback and onDestroy release the proximity
        // manager.
        this.view.addLifecycleListener(this);

        player = VoiceRecorder.getInstance(this.context);
        player.setPlaybackListener(this);
        audioManager = ProximityWakeManager.create(this.context).setCallback(new AudioStateAdapter(this));
    }

    @Override
    public void onDurationReady(long sec, String path) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void onStateChanged(boolean paused) {
        Timber.d("playFinish");
        // With nothing playing there is no item to update.
        if (playingPosition < 0) {
            return;
        }

        // Own messages never continue to a next clip. Listening stops on pause and the position is
        // cleared through notifyVoiceStatus(-1).
        if (StringUtils.isEqual(CommonEntity.getInstance().getUserNo(),
                ((ContentMessage) chatData.getMessages().get(playingPosition)).getFromNo())) {
            if (paused) {
                switchAudioPlay(false);
            }
            notifyVoiceStatus(-1, new UpdateVoiceStatusEntity(true));
        } else {
            int nextVoicePositon = findNextVoicePosition(playingPosition);
            // findNextVoicePosition returns either at least playingPosition + 1 or -1, so > 0 only
            // rules out -1.
            if (paused && autoPlay && nextVoicePositon > 0) {
                // 播放下一条
                notifyVoiceStatus(nextVoicePositon, new UpdateVoiceStatusEntity(true));
                // notifyVoiceStatus has already moved playingPosition, so this reads the next
                // message's file. Playback starts after 500 ms and is dropped once the fragment's
                // lifecycle ends.
                Observable.just(((ContentMessage) chatData.getMessages().get(playingPosition))
                        .getFileEntity().getLocalityPath()).delay(500, TimeUnit.MILLISECONDS)
                        .compose(view.getFragment().<String>bindToLifecycle())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PlayPathConsumer(this));
            } else {
                // When paused is false, listening and autoPlay are left as they are.
                if (paused) {
                    switchAudioPlay(false);
                    autoPlay = false;
                }
                notifyVoiceStatus(-1, new UpdateVoiceStatusEntity(true));
            }
        }
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onProgress(long milli, String path) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResumed() {
        Timber.d("playStart");
        if (playingPosition < 0 || chatData.getMessages().size() <= playingPosition) {
            Timber.e("播放列表下标出错 值%d", playingPosition);
            return;
        }
        // Both branches refresh the item; only received messages are also marked read.
        if (StringUtils.isEqual(CommonEntity.getInstance().getUserNo(), ((ContentMessage) chatData.getMessages().get(playingPosition)).getFromNo())) {
            view.getAdapter().refreshNotifyItemChanged(playingPosition,
                    new UpdateVoiceStatusEntity(true));
        } else {
            view.getAdapter().refreshNotifyItemChanged(playingPosition,
                    new UpdateVoiceStatusEntity(true));

            // An index past the list end stops here before anything is marked read.
            if (playingPosition < 0 || chatData.getMessages().size() <= playingPosition) return;

            ContentMessage message = (ContentMessage) chatData.getMessages().get(playingPosition);
            if (message != null) {
                // The message is marked read in memory at once and in the database on a single
                // background thread.
                message.setStatus(1);
                Observable.just(message.getSeq()).subscribeOn(Schedulers.single()).subscribe(new ReadStatusConsumer(this));
            }
        }
    }

    /**
     * true calls resetPlay and false calls stopPlay. playVoiceMessage passes true to stop the
     * tapped item and false before switching to another.
     */
    public void setPlayPaused(boolean pause) {
        if (player != null) {
            if (pause) {
                player.resetPlay();
            } else {
                player.stopPlay();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            audioManager.unregister();
            audioManager.reset();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dropping the reference means the presenter no longer holds the Context after destroy.
        context = null;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            Timber.w("停止播放录音");
            // autoPlay is cleared before stopping, so a finish callback does not continue to the
            // next clip.
            autoPlay = false;
            player.stopPlay();
        }
    }

    /**
     * Keeps the adapter's selection in step with playingPosition.
     */
    private void setPlayingPosition(int position) {
        playingPosition = position;
        view.getAdapter().getSelectionState().setPosition(playingPosition);
    }

    public void switchAudioPlay(boolean enableListen) {
        if(audioManager == null) return;
        if (enableListen){
            audioManager.register();
        } else {
            audioManager.unregister();
        }
    }

    /**
     * Returns the first index after startPosition holding a received, unplayed (status 0) voice
     * with an existing local file, else -1. For example, starting from 3 with a match at 6 returns
     * 6.
     */
    private int findNextVoicePosition(int startPosition) {
        List<ContentMessage> newShowList = chatData.getMessages();
        int i = startPosition + 1;
        while (i < newShowList.size()) {
            ContentMessage findPlayMessage = newShowList.get(i);
            if (findPlayMessage != null
                    && findPlayMessage.getContentType() == MessageContentType.VOICE.getMsgContentType()
                    && findPlayMessage.getStatus() == 0
                    && !StringUtils.isEqual(findPlayMessage.getFromNo(), CommonEntity.getInstance().getUserNo())
                    && StringUtils.isNotEmpty((Object) findPlayMessage.getFileEntity().getLocalityPath())
                    && FileUtils.isFileExists(findPlayMessage.getFileEntity().getLocalityPath())) {
                return i;
            }
            i++;
        }
        return -1;
    }


    public void playAudioPath(String path) {
        if (player != null) {
            player.playFile(path);
        }
    }

    public void playVoiceMessage(ContentMessage msgRecord, int position) {
        // The position is kept here; the finish callback clears it.
        if (position == playingPosition) {
            // 如果点击的是正在播放的, 则停止的播放的
            autoPlay = false;
            setPlayPaused(true);
            return;
        }

        if (playingPosition >= 0) {
            // 如果有其他的声音播放,先暂停播放
            setPlayPaused(false);
        }

        // 本次创建的播放,给定位置
        setPlayingPosition(position);

        // Only a non-empty path to an existing file is played. Otherwise a toast shows and the
        // position resets to -1.
        if (StringUtils.isNotEmpty((Object) msgRecord.getFileEntity().getLocalityPath())
                && FileUtils.isFileExists(msgRecord.getFileEntity().getLocalityPath())) {
            // 播放语音,决定是否自动播放
            autoPlay = false;
            // Auto-play is enabled only when starting from a received message that has not been
            // played.
            if (msgRecord.getStatus() == 0 && !StringUtils.isEqual(CommonEntity.getInstance().getUserNo(), msgRecord.getFromNo())) {
                autoPlay = true;
            }
            playAudioPath(msgRecord.getFileEntity().getLocalityPath());
            switchAudioPlay(true);
        } else {
            ToastUtils.show(R.string.file_no_exsit_or_down);
            setPlayingPosition(-1);
        }
    }

    /**
     * For example, playing 4 with offset 2 moves to 6. Nothing changes at -1.
     */
    public void skipBy(int offset) {
        if (playingPosition >= 0) {
            setPlayingPosition(playingPosition + offset);
        }
    }

    /**
     * The old playingPosition item is refreshed before playingPosition takes the new value, while
     * the selection moves to the new position.
     */
    private void notifyVoiceStatus(int position, UpdateVoiceStatusEntity updateVoiceStatusEntity) {
        view.getAdapter().getSelectionState().setPosition(position);
        view.getAdapter().refreshNotifyItemChanged(playingPosition,updateVoiceStatusEntity);
        playingPosition = position;
    }
}
