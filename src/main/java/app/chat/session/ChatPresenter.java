/*
 * Wraps one SessionEntity and runs the storage, upload and server-request work behind a chat
 * screen, while ChatSessionPresenter keeps the on-screen list. Storage work is wrapped in small
 * callable task classes, and their results go to observer or consumer classes that receive this
 * presenter. Server requests build a map with ApiClient.createRequestMap, add their fields, and
 * send it with a request code and the current user's token. A video travels uploadFile, then
 * optional compression, then cover extraction, then publishVideo. The static helpers take the
 * presenter as an argument, so those task and listener classes can call them.
 */
package app.chat.session;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.google.gson.Gson;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.entity.TRTCUserSignEntity;
import com.solsanix.chat.entity.VideoAndCommentEntity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;
import com.solsanix.th_im_lib.bean.MessageType;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.CoverUtil;
import com.tencent.qcloud.ugckit.utils.VideoPathUtil;
import com.tencent.ugc.TXVideoEditer;

import java.util.List;
import java.util.Map;

import app.api.handler.ApiRequests;
import app.base.BasePresenter;
import app.dialog.LoadingDialog;
import app.im.client.MessageDispatcher;
import app.im.message.MessageRecord;
import app.network.ApiClient;
import app.util2.FileUtils;
import app.util2.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The data side of one chat session: its stored messages and details in UserDatabase, uploads of
 * files and videos, and the server requests that its messages lead to. Database work runs on
 * Schedulers.single, the thread of every session read and write.
 */
public class ChatPresenter extends BasePresenter {
    /**
     * Set once in the constructor. getSession(presenter) exposes it to code that holds only the
     * presenter.
     */
    public final SessionEntity session;

    public ChatPresenter(SessionEntity session) {
        this.session = session;
    }

    public static SessionEntity getSession(ChatPresenter presenter) {
        return presenter.session;
    }

    /** The session was read: its stored unread count goes to 0. */
    public void clearUnread(String sessionNo) {
        // SessionLoader reads on the single scheduler and UnreadClearObserver gets its result
        // there too, because no observeOn is applied. The method returns before the write happens.
        Single.fromCallable(new SessionLoader(this, sessionNo)).subscribeOn(Schedulers.single())
                .subscribe(new UnreadClearObserver(this));
    }

    /** Members (or the two sides of a single chat), the user's role and the stranger state. */
    public Observable<ChatDetailsEntity> loadChatDetails(String sessionNo, int objectType) {
        // Cold stream: nothing is read until someone subscribes, and each subscription reads
        // again. Without observeOn the result arrives on the single-scheduler thread, which is why
        // loadSessionDetails and ChatSessionPresenter.loadSessionInfo both move it to the main
        // thread.
        return Observable.fromCallable(new ChatDetailsLoader(this, objectType, sessionNo)).subscribeOn(Schedulers.single());
    }

    public Observable<ChatDetailsEntity> loadSessionDetails(String sessionNo, int objectType) {
        // Same read as loadChatDetails, delivered on the main thread for callers that touch views.
        return loadChatDetails(sessionNo, objectType).observeOn(AndroidSchedulers.mainThread());
    }

    /** Stores a message this user sent; the stored row id goes back onto it. */
    public void saveMessage(ContentMessage message) {
        // MessageInsertObserver gets the same message object the insert task stored, so it can
        // write the row id back onto that instance.
        Single.fromCallable(new MessageInsertTask(this, message)).subscribeOn(Schedulers.single())
                .subscribe(new MessageInsertObserver(this, message));
    }

    public void addMessage(ContentMessage message) {
        // Stores the message exactly as saveMessage does.
        saveMessage(message);
    }

