/*
 * Composes and publishes a moment from text with mentions and # topics, up to nine images or one
 * video, a location and a visibility filter. Picked media is kept in selectedPaths and shown in a
 * grid whose adapter gets a copy with a trailing null add slot while below the limit. Images are
 * compressed on an IO thread and uploaded as files; videos over 5 MB are re-encoded first, then
 * get a cover and go through the video publisher, which needs the signature checked in initData.
 * Typing after # shows topic rows and sends a paged search, cancelling the previous request each
 * time. The imported listener classes are built with this activity and reach its private state and
 * steps through the static methods at the end, with submitFeedFor sending the final request.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.LocationEntity;
import com.nordelor.common.entity.TCSignEntity;
import com.nordelor.common.entity.TopicEntity;
import com.nordelor.common.entity.TopicItemEntity;
import com.nordelor.common.enums.ConditionFilterType;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.activity.condition.SelectConditionTypeActivity;
import com.solsanix.chat.mvp.ui.activity.condition.SelectLocationActivity;
import com.solsanix.chat.mvp.ui.adapter.SendFriendCircleAdapter;
import com.solsanix.chat.mvp.ui.adapter.TopicSearchAdapter;
import com.solsanix.chat.utils.view.SelectionEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.CoverUtil;
import com.tencent.qcloud.ugckit.utils.VideoPathUtil;
import com.tencent.ugc.TXVideoEditer;

import app.keyboard.KeyboardUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import app.view.LoadingView;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.network.ResponseObserver;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.common.base.util.picker.DefaultPickerOption;
import app.common.base.util.picker.ImageEngine;
import app.common.base.util.picker.VideoDurationLimit;
import app.common.base.util.picker.VideoSizeLimit;
import app.api.handler.ApiRequests;
import app.friend.listener.SendVideoPublishListener;
import app.friend.listener.SendFriendCircleSuccessCallback;
import app.friend.listener.SendFriendCircleRefreshListener;
import app.friend.listener.TopicItemClickListener;
import app.friend.listener.TopicLoadCallback;
import app.friend.listener.SendFriendPublishClickListener;
import app.friend.listener.SendFriendCircleAitListener;
import app.friend.listener.SendFriendItemChildClickListener;
import app.friend.listener.SendFriendMediaClickListener;
import app.friend.listener.ImageCompressFunction;
import app.friend.listener.SendFriendCircleCallback;
import app.friend.listener.VideoCompressListener;
import app.friend.listener.SendCoverListener;
import chat.ait.AitWatcher;
import chat.ait.AitOrTopicEntity;
import app.popup.PopupWrapper;
import timber.log.Timber;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Implements LoadingView so helpers can show and hide mLoadingDialog through startLoad and
 * closeLoad without touching the dialog directly.
 */
