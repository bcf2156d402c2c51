/*
 * Shows a four-column grid of chat actions and turns what the user captures or picks into
 * MessageInfo objects passed to sendMessageListener. initData, or setChatType later, builds the
 * action list from the chat type. The click listeners made in the constructor receive this
 * fragment, and the static accessors expose its private state and actions, such as openFilePicker
 * and the permission request that comes before the camera. Each picker answers through
 * onActivityResult, which sorts results by request code into video, image or file messages. Images
 * that need compressing pass through an RxJava pipeline on the io scheduler and are delivered on
 * the main thread.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.entity.FunctionEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.solsanix.chat.mvp.ui.adapter.FunctionAdapter;
import com.solsanix.th_im_lib.bean.MessageType;

import i.o.a.b.live.MessageListener;
import app.chat.listener2.ChatCardShareCallback;
import app.chat.listener2.ChatFunctionClickListener;
import app.chat.listener2.ChatFunctionItemClickListener;
import app.chat.listener2.CompressFileFunction;
import app.chat.listener2.CompressFilesFunction;
import app.chat.listener2.ImageFileConsumer;
import app.chat.listener2.PhotoCaptureCallback;
import com.chat.app.util.FileTypeUtils;
import app.popup.PopupWrapper;
import app.base.BaseFragment;
import app.dialog.SmsCodeDialog;
import app.util2.CameraUtils;
import app.util2.StringUtils;
import app.util2.FileUtils;
import app.util2.PermissionHelper;
import app.util2.ToastUtils;
import app.util2.UriFactory;
import app.common.base.util.picker.DefaultPickerOption;
import app.common.base.util.picker.ImageEngine;
import app.common.base.util.picker.VideoDurationLimit;
import app.common.base.util.picker.VideoSizeLimit;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天的功能分页
 *
 * 主要作用：发送图片、视频和文件
 */
public class ChatFunctionFragment extends BaseFragment {
    public static final String TAG = "ChatFunctionFragment";
    /**
     * Argument key for the chat type that newInstance stores and initData reads.
     */
    public static final String KEY_DATA = "key_data";
    @BindView(R.id.rv_content_function)
    public RecyclerView mRvContentFunction;
    /**
     * request codes
     */
    public static final int REQUEST_CODE_CAMERA = 0x111;
    /**
     * The camera, crop, gallery and file codes each select one branch of onActivityResult; the
     * picker results with codes 100 and 24 have their own literal cases there.
     */
    public static final int REQUEST_CODE_CROP_PHOTO = 0xa2;
    public static final int REQUEST_CODE_PICK_IMAGE = 163;

    public static final int REQUEST_CODE_PICK_FILE = 0xa4;
    public static final int REQUEST_CODE_RESERVED = 0xa5;
    /**
     * Must hold the capture target before a REQUEST_CODE_CAMERA result arrives, because that
     * branch reads its path without a null check.
     */
    public File cameraFile;
    public Uri cameraUri;
    public FunctionAdapter adapter;
    public List<FunctionEntity> functions;
    /**
     * Chat type that decides which actions appear; 0 means no type has been set yet, which lets
     * initData fall back to the arguments.
     */
    public int functionType;
    /**
     * Its path is sent as an image message when a REQUEST_CODE_CROP_PHOTO result returns OK.
     */
    public Uri cropUri;
    /**
     * Same value as the literal case 100 in onActivityResult, which reads the picked video or
     * image path from the returned extras.
     */
    public final int videoRequestCode = 100;
    /**
     * 消息监听器
     */
    public MessageListener sendMessageListener;
    public PopupWrapper popupWrapper;
    public View.OnClickListener onClickListener;
    public BaseQuickAdapter.OnItemClickListener onItemClickListener;

    /**
     * Both listeners are created here, so onItemClickListener already exists when initData
     * attaches it to the adapter.
     */
    public ChatFunctionFragment() {
        this.onClickListener = new ChatFunctionClickListener(this);
        this.onItemClickListener = new ChatFunctionItemClickListener(this);
    }

    // 供功能列表的监听器访问本页的状态和操作
    public static MessageListener getSendMessageListener(ChatFunctionFragment fragment) {
        return fragment.sendMessageListener;
    }

    public static PopupWrapper getPresenter(ChatFunctionFragment fragment) {
        return fragment.popupWrapper;
    }

    public Activity getContextActivity() {
        return mActivity;
    }