    /** The call credentials (010601). */
    public void requestUserSig(Context context) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // createRequestMap supplies the base fields and userNo is added on top. No LoadingDialog
        // is passed for this request.
        params.put("userNo", CommonEntity.getInstance().getUserNo());
        // setClass makes UserSignCallback parse the reply as TRTCUserSignEntity. The single-object
        // requests in this class all pass false here, while the file upload in
        // ChatSessionPresenter passes true.
        ApiClient.getInstance().request(params, "010601", CommonEntity.getInstance().getUser().getToken(), null)
                .subscribe(new UserSignCallback(this, context).setClass(TRTCUserSignEntity.class, false));
    }

    /** A shared short video, opened with its comments (030502). */
    public void openShareVideo(Context context, int actionType, int targetType, String relationNo, LoadingDialog loadingDialog) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("relationNo", relationNo);
        params.put("actionType", actionType);
        params.put("targetType", targetType);
        // actionType and targetType go to the server unchanged. targetType is also handed to
        // ShortVideoOpenCallback, and the caller's LoadingDialog goes with the request.
        ApiClient.getInstance().request(params, "030502", CommonEntity.getInstance().getUser().getToken(), loadingDialog)
                .subscribe(new ShortVideoOpenCallback(this, targetType, context).setClass(VideoAndCommentEntity.class, false));
    }

    /** A shared moment, opened with its comments (030503). */
    public void openShareCondition(Context context, int actionType, int targetType, String relationNo, LoadingDialog loadingDialog) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("relationNo", relationNo);
        params.put("actionType", actionType);
        params.put("targetType", targetType);
        // Built the same way as openShareVideo. The reply is parsed as a FriendCircleBean and
        // ConditionDetailsCallback receives targetType.
        ApiClient.getInstance().request(params, "030503", CommonEntity.getInstance().getUser().getToken(), loadingDialog)
                .subscribe(new ConditionDetailsCallback(this, context, targetType).setClass(FriendCircleBean.class, false));
    }

    /** Someone not yet a friend (105): offers to add them unless they already are one (010206). */
    public void handleRelation(Context context, String userNo) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("friendNo", userNo);
        // FriendStatusCallback also receives userNo, so after the status reply it still knows
        // which user the add-friend offer concerns.
        ApiClient.getInstance().request(params, "010206", CommonEntity.getInstance().getUser().getToken(), null)
                .subscribe(new FriendStatusCallback(this, userNo, context).setClass(FriendDetailsEntity.class, false));
    }

    /**
     * A video message: a large video (over 5 MB) is compressed first; then its cover is taken and
     * both are published, and the listener hears the result.
     */
    public void uploadFile(String path, int contentType, Long duration, String seq, TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        // The limit is 5 * 1024 * 1024 = 5242880 bytes. A 6 MB file takes the compression branch,
        // while a 3 MB file goes straight to cover extraction.
        if (FileUtils.getFileSize(path) > 5 * 1024 * 1024) {
            // The shared VideoEditerSDK singleton is released, cleared and initialised again
            // before getEditer is read. Each compression therefore starts from a fresh SDK state
            // rather than one left by an earlier edit.
            VideoEditerSDK.getInstance().releaseSDK();
            VideoEditerSDK.getInstance().clear();
            VideoEditerSDK.getInstance().initSDK();
            TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
            editer.setVideoPath(path);
            // The compressed file goes to a newly generated path, and the original at path is left
            // in place. Both paths are given to VideoCompressListener.
            String output = VideoPathUtil.generateVideoPath();
            editer.generateVideo(0, output);
            // The listener gets every argument of this call plus both paths, which is what it
            // needs to take the cover and publish after compression.
            editer.setVideoGenerateListener(new VideoCompressListener(this, output, path, contentType, duration, seq, listener));
        } else {
            // CoverUtil is a shared singleton, so the input path must be set before
            // createThumbFile reads it. VideoPublishCoverListener carries the unchanged arguments
            // on to publishing.
            CoverUtil.getInstance().setInputPath(path);
            CoverUtil.getInstance().createThumbFile(new VideoPublishCoverListener(this, path, contentType, duration, seq, listener));
        }
    }

    /** Publishes a video and its cover with the cached upload signature; without one a new signature is asked for. */
    public static void publishVideo(ChatPresenter publisher, String coverPath, String title, String videoPath, int type, Long duration,
                                    String extra, TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        // Both the cached sign entity and its signature must be non-null. Otherwise the user sees
        // a toast and a new signature is requested. The listener then gets a
        // PUBLISH_RESULT_PARAM_ERROR result at once, so the caller hears back on this path too.
        if (CommonEntity.getInstance().getTCSignEntity() == null || CommonEntity.getInstance().getTCSignEntity().getSignature() == null) {
            ToastUtils.show(R.string.signatuer_expirse_and_pull_again);
            ApiRequests.requestTcSign(null);
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
            listener.onPublishComplete(result);
            return;
        }
        // Only the signature, the video path and the cover path are put into the publish
        // parameters.
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = CommonEntity.getInstance().getTCSignEntity().getSignature();
        param.videoPath = videoPath;
        param.coverPath = coverPath;
        // The uploader is built on the application context, so it holds no Activity.
        TXUGCPublish publish = new TXUGCPublish(MyApplication.getInstance().getApplicationContext());
        // The listener is attached before publishVideo starts, so it receives the progress and
        // completion callbacks.
        publish.setListener(listener);
        publish.publishVideo(param);
    }

    /** Uploaded files: each message (by seq) gets its file's address, is stored and goes out. */
    public void updateFileAddresses(List messages, List fileEntities, int contentType, Long duration, List seqs) {
        // FileMessageTask gets the uploaded entities, the seqs and the messages together, plus the
        // content type and duration. The lists are raw types, so their element types are not
        // checked here. The returned count is ignored and errors are only printed.
        Observable.fromCallable(new FileMessageTask(this, fileEntities, seqs, messages, contentType, duration))
                .subscribeOn(Schedulers.single()).subscribe(count -> {
                }, Throwable::printStackTrace);
    }

    /** The uploaded file's addresses join what the message knew locally (path, name, size, duration). */
    public static void fillFileMessage(ChatPresenter presenter, MessageContentType type, FileEntity uploaded, ContentMessage message, Long duration) {
        // With no message or no uploaded entity, nothing is changed.
        if (message == null || uploaded == null) {
            return;
        }
        FileEntity local = message.getFileEntity();
        // The uploaded entity keeps its remote fields. It always takes the local path, and it
        // takes the name and length only where the server left them null.
        if (local != null) {
            uploaded.setLocalityPath(local.getLocalityPath());
            if (uploaded.getName() == null) {
                uploaded.setName(local.getName());
            }
            if (uploaded.getLength() == null) {
                uploaded.setLength(local.getLength());
            }
        }
        // Only voice and video get a duration. For example, a duration of 12000 is copied onto a
        // VIDEO entity but not onto an IMAGE one.
        if (type == MessageContentType.VOICE || type == MessageContentType.VIDEO) {
            uploaded.setFileTime(duration);
        }
        message.setFileEntity(uploaded);
        // The content becomes the JSON of the merged entity, so what is sent carries the remote
        // addresses alongside the local fields.
        message.setContent(new Gson().toJson(uploaded));
    }

    /** A message whose file is uploaded goes out now. */
    public static void refreshMessage(ChatPresenter presenter, ContentMessage message) {
        if (message != null) {
            // Only dispatches; nothing is stored here. A null message is skipped.
            MessageDispatcher.getInstance().sendContentMessage(message);
        }
    }

    /** Removes the row at position; a time header left without messages goes too. Returns the rows removed. */
    public static int removeMessageAt(ChatPresenter presenter, int position, List messages) {
        // Positions outside the list remove nothing and return 0.
        if (position < 0 || position >= messages.size()) {
            return 0;
        }
        messages.remove(position);
        int removed = 1;
        // After the removal, position holds the row that used to follow and position - 1 the row
        // that preceded.
        int header = position - 1;
        // For rows [T1, A, T2, B], removing A at 1 leaves [T1, T2, B]. Row 0 is a header and row 1
        // is a header too, so T1 goes and 2 is returned. Removing B at 3 leaves [T1, A, T2].
        // Position 3 is past the end and row 2 is a header, so T2 goes as well.
        boolean headerAlone = header >= 0 && ((ContentMessage) messages.get(header)).getCmd() == MessageType.CMD_TIME.getType()
                && (position >= messages.size() || ((ContentMessage) messages.get(position)).getCmd() == MessageType.CMD_TIME.getType());
        if (headerAlone) {
            messages.remove(header);
            removed++;
        }
        return removed;
    }

    /** Deletes one stored message and removes it from the list. */
    public Observable<Integer> deleteMessage(int position, ContentMessage message, List messages) {
        // Nothing runs until the caller subscribes. The task runs on the single scheduler and its
        // Integer reaches the subscriber on the main thread.
        return Observable.fromCallable(new MessageDeleteTask(this, position, message, messages))
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Deletes the selected stored messages and removes them from the list. */
    public Observable<Boolean> deleteMessages(SparseBooleanArray selection, List messages) {
        // selection maps positions to selected flags, the same form that onItemClick and
        // selectItem in ChatSessionPresenter maintain in the adapter.
        return Observable.fromCallable(new BatchDeleteTask(this, selection, messages))
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    /** A revoked message in the list is replaced by the revoke notice. */
    public void withdrawMessage(MessageAdapter adapter, List messages, MessageRecord record) {
        // MessageUpdateTask returns the list position of the replaced row. A negative value means
        // no row matched, and then nothing is redrawn.
        Observable.fromCallable(new MessageUpdateTask(this, messages, record))
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> {
                    if (position >= 0) {
                        adapter.refreshNotifyItemChanged(position);
                    }
                }, Throwable::printStackTrace);
    }
}