public class SendFriendCircleActivity extends BaseActivity implements LoadingView {
    @BindView(R.id.tv_circle_location)
    public TextView mTvCircleLocation;
    @BindView(R.id.et_content)
    public SelectionEditText mEtContent;
    @BindView(R.id.tv_at_friend)
    public TextView mTvAtFriend;
    @BindView(R.id.tv_topic)
    public TextView mTvTopic;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.tv_condition_status)
    public TextView mTvConditionStatus;
    @BindView(R.id.rv_search_topic)
    public RecyclerView mRvSearchTopic;
    @BindView(R.id.iv_circle_location_close)
    public ImageView mIvCircleLocationClose;
    @BindView(R.id.srl_search_content)
    public SmartRefreshLayout mSrlSearchContent;

    /**
     * Any non-zero value under this key hides the visibility filter label in initData; a missing
     * extra reads as 0 and keeps it visible.
     */
    public static final String EXTRA_KEY_TYPE = "key_type";
    /**
     * The selection itself. In video mode it is cleared and then holds exactly one path; in image
     * mode new picks are appended. The adapter is always given a copy, never this list.
     */
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * limitSelection adds the null add slot only while the selection is below this count, so with
     * 9 paths the grid shows no add slot.
     */
    public int maxImageCount = 9;
    /**
     * Decides the content type sent by uploadFiles: IMAGE when true, VIDEO when false.
     */
    public boolean isImageMode = true;
    /**
     * onActivityResult treats a result under this request code as one media item carrying a path
     * and a type, 1 for image and 2 for video.
     */
    public final int conditionRequestCode = 100;
    /**
     * Only stored here; it is read and replaced through getUploadTask and setUploadTask.
     */
    public PopupWrapper uploadTask;
    /**
     * Starts as OPEN. Its value is sent as filterType, and a user list is attached only for
     * WHITE_LIST or BLACK_LIST.
     */
    public ConditionFilterType filterType = ConditionFilterType.OPEN;
    /**
     * Null until the filter selector returns a list type; submitFeed joins it into filterUserNo
     * only for list types.
     */
    public ArrayList<FriendEntity> filterUsers;
    /**
     * Rebuilt from the mention watcher on every submit, then sent as specialContent when not
     * empty.
     */
    public List<VideoContentItem> specialContents = new ArrayList<>();
    public SendFriendCircleAdapter circleAdapter;

    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new SendFriendItemChildClickListener(this);

    public View.OnClickListener clickListener = new SendFriendMediaClickListener(this);
    public LoadingDialog mLoadingDialog;
    public LocationEntity selectedLocation;
    /**
     * Watches the content field and keeps the mention and topic entities that submitFeed turns
     * into specialContent.
     */
    public AitWatcher mentionWatcher;
    /**
     * Rows currently in the topic list. Its last row's topic number is the scroll cursor for the
     * next page, so the reference must match the adapter's data.
     */
    public List<TopicItemEntity> topicList;
    public TopicSearchAdapter topicAdapter;
    /**
     * Last keyword passed to searchTopics, read back by the refresh listener through
     * getSearchKeyword.
     */
    public String searchKeyword;

    /**
     * Sent as size on each topic search request.
     */
    public int pageSize = 20;
    /**
     * When true, searchTopics omits scrollId, so the request starts from the first page instead of
     * continuing after the last row.
     */
    public boolean isRefreshing;
    public Disposable searchDisposable;

    /**
     * One observer reused for every topic search, parsing responses as TopicEntity. Because it is
     * shared, searchTopics reads its disposable right after each subscribe.
     */
    public ResponseObserver topicObserver = new TopicLoadCallback(this).setContext(mActivity)
            .setClass(TopicEntity.class, false);
    public static final int SEARCH_DELAY_MS = 300;


    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for this screen.
        return R.layout.activity_send_friend_circle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar's right button starts publishing through SendFriendPublishClickListener.
        mCustomToolBar.setRightText(getString(R.string.send_friend_circle), new SendFriendPublishClickListener(this));
        int type = getIntent().getIntExtra(EXTRA_KEY_TYPE, 0);
        if (type != 0) {
            mTvConditionStatus.setVisibility(View.INVISIBLE);
        }

        // The selection is empty here, so the adapter starts with one item, the null add slot.
        circleAdapter = new SendFriendCircleAdapter(this, limitSelection(selectedPaths));

        circleAdapter.setOnItemChildClickListener(onItemChildClickListener);
        // Three columns, so nine images plus no slot fill three rows.
        mRvContent.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        circleAdapter.bindToRecyclerView(mRvContent);
        //设置权限条件
        mTvConditionStatus.setText(filterType.getName());
        //填充位置信息
        if (CommonEntity.getInstance().getLocationEntity().getLocation() != null) {
            // Uses the cached location text when there is one; otherwise getLocation(false) is
            // called, while submitFeed calls getLocation(true) when coordinates are missing.
            showLocation(CommonEntity.getInstance().getLocationEntity().getLocation());
        } else {
            getLocation(false);
        }

        // The watcher is both the text listener on the content field and the store of inserted
        // entities; its callbacks go to SendFriendCircleAitListener.
        mentionWatcher = new AitWatcher(mEtContent);
        mEtContent.addTextChangedListener(mentionWatcher);
        mentionWatcher.setListener(new SendFriendCircleAitListener(this));
        mTvCircleLocation.requestFocus();

        //签名为空或即将过期时重新获取签名
        TCSignEntity entity = CommonEntity.getInstance().getTCSignEntity();
        // Refreshes when there is no signature or it is within one minute of expiry. Example:
        // expireTime 600000 and started 570000 ms ago gives 570000 + 60000 = 630000 > 600000, so a
        // new one is requested.
        if (entity == null ||
                System.currentTimeMillis() - entity.getStartTime() + 60 * 1000 > entity.getExpireTime()) {
            ApiRequests.requestTcSign(this);
        }
        // Created last, which is why startLoad and closeLoad check it for null.
        mLoadingDialog = new LoadingDialog(this);
    }

    /**
     * 复制路径列表，未达到数量上限时在末尾追加一个 null 占位
     */
    private List<String> limitSelection(List<String> addPaths) {
        // Returns a new list so the adapter never shares selectedPaths. Example: 3 paths give 4
        // items ending in null; 9 paths give 9 items and no slot.
        List<String> showPaths = new ArrayList<>();
        showPaths.addAll(addPaths);
        if (addPaths.size() < maxImageCount) {
            showPaths.add(null);
        }
        return showPaths;
    }

    @Override
    public void startLoad() {
        // The dialog is only assigned at the end of initData, so calls before that do nothing.
        if (mLoadingDialog != null)
            mLoadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        if (mLoadingDialog != null)
            mLoadingDialog.closeLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_circle_location, R.id.iv_circle_location_close,
            R.id.tv_at_friend, R.id.tv_topic,
            R.id.tv_condition_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_circle_location:
                // The location picker answers under request code 222, handled in onActivityResult.
                Intent intent = new Intent(this, SelectLocationActivity.class);
                startActivityForResult(intent, 222);
                break;
            case R.id.iv_circle_location_close:
                // With no chosen location, submitFeed falls back to the cached location and
                // coordinates.
                selectedLocation = null;
                showLocation("");
                break;
            case R.id.tv_at_friend:
                Editable text = mEtContent.getText();
                // Inserts at the cursor rather than at the end, unlike the topic button, which
                // appends '#'.
                text.insert(mEtContent.getSelectionStart(), "@");
                break;
            case R.id.tv_topic:
                mEtContent.append("#");
                // Opens the keyboard so typing continues right after the appended '#'.
                KeyboardUtils.showSoftInput(mEtContent);
                break;
            case R.id.tv_condition_status:
                Intent conditionIntent = new Intent(this, SelectConditionTypeActivity.class);
                // Passes the current filter value, and the user list only for list types, so the
                // selector can show the current choice; the answer comes under request code 102.
                conditionIntent.putExtra("key_data", filterType.getValue());
                if (filterType == ConditionFilterType.WHITE_LIST || filterType == ConditionFilterType.BLACK_LIST)
                    conditionIntent.putParcelableArrayListExtra("key_data_2", filterUsers);
                startActivityForResult(conditionIntent, 102);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 24 is the picker started in pickMedia.
        if (requestCode == 24 && resultCode == RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);

            String videoPath = null;
            for (String path : pathList) {
                String mimeType = getMimeType(pathList.get(0));
                if (StringUtils.isNotEmpty(mimeType) && mimeType.contains("video")) {
                    videoPath = path;
                    break;
                }
            }
            // No video found: images are appended to the existing selection and the adapter gets a
            // copy with the add slot.
            if (videoPath == null) {
                isImageMode = true;
                selectedPaths.addAll(pathList);
                circleAdapter.setNewData(limitSelection(selectedPaths));
            } else {
                // Video found: the selection is replaced by that single path, and the adapter gets
                // it without an add slot, so the grid offers no further picks.
                isImageMode = false;
                selectedPaths.clear();
                selectedPaths.add(videoPath);
                List<String> videoPaths = new ArrayList<>();
                videoPaths.addAll(selectedPaths);
                circleAdapter.setNewData(videoPaths);
            }
        } else if (requestCode == conditionRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                // A missing type extra defaults to 2, so it is handled as a video.
                int type = data.getIntExtra("constant_key_data_2", 2);
                if (type == 2) {// 视频
                    String path = data.getStringExtra("constant_key_data");
                    isImageMode = false;
                    selectedPaths.clear();
                    selectedPaths.add(path);
                    List<String> videoPaths = new ArrayList<>();
                    videoPaths.addAll(selectedPaths);
                    circleAdapter.setNewData(videoPaths);
                } else if (type == 1) {//图片
                    isImageMode = true;
                    String imagePath = data.getStringExtra("constant_key_data");
                    // Images are appended one at a time; limitSelection removes the add slot once
                    // the count reaches maxImageCount.
                    selectedPaths.add(imagePath);
                    circleAdapter.setNewData(limitSelection(selectedPaths));
                }
            }
        } else if (resultCode == 102) {//权限更改
            // This branch tests the result code 102 rather than a request code, and reads data
            // without a null check, so the returning screen must supply an intent.
            filterType = ConditionFilterType.getConditionFilterType(
                    data.getStringExtra("key_data"));
            mTvConditionStatus.setText(filterType.getName());
            // For other filter types filterUsers keeps its old value, but submitFeed only sends it
            // for list types.
            if (filterType == ConditionFilterType.WHITE_LIST || filterType == ConditionFilterType.BLACK_LIST)
                filterUsers = data.getParcelableArrayListExtra("key_data_2");

        } else if (requestCode == 222) {
            if (resultCode == RESULT_OK) {
                // A chosen location overrides the cached one in submitFeed, which then sends its
                // lat, lon, location and address.
                selectedLocation = data.getParcelableExtra("key_data");
                //更新UI
                showLocation(selectedLocation.getLocation());
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            //处理透传的ait
            if (data != null) {
                // A picked friend is wrapped as an entity with content "@" plus the display name
                // and the user number. The watcher inserts it, so it is later sent in
                // specialContent.
                FriendEntity userInfo =
                        data.getParcelableExtra("requestReturn");
                AitOrTopicEntity aitEntity = new AitOrTopicEntity();
                aitEntity.setType(VideoContentItem.VideoContentType.at.getValue());
                aitEntity.setContent("@" + userInfo.getShowName());
                aitEntity.setRelationNo(userInfo.getUserNo());
                mentionWatcher.insertEntity(aitEntity);
                mEtContent.requestFocus();
            }
        }
    }

    /**
     * 查询 Uri 对应的文件路径
     */
    public String getRealPath(Uri uri) {
        // Reads the "_data" column of the first row; an empty cursor gives null.
        String[] projection = {"_data"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        cursor.close();
        return path;
    }

    /**
     * 获取资源类型／
     */
    public static String getMimeType(String fileUrl) {
        //获取文件的后缀名
        String fileType = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        /* 根据后缀名获取 MIME 类型 */
        return ((MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType)));
    }

    private void showLocation(String location) {
        // Null or empty text clears the label and hides the close icon; any other text shows both.
        if (StringUtils.isEmpty(location)) {
            mTvCircleLocation.setText("");
            mIvCircleLocationClose.setVisibility(View.GONE);
        } else {
            mTvCircleLocation.setText(location);
            mIvCircleLocationClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 视频过大时先压缩，否则直接生成封面
     */
    private void compressVideo(String currentVideoPath) {
        // The loading dialog opened here is not closed in this method.
        startLoad();
        // The threshold is 5 * 1024 * 1024 = 5,242,880 bytes. A 6 MB file is re-encoded; a 4 MB
        // file goes straight to cover creation.
        if (FileUtils.getFileSize(currentVideoPath) > 5 * 1024 * 1024) {
            Timber.d("视频文件过大，压缩文件开始 %s", System.currentTimeMillis());
            //重新创建编辑器实例
            VideoEditerSDK.getInstance().releaseSDK();
            VideoEditerSDK.getInstance().clear();
            VideoEditerSDK.getInstance().initSDK();
            TXVideoEditer bgmEditor = VideoEditerSDK.getInstance().getEditer();
            bgmEditor.setVideoPath(currentVideoPath);
            //生成输出文件路径
            String mCustomOutputVideoPath = VideoPathUtil.generateVideoPath();
            //生成视频
            bgmEditor.generateVideo(0, mCustomOutputVideoPath);
            // The listener gets the output path, so later steps use the generated file instead of
            // the original.
            bgmEditor.setVideoGenerateListener(new VideoCompressListener(this,
                    mCustomOutputVideoPath));
        } else {
            // Small videos keep their original file; SendCoverListener gets that path along with
            // the cover it produces.
            CoverUtil.getInstance().setInputPath(currentVideoPath);
            Timber.d("获取视频缩略图开始：%s", System.currentTimeMillis());
            CoverUtil.getInstance().createThumbFile(new SendCoverListener(this, currentVideoPath));
        }
    }

    @SuppressLint("CheckResult")
    private void compressImages(List<String> compressedPaths) {
        // A separate dialog just for compression, closed in both the success and the error
        // handler.
        LoadingDialog mLoading = new LoadingDialog(mActivity);
        mLoading.startLoad();

        //先压缩图片
        Flowable.just(compressedPaths)
                .observeOn(Schedulers.io())  // 在 IO 线程压缩
                .map(new ImageCompressFunction(this))
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(compressImages -> {
                    mLoading.closeLoad();
                    // Each compressed File is turned into its absolute path, and the whole list is
                    // uploaded in one request.
                    if (compressImages != null) {
                        List<String> filePaths = new ArrayList<>();
                        for (int i = 0; i < compressImages.size(); i++) {
                            filePaths.add(compressImages.get(i).getAbsolutePath());
                        }
                        uploadFiles(filePaths);
                    }
                }, throwable -> {
                    mLoading.closeLoad();
                    Timber.e(throwable);
                });
    }

    /**
     * 上传一个文件列表到后台
     */
    private void uploadFiles(List<String> filePaths) {
        // The list must not be empty, or get(0) throws.
        Timber.d("图片地址%s", filePaths.get(0));
        // The content type follows isImageMode. Results are parsed as a FileEntity list and
        // handled by SendFriendCircleCallback.
        ApiClient.getInstance().uploadFiles(filePaths, new LoadingDialog(mActivity), (isImageMode ? MessageContentType.IMAGE : MessageContentType.VIDEO).getMsgContentType())
                .subscribe(new SendFriendCircleCallback(this).setContext(this).setClass(FileEntity.class, true));
    }

    private void pickMedia(int maxCount) {
        // Offers images and videos, answers under request code 24, and limits videos to the 3000L
        // duration filter and 30 * 1024 * 1024 = 31,457,280 bytes.
        // maxSelectablePerMediaType(maxCount, 1) allows up to maxCount images but only one video.
        Matisse.from(this)
                .choose(MimeType.ofAll(), true)
                .countable(true)
                .addFilter(new DefaultPickerOption())
                .addFilter(new VideoDurationLimit(3000L))
                .addFilter(new VideoSizeLimit(30 * 1024 * 1024))
                .maxSelectable(maxCount)
                .maxOriginalSize(10)
                .spanCount(4)
                .maxSelectablePerMediaType(maxCount, 1)
                .originalEnable(true)
                .imageEngine(new ImageEngine())
                .setOnSelectedListener((uriList, pathList) -> Log.e("onSelected", "onSelected: pathList=" + pathList))
                .forResult(24);
    }

    /**
     * 上传视频以及封面
     */
    private void publishVideo(String coverPath, String path) {
        TXUGCPublish mVideoPublish = null;

        Timber.d("获取视频缩略图结束：%s ：文件路劲：%s", System.currentTimeMillis(), coverPath);
        // A new publisher is created for each call, using the application context.
        mVideoPublish = new TXUGCPublish(mActivity.getApplicationContext());
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();

        // Without a signature it shows a toast, requests a new one, closes the loader and stops;
        // the user has to publish again.
        if (CommonEntity.getInstance().getTCSignEntity() == null ||
                CommonEntity.getInstance().getTCSignEntity().getSignature() == null) {
            ToastUtils.show(R.string.signatuer_expirse_and_pull_again);
            ApiRequests.requestTcSign(this);
            closeLoad();
            return;
        }

        param.signature = CommonEntity.getInstance().getTCSignEntity().getSignature();
        //上传视频路径
        param.videoPath = path;
        //上传封面
        param.coverPath = coverPath;

        // Upload progress and results go to SendVideoPublishListener.
        mVideoPublish.setListener(new SendVideoPublishListener(this));
        mVideoPublish.publishVideo(param);
    }

    public void hideSearchResults() {
        // Hides the topic results only when they are showing.
        if (mSrlSearchContent.isShown())
            mSrlSearchContent.setVisibility(View.INVISIBLE);
    }

    /**
     * 根据输入的话题内容显示搜索结果
     */
    public void onTopicSearchInput(String text) {
        if (!mSrlSearchContent.isShown())
            mSrlSearchContent.setVisibility(View.VISIBLE);
        // Built once, on the first input; the refresh listener keeps the text of that first call.
        if (topicAdapter == null) {
            mSrlSearchContent.setOnRefreshLoadMoreListener(new SendFriendCircleRefreshListener(this, text));
            topicList = new ArrayList<>();
            topicAdapter = new TopicSearchAdapter(topicList);
            topicAdapter.setOnItemClickListener(new TopicItemClickListener(this));
            mRvSearchTopic.setLayoutManager(new LinearLayoutManager(mActivity));
            topicAdapter.bindToRecyclerView(mRvSearchTopic);
        }
        // A lone "#" shows only the "#" row and cancels any pending search without sending a new
        // one.
        if (StringUtils.isEqual(text, "#")) {
            List<TopicItemEntity> showTopics = new ArrayList<>();
            prependTopic(text, showTopics, true);
            topicList = showTopics;
            topicAdapter.setNewData(showTopics);
            if (searchDisposable != null) {
                Timber.d("取消请求");
                searchDisposable.dispose();
            }
        } else {
            //添加当前内容
            //立刻将内容显示出来
            closeLoad();
            // Any other text cancels the previous request, shows the typed keyword as the first
            // row right away, then searches.
            if (searchDisposable != null) {
                Timber.d("取消请求");
                searchDisposable.dispose();
            }
            List<TopicItemEntity> showTopics = new ArrayList<>();
            prependTopic(text, showTopics, true);
            topicList = showTopics;
            topicAdapter.setNewData(showTopics);

            searchTopics(text);
        }
    }

    /**
     * 给列表项加上＃前缀，若首项不是关键字则把关键字插入到首位
     */
    private List<TopicItemEntity> prependTopic(String searchKeyword, List<TopicItemEntity> topicItems,
                                               boolean forceInsert) {
        // Works on the given list in place and returns it. Each item gains a "#" prefix, so a
        // second call on the same list prefixes twice.
        List<TopicItemEntity> result = topicItems;
        for (TopicItemEntity topic : result) {
            //给title加上＃前缀
            topic.setTopicName("#" + topic.getTopicName());
        }
        // An empty list always gets the keyword row. Example: keyword "#ja" with results [java]
        // gives [#ja, #java]; keyword "#java" with [java] gives [#java], since the first row
        // already matches.
        if (forceInsert && (result.size() <= 0 ||
                (result.size() > 0 && !StringUtils.isEqual(result.get(0).getTopicName(),
                        searchKeyword)))) {
            TopicItemEntity selfAdd = new TopicItemEntity();
            selfAdd.setTopicName(searchKeyword);
            result.add(0, selfAdd);

        }
        return result;
    }

    private void searchTopics(String searchKeyword) {
        // Stored so paging and refresh can repeat the same search.
        this.searchKeyword = searchKeyword;
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        // A leading '#' is removed: "#foo" is sent as key "foo".
        if (searchKeyword.startsWith("#")) {
            param.put("key", searchKeyword.substring(1));
        } else
            param.put("key", searchKeyword);
        param.put("size", pageSize);
        // More than one row means real results follow the keyword row. Unless refreshing, the last
        // row's topic number is sent as scrollId; with 21 rows it comes from row 21.
        if (topicList.size() > 1 && !isRefreshing) {
            param.put("scrollId", topicList.get(topicList.size() - 1).getTopicNo());
        }
        param.put("type", "1");
        Observable<ResponseBody> responseBodyObservable =
                ApiClient.getInstance().request(param, "030303",
                        CommonEntity.getInstance().getUser().getToken(), null);
        // The disposable is taken from the shared topicObserver after subscribing. The next input
        // disposes it, so a slower earlier search cannot overwrite newer results.
        responseBodyObservable.subscribe(topicObserver);
        searchDisposable = topicObserver.getDisposable();
    }

    private void submitFeed(Map<String, Object> topicTitle) {
        // putAll runs after the caller's entries, so a key present in both keeps the base request
        // map's value.
        topicTitle.putAll(ApiClient.getInstance().createRequestMap());
        if (selectedLocation != null) {
            topicTitle.put("lat",
                    selectedLocation.getLat());
            topicTitle.put("lon",
                    selectedLocation.getLng());
            topicTitle.put("location",
                    selectedLocation.getLocation());
            topicTitle.put("address",
                    selectedLocation.getAddress());
        } else {
            // Without a chosen location, putLocation must add the coordinates. If it fails,
            // getLocation(true) runs and nothing is sent, so the user must publish again.
            if (!CommonUtils.putLocation(topicTitle)) {
                getLocation(true);
                return;
            }
            topicTitle.put("location",
                    CommonEntity.getInstance().getLocationEntity().getLocation());
            topicTitle.put("address",
                    CommonEntity.getInstance().getLocationEntity().getAddress());
        }
        topicTitle.put("filterType",
                filterType.getValue());

        // filterUserNo is a comma list; users 12 and 34 give "12,34". filterUsers must be non-null
        // for these two types.
        if (filterType == ConditionFilterType.BLACK_LIST || filterType == ConditionFilterType.WHITE_LIST) {
            topicTitle.put("filterUserNo", joinUserNos(filterUsers));
        }
        // Cleared first so repeated submits do not send the same entities twice.
        specialContents.clear();
        for (AitOrTopicEntity entity : mentionWatcher.getAitList().getItems()) {
            VideoContentItem item = new VideoContentItem();
            item.setContent(entity.getContent());
            item.setType(entity.getType());
            item.setRelationNo(entity.getRelationNo());
            specialContents.add(item);
        }
        if (specialContents.size() > 0) {
            topicTitle.put("specialContent", specialContents);
        }
        // Tied to the activity lifecycle through bindToLifecycle; success is handled by
        // SendFriendCircleSuccessCallback.
        ApiClient.getInstance()
                .request(topicTitle, "010404",
                        CommonEntity.getInstance().getUser().getToken(),
                        mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new SendFriendCircleSuccessCallback(this).setContext(mActivity));
    }

    private String joinUserNos(ArrayList<FriendEntity> data) {
        // An empty list gives an empty string; a single user gives the number with no comma.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            sb.append(data.get(i).getUserNo());
            if (i != data.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private boolean hasLocation() {
        // A chosen location is enough. Otherwise the cached one needs text and both coordinates,
        // or a toast is shown and false returned.
        if (selectedLocation != null) {
            return true;
        }
        LocationEntity entity = CommonEntity.getInstance().getLocationEntity();
        if (!StringUtils.isEmpty(entity.getLocation())
                && entity.getLng() != null
                && entity.getLat() != null) {
            return true;
        }
        ToastUtils.show(getString(R.string.location_no_null));
        return false;
    }

    // Static access for the listener and callback classes
    public static SendFriendCircleAdapter getCircleAdapter(SendFriendCircleActivity activity) {
        // Returns the live adapter, so a caller's setNewData changes the visible grid.
        return activity.circleAdapter;
    }

    public static List<String> getSelectedPaths(SendFriendCircleActivity activity) {
        // Returns the live selection. Changes to it show only after toAdapterData and setNewData.
        return activity.selectedPaths;
    }

    public static List<String> toAdapterData(SendFriendCircleActivity activity, List<String> paths) {
        // Wraps limitSelection, so callers get a copy with the add slot while below maxImageCount.
        return activity.limitSelection(paths);
    }

    public static int getMaxImageCount(SendFriendCircleActivity activity) {
        return activity.maxImageCount;
    }

    public static boolean isImageModeOf(SendFriendCircleActivity activity) {
        return activity.isImageMode;
    }

    public static LoadingDialog getLoadingDialog(SendFriendCircleActivity activity) {
        return activity.mLoadingDialog;
    }

    public static LocationEntity getSelectedLocation(SendFriendCircleActivity activity) {
        return activity.selectedLocation;
    }

    public static boolean isLocationValid(SendFriendCircleActivity activity) {
        // Can show a toast as a side effect when no usable location exists.
        return activity.hasLocation();
    }

    public static AitWatcher getMentionWatcher(SendFriendCircleActivity activity) {
        return activity.mentionWatcher;
    }

    public static View.OnClickListener getClickListener(SendFriendCircleActivity activity) {
        return activity.clickListener;
    }

    public static PopupWrapper getUploadTask(SendFriendCircleActivity activity) {
        return activity.uploadTask;
    }

    public static void setUploadTask(SendFriendCircleActivity activity, PopupWrapper uploadTask) {
        activity.uploadTask = uploadTask;
    }

    public static TopicSearchAdapter getTopicAdapter(SendFriendCircleActivity activity) {
        return activity.topicAdapter;
    }

    public static List<TopicItemEntity> getTopicList(SendFriendCircleActivity activity) {
        return activity.topicList;
    }

    public static void setTopicList(SendFriendCircleActivity activity, List<TopicItemEntity> topicList) {
        // Replaces the list reference; searchTopics reads its last row for paging, so it should
        // match the adapter's data.
        activity.topicList = topicList;
    }

    public static String getSearchKeyword(SendFriendCircleActivity activity) {
        return activity.searchKeyword;
    }

    public static boolean isRefreshingOf(SendFriendCircleActivity activity) {
        return activity.isRefreshing;
    }

    public static void setRefreshing(SendFriendCircleActivity activity, boolean refreshing) {
        // Set true before a refresh so the next search starts from the first page, and reset
        // afterwards so later loads page on.
        activity.isRefreshing = refreshing;
    }

    public static List<TopicItemEntity> addTopicEntries(SendFriendCircleActivity activity, String keyword, List<TopicItemEntity> topics, boolean forceInsert) {
        // Mutates and returns the given list, with the same double-prefix behaviour as
        // prependTopic.
        return activity.prependTopic(keyword, topics, forceInsert);
    }

    public static void searchTopicsFor(SendFriendCircleActivity activity, String keyword) {
        // Also stores the keyword and cancels nothing; callers cancel through searchDisposable if
        // needed.
        activity.searchTopics(keyword);
    }

    public static void pickMediaFor(SendFriendCircleActivity activity, int maxCount) {
        activity.pickMedia(maxCount);
    }

    public static void compressImagesFor(SendFriendCircleActivity activity, List<String> paths) {
        activity.compressImages(paths);
    }

    public static void processVideoFor(SendFriendCircleActivity activity, String videoPath) {
        // Runs compressVideo, which re-encodes files over 5 MB and creates the cover otherwise.
        activity.compressVideo(videoPath);
    }

    public static void publishVideoFor(SendFriendCircleActivity activity, String coverPath, String path) {
        // Stops early with a toast when no signature is available.
        activity.publishVideo(coverPath, path);
    }

    /** Sends the moment ("010404") with the given params (text, media urls) added to the form's. */
    @SuppressWarnings("unchecked")
    public static void submitFeedFor(SendFriendCircleActivity activity, Map params) {
        // The map is changed in place, and no request is sent when location coordinates are
        // missing.
        activity.submitFeed(params);
    }

    public static Activity getActivityForBinding(SendFriendCircleActivity activity) {
        // Each getActivityFor method returns the same mActivity field; only the names differ.
        return activity.mActivity;
    }

    public static Activity getActivityForDialog(SendFriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForLocation(SendFriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForObserver(SendFriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForPermission(SendFriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForPicker(SendFriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForPublish(SendFriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForRefresh(SendFriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForToast(SendFriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForUpload(SendFriendCircleActivity activity) {
        // Same mActivity reference as the other getActivityFor methods above.
        return activity.mActivity;
    }
}