    public Context getFragmentContext() {
        return mContext;
    }

    public Activity getPickerActivity() {
        return mActivity;
    }

    public Context getAppContext() {
        return mContext;
    }

    public MessageListener getSendMessageListener() {
        return sendMessageListener;
    }

    public Uri getCameraUri() {
        return cameraUri;
    }

    public File getCameraFile() {
        return cameraFile;
    }

    public void setCameraUri(Uri cameraUri) {
        this.cameraUri = cameraUri;
    }

    public void setCameraFile(File cameraFile) {
        this.cameraFile = cameraFile;
    }

    /**
     * Lets the outside item-click listener open the file picker even though openFilePicker is
     * private.
     */
    public static void launchFilePicker(ChatFunctionFragment fragment) {
        fragment.openFilePicker();
    }

    public static Uri getCameraUri(ChatFunctionFragment fragment) {
        return fragment.cameraUri;
    }

    public static File getCameraFile(ChatFunctionFragment fragment) {
        return fragment.cameraFile;
    }

    public static Activity getHostActivity(ChatFunctionFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getContentContext(ChatFunctionFragment fragment) {
        return fragment.mContext;
    }

    public static Context hostContextOf(ChatFunctionFragment fragment) {
        return fragment.mContext;
    }

    public static Activity getAttachedActivity(ChatFunctionFragment fragment) {
        return fragment.mActivity;
    }

    public static List<FunctionEntity> getFunctions(ChatFunctionFragment fragment) {
        return fragment.functions;
    }

    /**
     * Goes through the permission request rather than opening the camera directly, so the camera
     * is not opened before the permissions have been asked for.
     */
    public static void invokeLaunchCamera(ChatFunctionFragment fragment) {
        fragment.requestPermissions();
    }

    public static void invokeOpenImagePicker(ChatFunctionFragment fragment) {
        fragment.openImagePicker();
    }

    public static Activity ownerActivityOf(ChatFunctionFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * The chat type goes into the arguments and is read later in initData. A type passed to
     * setChatType before that wins, because initData reads the arguments only while functionType
     * is still 0.
     */
    public static ChatFunctionFragment newInstance(int params) {
        Bundle args = new Bundle();
        args.putInt(KEY_DATA, params);
        ChatFunctionFragment fragment = new ChatFunctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Context currentContextOf(ChatFunctionFragment fragment) {
        return fragment.mContext;
    }

    public static Activity getParentActivity(ChatFunctionFragment fragment) {
        return fragment.mActivity;
    }

    public static View.OnClickListener getClickListener(ChatFunctionFragment fragment) {
        return fragment.onClickListener;
    }

    public static Activity getCurrentActivity(ChatFunctionFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static PopupWrapper setPresenter(ChatFunctionFragment fragment, PopupWrapper popupWrapper) {
        fragment.popupWrapper = popupWrapper;
        return popupWrapper;
    }

    public static Uri setCameraUri(ChatFunctionFragment fragment, Uri cameraUri) {
        fragment.cameraUri = cameraUri;
        return cameraUri;
    }

    public static File setCameraFile(ChatFunctionFragment fragment, File cameraFile) {
        fragment.cameraFile = cameraFile;
        return cameraFile;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_function_copy, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to the group-chat type when the argument key is missing. A non-zero type
        // already set through setChatType is kept.
        if (getArguments() != null && functionType == 0) {
            functionType = getArguments().getInt(KEY_DATA, MessageType.CMD_GROUP_CHAT_201.getObjectType());
        }
        // The list depends on the chat type. A stranger chat gets only camera, photo and small
        // video (3 items). A single chat adds location, video chat, name card and file (7 items).
        // Any other type, such as group, gets those without video chat (6 items). setChatType
        // builds the same list, and the two must stay in step.
        functions = new ArrayList<>();
        functions.add(new FunctionEntity(getString(R.string.camera), R.drawable.chat_inner_camera));
        functions.add(new FunctionEntity(getString(R.string.photo), R.drawable.chat_inner_picture));
        functions.add(new FunctionEntity(getString(R.string.small_video), R.drawable.chat_inner_video));
        if (functionType != MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
            functions.add(new FunctionEntity(getString(R.string.location), R.drawable.chat_inner_location));
            if (functionType == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
                functions.add(new FunctionEntity(getString(R.string.video_chat), R.drawable.chat_inner_recorder));
            }
            functions.add(new FunctionEntity(getString(R.string.name_card), R.drawable.chat_inner_idcard));
            functions.add(new FunctionEntity(getString(R.string.file), R.drawable.chat_inner_file));
        }
        adapter = new FunctionAdapter(functions);
        // Four columns, so a 7-item single-chat list fills one row of 4 and a second row of 3.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        mRvContentFunction.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(mRvContentFunction);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The card-share check after this switch runs for every request code, because it tests
        // only resultCode.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing type extra defaults to 2, so the returned path is then treated as
                    // a video.
                    int pickerType = data.getIntExtra("constant_key_data_2", 2);
                    // A video path is sent as is, while an image path (type 1) goes through
                    // compression in sendMediaFile.
                    if (pickerType == 2) {
                        String mvUrl = data.getStringExtra("constant_key_data");
                        MessageInfo messageBean = new MessageInfo();
                        messageBean.setFilepath(mvUrl);
                        messageBean.setContentType(MessageContentType.VIDEO.getMsgContentType());
                        if (sendMessageListener != null) {
                            sendMessageListener.onMessageReceived(messageBean);
                        }
                    } else if (pickerType == 1) {
                        String path = data.getStringExtra("constant_key_data");
                        sendMediaFile(path, false);
                    }
                }
                break;
            case 24:

                // Result of the media picker opened by openImagePicker with code 24.
                if (resultCode == Activity.RESULT_OK) {

                    // 是否原图
                    boolean original = com.zhihu.matisse.Matisse.obtainOriginalState(data);
                    // 获取所有选中的图片地址
                    List<String> pathList = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    // Only the first path decides the type. A video is sent alone, since the
                    // picker allows one video; images are handled as a batch.
                    if (pathList.size() > 0) {
                        String path = pathList.get(0);
                        String mimeType = SendFriendCircleActivity.getMimeType(path);

                        if (StringUtils.isNotEmpty((Object) mimeType) && mimeType.contains("video")) {
                            MessageInfo messageBean = new MessageInfo();
                            messageBean.setFilepath(path);
                            messageBean.setContentType(MessageContentType.VIDEO.getMsgContentType());
                            if (sendMessageListener != null) {
                                sendMessageListener.onMessageReceived(messageBean);
                            }
                        } else {
                            // Joins all image paths with commas, for example
                            // ["a.jpg","b.jpg","c.jpg"] gives "a.jpg,b.jpg,c.jpg". Only the
                            // uncompressed branch below uses the joined string for more than one
                            // image.
                            for (int i = 1; i < pathList.size(); i++) {
                                String s = pathList.get(i);
                                path = path.concat(",").concat(s);
                            }

                            // Original-quality images skip compression and go out as one image
                            // message holding the joined paths. Otherwise several paths are
                            // compressed together and a single path alone.
                            if (original) {
                                MessageInfo messageBean = new MessageInfo();
                                messageBean.setFilepath(path);
                                messageBean.setContentType(MessageContentType.IMAGE.getMsgContentType());
                                if (sendMessageListener != null) {
                                    sendMessageListener.onMessageReceived(messageBean);
                                }
                            } else {
                                if (pathList.size() > 1) {
                                    sendMediaFiles(pathList, false);
                                } else {
                                    sendMediaFile(path, false);
                                }
                            }


                        }


                    }
                }
                break;
            case REQUEST_CODE_CAMERA: // capture new image
                if (resultCode == Activity.RESULT_OK) {// capture new image submitted
                    timber.log.Timber.d("文件大小 %s", new File(cameraFile.getAbsolutePath()).length());
                    // true asks the compression consumer for the rotation handling meant for
                    // photos from the camera, which the gallery and file paths do not request.
                    sendMediaFile(cameraFile.getAbsolutePath(), true);
                }
                break;
            case REQUEST_CODE_CROP_PHOTO: // crop image
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        MessageInfo messageBean = new MessageInfo();
                        // Any exception thrown while building or sending this message is caught,
                        // and then nothing is sent.
                        messageBean.setFilepath(cropUri.getPath());
                        messageBean.setContentType(MessageContentType.IMAGE.getMsgContentType());
                        if (sendMessageListener != null) {
                            sendMessageListener.onMessageReceived(messageBean);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    timber.log.Timber.d("code_crop_photo 失败");
                }
                break;
            case REQUEST_CODE_PICK_IMAGE: // get image from gallery
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // The content Uri is resolved to a file path first, because FileTypeUtils
                    // classifies by path.
                    String path = UriFactory.getPath(mActivity, uri);
                    // Images are compressed and videos are sent directly. Any other type only
                    // shows a toast.
                    if (FileTypeUtils.isImage(path)) {
                        timber.log.Timber.d("文件类型是图片,路劲：%s", path);
                        sendMediaFile(path, false);
                    } else if (FileTypeUtils.isVideo(path)) {
                        timber.log.Timber.d("文件类型是视频,路劲：%s", path);
                        MessageInfo messageBean = new MessageInfo();
                        messageBean.setFilepath(path);
                        messageBean.setContentType(MessageContentType.VIDEO.getMsgContentType());
                        if (sendMessageListener != null) {
                            sendMessageListener.onMessageReceived(messageBean);
                        }
                    } else {
                        ToastUtils.show(R.string.unkonw_file);
                    }

                } else {
                    timber.log.Timber.d("REQUEST_CODE_PICK_IMAGE 失败");

                }
                break;
            case REQUEST_CODE_PICK_FILE: // get file from SD card
                if (resultCode == Activity.RESULT_OK) {
                    Uri fileUri = data.getData(); // 文件路径
                    if (fileUri != null) {
                        // The size limit is checked before the type, so an oversized image or
                        // video is refused as well: 10 * 1024 * 1024 = 10,485,760 bytes.
                        String filePath = UriFactory.toFile(fileUri).getAbsolutePath();
                        timber.log.Timber.d("文件路径: ->%s", filePath);
                        if (FileUtils.getFileSize(filePath) > 10 * 1024 * 1024) {
                            ToastUtils.show(R.string.file_to_big_no_max_10m);
                        } else if (FileTypeUtils.isImage(filePath)) {
                            timber.log.Timber.d("文件类型是图片");
                            sendMediaFile(filePath, false);
                        } else if (FileTypeUtils.isVideo(filePath)) {
                            timber.log.Timber.d("文件类型是视频");

                            MessageInfo messageBean = new MessageInfo();
                            messageBean.setFilepath(filePath);
                            messageBean.setContentType(MessageContentType.VIDEO.getMsgContentType());
                            if (sendMessageListener != null) {
                                sendMessageListener.onMessageReceived(messageBean);
                            }
                        } else {
                            timber.log.Timber.d("文件类型是文件");

                            // Plain files carry their byte length in the message, which image and
                            // video messages here do not set.
                            MessageInfo messageBean = new MessageInfo();
                            messageBean.setFilepath(filePath);
                            messageBean.setLength(FileUtils.getFileSize(filePath));
                            messageBean.setContentType(MessageContentType.FILE.getMsgContentType());
                            if (sendMessageListener != null) {
                                sendMessageListener.onMessageReceived(messageBean);
                            }
                        }
                    }
                } else {
                    timber.log.Timber.d("REQUEST_CODE_PICK_FILE  失败");

                }
                break;
            default:
                break;
        }
        // Compares the result code, not the request code, with the ordinal of SelectType.sendCard,
        // and data must then be non-null because it is read without a check. A friend found in the
        // extras opens a dialog to forward their card, and ChatCardShareCallback handles the
        // confirmation.
        int sendCardType = SelectUserActivity.SelectType.sendCard.ordinal();
        if (resultCode == sendCardType) {
            FriendEntity item = data.getParcelableExtra("keyData");
            if (item != null) {
                SmsCodeDialog.showForwardEditDialogOptional(mActivity, item.getHeadpicImg(), item.getNickName(), getString(R.string.people_card_x, item.getNickName()), null, new ChatCardShareCallback(this, item), false);
            }
        }

    }

    /**
     * 消息监听器
     *
     * @param listener listener
     */
    public void setOnSendMessageListener(MessageListener listener) {
        this.sendMessageListener = listener;
    }


    /**
     * 检测相机和照片的运行时权限
     */
    private void requestPermissions() {
        // RxPermissions is built on this fragment, and PhotoCaptureCallback receives the outcome
        // of the camera and storage request.
        PermissionHelper.requestCameraStoragePermissions(new RxPermissions(this), true, new PhotoCaptureCallback(this));
    }


    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
    }

    /**
     * 选取图片或视频，结果以请求码 24 返回
     */
    private void openImagePicker() {
        // Matisse allows at most 5 items in total, split as up to 5 images or 1 video. It filters
        // videos through VideoDurationLimit and a 50 * 1024 * 1024 = 52,428,800 byte
        // VideoSizeLimit, offers an original-quality toggle, and returns through case 24.
        com.zhihu.matisse.Matisse
                .from(this)
                .choose(com.zhihu.matisse.MimeType.ofAll(), true)
                .countable(true)
                .addFilter(new DefaultPickerOption())
                .addFilter(new VideoDurationLimit(1000L))
                .addFilter(new VideoSizeLimit(50 * 1024 * 1024))
                .maxSelectable(5)
                .maxOriginalSize(10)
                .spanCount(4)
                .maxSelectablePerMediaType(5, 1)
                .originalEnable(true)
                .imageEngine(new ImageEngine())
                .setOnSelectedListener((items, pathList) -> Log.e("onSelected", "onSelected: pathList=" + pathList))
                .forResult(24);
    }


    /**
     * 使用拍照intent
     */
    private void launchCamera() {
        // cameraFile must already be set. The file Uri is replaced by a FileProvider content Uri
        // on Android 7.0 and later, and the camera is started only inside that branch, so on older
        // versions this method only sets cameraUri.
        cameraUri = Uri.fromFile(cameraFile);
        // if Android OS version is for 7.0 or above, use FileProvider
        // to get content uri and start the camera with it
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(mActivity, "com.solsanix.chat.provider", cameraFile);
            CameraUtils.startCamera(this, cameraUri, REQUEST_CODE_CAMERA);
        }
    }


    /**
     * Does nothing when the type is unchanged. Before initData has created the adapter it only
     * stores the type, which initData then keeps because it is non-zero.
     */
    public void setChatType(int chatType) {
        if (chatType != functionType) {
            functionType = chatType;
            if (adapter != null) {
                functions = new ArrayList<>();
                functions.add(new FunctionEntity(getString(R.string.camera), R.drawable.chat_inner_camera));
                functions.add(new FunctionEntity(getString(R.string.photo), R.drawable.chat_inner_picture));
                functions.add(new FunctionEntity(getString(R.string.small_video), R.drawable.chat_inner_video));
                if (functionType != MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
                    functions.add(new FunctionEntity(getString(R.string.location), R.drawable.chat_inner_location));
                    if (functionType == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
                        functions.add(new FunctionEntity(getString(R.string.video_chat), R.drawable.chat_inner_recorder));
                    }
                    functions.add(new FunctionEntity(getString(R.string.name_card), R.drawable.chat_inner_idcard));
                    functions.add(new FunctionEntity(getString(R.string.file), R.drawable.chat_inner_file));
                }
                // setNewData swaps the adapter's list for the new one and refreshes the grid, so
                // the old functions list is no longer shown.
                adapter.setNewData(functions);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void sendMediaFile(final String path, final boolean needRotaded) {
        // CompressFileFunction runs on the io scheduler and ImageFileConsumer runs on the main
        // thread. Errors are only logged, so a failed compression sends nothing.
        Flowable.just(path)
                .observeOn(Schedulers.io())
                .map(new CompressFileFunction(this, path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageFileConsumer(this,needRotaded), throwable -> timber.log.Timber.e(throwable));
    }

    @SuppressLint("CheckResult")
    private void sendMediaFiles(List<String> paths, final boolean needRotaded) {
        // All paths are compressed in one map step. The subscriber then builds a single image
        // message whose file path joins the compressed files with commas in their original order.
        Flowable.just(paths)
                .observeOn(Schedulers.io())
                .map(new CompressFilesFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    // A null result sends nothing. An empty list would make get(0) throw, which
                    // RxJava passes to the error handler, where it is only logged.
                    if (files != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(files.get(0).getAbsolutePath());
                        for (int i = 1; i < files.size(); i++) {
                            // The media scan runs only for files from index 1 on, so the first
                            // file is never scanned here.
                            if (needRotaded) {
                                CameraUtils.scanFile(mContext, files.get(i).getAbsolutePath());
                            }
                            stringBuffer.append(",");
                            stringBuffer.append(files.get(i).getAbsolutePath());
                        }

                        MessageInfo messageBean = new MessageInfo();
                        messageBean.setFilepath(stringBuffer.toString());
                        messageBean.setContentType(MessageContentType.IMAGE.getMsgContentType());
                        if (sendMessageListener != null) {
                            sendMessageListener.onMessageReceived(messageBean);
                        }


                    }
                }, throwable -> timber.log.Timber.e(throwable));
    }
}
