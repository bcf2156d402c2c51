/*
 * Lets the user describe and publish an edited video: the video and cover paths come from the
 * launching intent, and the screen gathers text with @mentions and #topics, a location, a
 * visibility flag, a sync switch and an optional product. Tapping send reuses a cached upload
 * signature while at least a minute of it remains, otherwise it requests a new one. publish hands
 * the file and cover to the cloud publisher, and submitVideoInfo posts the metadata map. Topic
 * search fills a refreshable list through onSearchTopic, prepareTopicListLocal and requestTopics.
 * Static pass-throughs at the end let separate listener and callback classes reach private state
 * and steps.
 */
package com.solsanix.chat.mvp.ui.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.AddComWithVideoMessage;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.LocationEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.nordelor.common.entity.TCSignEntity;
import com.nordelor.common.entity.TopicEntity;
import com.nordelor.common.entity.TopicItemEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.activity.condition.SelectLocationActivity;
import com.solsanix.chat.mvp.ui.activity.shop.SelectCommodityActivity;
import com.solsanix.chat.mvp.ui.adapter.TopicSearchAdapter;
import com.solsanix.chat.mvp.ui.tcvideo.videopublish.TCSelectCoverActivity;
import com.solsanix.chat.utils.view.SelectionEditText;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.RecordMusicManager;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

import app.keyboard.KeyboardUtils;
import app.dialog.SmsCodeDialog;
import app.dialog.LoadingDialog;
import app.network.ResponseObserver;
import app.view.LoadingView;
import app.image.ImageLoader;
import app.util2.StringUtils;
import app.video.listener.SendVideoRefreshListener;
import app.video.listener.SendVideoTopicCallback;
import app.video.listener.SendVideoPhotoCallback;
import app.video.listener.SendVideoPublishListener;
import app.video.listener.SendVideoSuccessCallback;
import app.video.listener.SendVideoBackClickListener;
import app.video.listener.SendVideoSearchListener;
import app.video.listener.TCSignCallback;
import app.video.listener.SendVideoRecordCallback;
import app.video.listener.SendVideoRefreshListener2;
import app.video.listener.SendVideoTopicItemClickListener;
import chat.ait.AitOrTopicEntity;
import chat.ait.AitWatcher;
import app.social.chat.mvp.ui.media.picker.thumbnail.ThumbnailPicker;
import app.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SendVideoActivity extends BaseActivity implements LoadingView {

  @BindView(R.id.srl_search_content)
  public SmartRefreshLayout mSrlSearchContent;
  @BindView(R.id.et_video_content)
  public SelectionEditText mEtVideoContent;
  @BindView(R.id.rv_search_topic)
  public RecyclerView mRvSearchTopic;
  @BindView(R.id.tv_set_video_cover)
  public TextView mTvSetVideoCover;
  @BindView(R.id.tv_send_video)
  public TextView mTvSendVideo;
  @BindView(R.id.iv_video_cover)
  public ImageView mIvVideoCover;
  @BindView(R.id.stv_add_address)
  public SuperTextView mStvAddAddress;
  @BindView(R.id.stv_only_me_able)
  public SuperTextView mStvOnlyMeAble;
  @BindView(R.id.tv_add_shop)
  public TextView mTvAddShop;
  @BindView(R.id.rl_add_shop)
  public RelativeLayout mRlAddShop;
  @BindView(R.id.stv_synch_condition)
  public SuperTextView mStvSynchCondition;
  @BindView(R.id.tv_topic)
  public TextView mTvTopic;
  @BindView(R.id.tv_at_friend)
  public TextView mTvAtFriend;
  @BindView(R.id.iv_same_right_arrow)
  public ImageView mIvSameRightArrow;
  @BindView(R.id.tv_add_shop_hint)
  public TextView mTvAddShopHint;
  //视频地址
  public String videoPath;
  //封面地址
  public String coverPath;
  /**
   * Starts as the shared location read when the activity is constructed, and is replaced by the
   * location picker's result (request code 222).
   */
  public LocationEntity location = CommonEntity.getInstance().getLocationEntity();
  //true 为仅自己可见
  public boolean onlyMe = false;

  /**
   * Rebuilt from the text watcher's entities on every send tap and sent whole as "specialContent".
   */
  public List<VideoContentItem> specialContents;

  //top话题相关
  public int pageSize = 20;
  /**
   * Backing list for topicAdapter; it is null until the first onSearchTopic call, so requestTopics
   * needs that call to have happened first.
   */
  public List<TopicItemEntity> topicItems;
  /**
   * Last key passed to requestTopics, kept with any leading '#'.
   */
  public String searchKey;
  /**
   * While false, a list holding more than its placeholder row makes requestTopics send a scrollId
   * for the next page.
   */
  public boolean topicLoadOver;
  public TopicSearchAdapter topicAdapter;
  public AitWatcher topicTextWatcher;
  public LoadingDialog mLoadingDialog;
  public boolean noCache;
  /**
   * Replaced by a new publisher on every publish call.
   */
  public TXUGCPublish publisher;

  /**
   * 关注的商品内容相关content
   */
  public AddComWithVideoMessage shopMessage;
  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_my_send_video;
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ThumbnailPicker.release(this);
  }

  /**
   * Runs on the main thread once initData has registered the event bus, and initData also calls it
   * directly with a cached message. Storing the event in shopMessage is what makes submitVideoInfo
   * send the product fields. The product's title replaces the hint text.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void AddComWithVideoMessageEvent(AddComWithVideoMessage event) {
    //隐藏提示文字
    mTvAddShopHint.setVisibility(View.INVISIBLE);
    shopMessage = event;
    mTvAddShop.setVisibility(View.VISIBLE);
    mTvAddShop.setText(event.getShoppingTitle());
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Registered first so that a product event arriving later reaches AddComWithVideoMessageEvent.
    registerEventBus();
    mCustomToolBar.getIvLeft().setOnClickListener(new SendVideoBackClickListener(this));
    Intent intent = getIntent();
    videoPath = intent.getStringExtra("key_video_editer_path");
    Timber.d(new Gson().toJson(VideoEditerSDK.getInstance().getTXVideoInfo()));
    coverPath = intent.getStringExtra("coverpath");
    noCache = intent.getBooleanExtra("nocache",false);
    // With no cover in the intent the image stays empty until the cover picker returns (request
    // code 13).
    if (coverPath != null) {
      ImageLoader.loadLocalPath(mActivity, coverPath, mIvVideoCover);
    }
    // The address is prefilled only when the shared location has non-empty text.
    if (StringUtils.isNotEmpty((Object) location.getLocation())) {
      showAddress(CommonEntity.getInstance().getLocationEntity().getLocation());
    }
    // The switches are not clickable on their own, so every change goes through onViewClicked.
    // onlyMe is the source of truth for its switch, while the sync switch keeps its own checked
    // state.
    mStvOnlyMeAble.setSwitchClickable(false);
    mStvOnlyMeAble.setSwitchIsChecked(onlyMe);
    mStvSynchCondition.setSwitchClickable(false);
    mStvSynchCondition.setSwitchClickable(false);
    specialContents = new ArrayList<>();
    mLoadingDialog = new LoadingDialog(this);
    // The watcher tracks @ and # entities typed into the text; the send tap reads its list to
    // build specialContents.
    topicTextWatcher = new AitWatcher(mEtVideoContent);
    mEtVideoContent.addTextChangedListener(topicTextWatcher);
    topicTextWatcher.setListener(new SendVideoSearchListener(this));
    // A product already held in shared state is applied and the product row is locked: arrow
    // hidden, every part disabled. Otherwise the row is hidden unless the shop status equals the
    // ordinal of apply, in which case it stays tappable.
    if(CommonEntity.getInstance().getAddComWithVideoMessage() != null){
      AddComWithVideoMessageEvent(CommonEntity.getInstance().getAddComWithVideoMessage());
      mIvSameRightArrow.setVisibility(View.INVISIBLE);
      mIvSameRightArrow.setEnabled(false);
      mTvAddShop.setEnabled(false);
      mTvAddShopHint.setEnabled(false);
      mRlAddShop.setEnabled(false);
    }else if(CommonEntity.getInstance().getShopStatusDetailsEntity() == null || CommonEntity.getInstance().getShopStatusDetailsEntity().getCheckShopStatus() != ShopStatusDetailsEntity.ShopStatusEnum.apply.ordinal()){
      mRlAddShop.setVisibility(View.GONE);
    }
  }

  @OnClick({
      R.id.tv_set_video_cover,
      R.id.tv_send_video,
      R.id.tv_topic,
      R.id.tv_add_shop,
      R.id.stv_add_address,
      R.id.stv_only_me_able,
      R.id.stv_synch_condition,
      R.id.rl_add_shop,
      R.id.tv_at_friend})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_at_friend:
        // Inserts '@' at the caret. The topic button instead appends '#' at the end of the text
        // and opens the keyboard.
        int at = mEtVideoContent.getSelectionStart();
        mEtVideoContent.getText().insert(at, "@");
        break;
      case R.id.tv_topic:
        mEtVideoContent.append("#");
        KeyboardUtils.showSoftInput(mEtVideoContent);
        break;
      case R.id.stv_only_me_able:
        onlyMe = !onlyMe;
        mStvOnlyMeAble.setSwitchIsChecked(onlyMe);
        break;
      case R.id.stv_synch_condition:
        // Reads the switch's own state and flips it; no field mirrors it.
        mStvSynchCondition.setSwitchIsChecked(!mStvSynchCondition.getSwitchIsChecked());
        break;
      case R.id.stv_add_address:
        this.startActivityForResult(new Intent(this, SelectLocationActivity.class), 222);
        break;
      case R.id.rl_add_shop:
      case R.id.tv_add_shop:
        // Started without a result; the chosen product comes back as an AddComWithVideoMessage
        // event.
        this.startActivity(new Intent(mActivity, SelectCommodityActivity.class));
        break;
      case R.id.tv_set_video_cover:
        Intent intent = new Intent(mActivity, TCSelectCoverActivity.class);
        intent.putExtra("video_path", videoPath);
        // The picker's new cover path returns under "constant_key_data" with request code 13.
        startActivityForResult(intent, 13);
        break;
      case R.id.tv_send_video:
        // Cleared first so that repeated send taps do not duplicate entries.
        specialContents.clear();
        for (AitOrTopicEntity entity : topicTextWatcher.getAitList().getItems()) {
          VideoContentItem item = new VideoContentItem();
          item.setContent(entity.getContent());
          item.setType(entity.getType());
          item.setRelationNo(entity.getRelationNo());
          specialContents.add(item);
        }
        TCSignEntity tcSignEntity = CommonEntity.getInstance().getTCSignEntity();
        // Treats getExpireTime as a duration since getStartTime and needs a minute of margin. For
        // example, with start 0, expire 600000 and now 540000, 540000 + 60000 = 600000 <= 600000,
        // so it publishes; one millisecond later a new signature is requested.
        if (tcSignEntity != null
            && (System.currentTimeMillis() - tcSignEntity.getStartTime()) + 1000 * 60 <= tcSignEntity.getExpireTime()) {
          publish(videoPath, coverPath);
        } else {
          // Nothing is published in this branch; the signature response goes to TCSignCallback,
          // parsed as TCSignEntity.
          requestSign();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 222) {
      if (resultCode == RESULT_OK) {
        // Replacing location means submitVideoInfo sends the newly picked place.
        location = data.getParcelableExtra("key_data");
        showAddress(location.getLocation());
      }
    } else if (requestCode == 10) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          // Builds an @ entity from the returned friend, with "@" plus the show name and the user
          // number. Inserting it through the watcher makes it tracked, so it lands in
          // specialContents on send.
          FriendEntity friendEntity = (FriendEntity) data.getParcelableExtra("requestReturn");
          AitOrTopicEntity entity = new AitOrTopicEntity();
          entity.setType(VideoContentItem.VideoContentType.at.getValue());
          entity.setContent("@" + friendEntity.getShowName());
          entity.setRelationNo(friendEntity.getUserNo());
          topicTextWatcher.insertEntity(entity);
          //让输入框取得焦点
          mEtVideoContent.requestFocus();
        }
      }
    } else if (requestCode == 13) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          // coverPath is overwritten even when the extra is absent; only the image reload is
          // skipped in that case.
          coverPath = data.getStringExtra("constant_key_data");
          if (coverPath != null) {
            ImageLoader.loadLocalPath(mActivity, coverPath, mIvVideoCover);
          }
        }
      }
    }
  }

  /**
   * 发布
   */
  private void publish(String videoPath, String coverPath) {

    // Shows the screen's shared loading dialog for the whole publish.
    startLoad();
    publisher = new TXUGCPublish(mActivity.getApplicationContext());
    TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
    // Needs a cached TCSignEntity; onViewClicked checks it before reaching this.
    param.signature = CommonEntity.getInstance().getTCSignEntity().getSignature();
    param.videoPath = videoPath;
    param.coverPath = coverPath;
    publisher.publishVideo(param);
    publisher.setListener(new SendVideoPublishListener(this));

  }

  /**
   * 上传视频文件
   */
  private void uploadVideo(String path) {
    Timber.d("视频地址%s", path);
    // Uses its own dialog rather than mLoadingDialog; the response is parsed as FileEntity by
    // SendVideoPhotoCallback.
    LoadingDialog loadingDialog = new LoadingDialog(this);
    ApiClient.getInstance()
        .uploadFile(path, loadingDialog, MessageContentType.VIDEO.getMsgContentType())
        .subscribe(new SendVideoPhotoCallback(this, loadingDialog).setContext(this).setClass(FileEntity.class, true));
  }

  /**
   * 提交信息
   */
  private void submitVideoInfo(String videoPath, String coverPath) {
    // Required keys are always set, while optional ones are added only when they have a value.
    Map<String, Object> map = ApiClient.getInstance().createRequestMap();
    map.put("abbrImg", coverPath);
    map.put("videoPath", videoPath);
    MusicInfo musicInfo;
    // Background-music fields are sent only when the recorder's music manager reports a chosen
    // track.
    if (RecordMusicManager.getInstance().isChooseMusic()) {
      musicInfo = RecordMusicManager.getInstance().getMusicInfo();
      map.put("bgmNo", musicInfo.bgmNo);
      map.put("bgmTitle", musicInfo.name);
    }
    if (specialContents.size() > 0) {
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < specialContents.size(); i++) {
        builder.append(specialContents.get(i).getContent());
      }
      // Sends the VideoContentItem list itself, and only when it has entries.
      map.put("specialContent", specialContents);
    }
    if (mEtVideoContent.getText().length() > 0) {
      map.put("content", mEtVideoContent.getText().toString());
    }
    if (StringUtils.isNotEmpty((Object) location.getLocation())) {
      map.put("lon", location.getLng());
      map.put("lat", location.getLat());
      map.put("location", location.getLocation());
    }
    // Inverted: an only-me video is sent with open = false.
    map.put("open", !onlyMe);
    //sycToMoment 是否同步动态
    map.put("sycToMoment", mStvSynchCondition.getSwitchIsChecked());

    // Product fields are sent only after one was chosen or preloaded.
    if(shopMessage != null){
      map.put("shoppingTitle",shopMessage.getShoppingTitle());
      map.put("itemNo",shopMessage.getItemNo());
      map.put("itemUrl",shopMessage.getItemUrl());
      map.put("shoppingPlatform",shopMessage.getShoppingPlatform());
    }
    ApiClient.getInstance()
        .request(map, "030406", CommonEntity.getInstance().getUser().getToken(), this)
        .compose(this.<ResponseBody>bindToLifecycle())
        .subscribe(new SendVideoSuccessCallback(this).setContext(mActivity));

  }

  /**
   * 请求签名 用于鉴权的作用
   */
  private void requestSign() {
    ApiClient.getInstance()
        .request(ApiClient.getInstance().createRequestMap(), "010602", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
        .subscribe(new TCSignCallback(this).setContext(mActivity).setClass(TCSignEntity.class, false));
  }

  private void showAddress(String location) {
    mStvAddAddress.setRightString(location);
  }

  @Override
  public void onBackPressed() {
    // Back asks for confirmation first; SendVideoRecordCallback handles the answer.
    SmsCodeDialog
        .showCancelConfirmDialog(mActivity, null, new SendVideoRecordCallback(this), getString(R.string.enter_back_the_view), true);
  }

  @Override
  public void startLoad() {
    // mLoadingDialog is created in initData, so calls before that do nothing.
    if (mLoadingDialog != null) {
      mLoadingDialog.startLoad();
    }
  }

  @Override
  public void closeLoad() {
    if (mLoadingDialog != null) {
      mLoadingDialog.closeLoad();
    }
  }

  /**
   * 隐藏上面的弹框提示
   */
  public void hideSearchList() {
    if (mSrlSearchContent.isShown()) {
      // INVISIBLE keeps the list's layout space.
      mSrlSearchContent.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 请求数据集合
   */
  public LoadingView topicCallback = new SendVideoRefreshListener(this);
  /**
   * A single observer instance is shared by every requestTopics call, so its disposable always
   * belongs to the latest subscription.
   */
  public ResponseObserver topicObserver = new SendVideoTopicCallback(this)
      .setContext(mActivity)
      .setClass(TopicEntity.class, false);
  /**
   * Disposed by onSearchTopic before a new search starts, so an older response cannot overwrite
   * the newer list.
   */
  public Disposable topicDisposable;

  private void requestTopics(String key) {
    searchKey = key;
    Map<String, Object> map = ApiClient.getInstance().createRequestMap();
    // Only the key sent to the server loses one leading '#'; searchKey keeps it.
    if (key.startsWith("#")) {
      key = key.substring(1);
      map.put("key", key);
    } else {
      map.put("key", key);
    }
    map.put("size", pageSize);
    // Index 0 is the keyword placeholder added by prepareTopicListLocal, so paging starts only
    // past it. For example, [placeholder, A, B] sends B's topicNo as scrollId, and [placeholder]
    // sends none.
    if (topicItems.size() > 1 && !topicLoadOver) {
      map.put("scrollId", topicItems.get(topicItems.size() - 1).getTopicNo());
    }
    map.put("type", "1");
    Observable<ResponseBody> observable = ApiClient
        .getInstance()
        .request(map, "030303", CommonEntity.getInstance().getUser().getToken(), topicCallback);
    observable.subscribe(topicObserver);
    // Read after subscribe so it holds this request's disposable.
    topicDisposable = topicObserver.getDisposable();
  }

  /**
   * 查询topic 针对列表
   */
  public void onSearchTopic(final String query) {
    if (!mSrlSearchContent.isShown()) {
      mSrlSearchContent.setVisibility(View.VISIBLE);
    }
    // One-time setup on the first search. The refresh/load-more listener keeps that first query,
    // not later ones.
    if (topicAdapter == null) {
      mSrlSearchContent.setOnRefreshLoadMoreListener(new SendVideoRefreshListener2(this, query));
      topicItems = new ArrayList<>();
      topicAdapter = new TopicSearchAdapter(topicItems);
      topicAdapter.setOnItemClickListener(new SendVideoTopicItemClickListener(this));
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
      mRvSearchTopic.setLayoutManager(linearLayoutManager);
      topicAdapter.bindToRecyclerView(mRvSearchTopic);
    }
    // A query containing '#' (e.g. "#") shows only the local placeholder row and cancels any
    // running request without starting one. Other queries close the dialog, cancel, show the
    // placeholder, then request from the server.
    if (StringUtils.contains(query, "#")) {
      topicItems = prepareTopicListLocal(query, new ArrayList<TopicItemEntity>(), true);
      topicAdapter.setNewData(topicItems);
      if (topicDisposable != null) {
        Timber.d("取消请求");
        topicDisposable.dispose();
      }
    } else {
      closeLoad();
      if (topicDisposable != null) {
        Timber.d("取消请求");
        topicDisposable.dispose();
      }
      topicItems = prepareTopicListLocal(query, new ArrayList<TopicItemEntity>(), true);
      topicAdapter.setNewData(topicItems);
      requestTopics(query);
    }
  }

  /**
   * query 其实就是keyword
   */
  private List<TopicItemEntity> prepareTopicListLocal(String query, List<TopicItemEntity> items, boolean addKey) {
    // Prefixes '#' to every passed item; onSearchTopic passes empty lists, while outside callers
    // pass items through prepareTopicList.
    for (TopicItemEntity topicItem : items) {
      topicItem.setTopicName("#" + topicItem.getTopicName());
    }
    //首个数据不包含本地搜索完的关键字
    if (addKey && (items.size() <= 0 || !StringUtils.contains(items.get(0).getTopicName(), query))) {
      //在首个插入对象以关键字作为topicName，topicNo为空或不需要加#了
      TopicItemEntity entity = new TopicItemEntity();
      // The placeholder row uses the query as-is, without an added '#' and with no topicNo. For
      // example, query "cat" with items ["#dog"] gives ["cat", "#dog"], while ["#catlover"] gets
      // no placeholder.
      entity.setTopicName(query);
      items.add(0, entity);
    }
    return items;
  }

  // Static accessors that the screen's listeners and callbacks call.
  public static SendVideoActivity getActivity(SendVideoActivity a) { return a; }
  /**
   * Each method takes the activity explicitly and only forwards to it, which gives outside classes
   * access to the private publish, submitVideoInfo, requestTopics and prepareTopicListLocal.
   */
  public static SendVideoActivity getActivityContext(SendVideoActivity a) { return a; }
  public static String getVideoPath(SendVideoActivity a) { return a.videoPath; }
  public static String getCoverPath(SendVideoActivity a) { return a.coverPath; }
  /**
   * Calls publish, which reads the cached signature, so one must be present.
   */
  public static void publishVideo(SendVideoActivity a, String videoPath, String coverPath) { a.publish(videoPath, coverPath); }
  /**
   * Calls submitVideoInfo, which posts only the metadata map with the given paths, not the file.
   */
  public static void saveVideo(SendVideoActivity a, String videoPath, String coverPath) { a.submitVideoInfo(videoPath, coverPath); }
  public static String getSearchKey(SendVideoActivity a) { return a.searchKey; }
  public static TopicSearchAdapter getTopicAdapter(SendVideoActivity a) { return a.topicAdapter; }
  public static AitWatcher getTopicTextWatcher(SendVideoActivity a) { return a.topicTextWatcher; }
  public static List<TopicItemEntity> getTopicItems(SendVideoActivity a) { return a.topicItems; }
  /**
   * Replaces only the field; the adapter keeps its current data until setNewData is called.
   */
  public static void setTopicItems(SendVideoActivity a, List<TopicItemEntity> items) { a.topicItems = items; }
  public static void setTopicLoadOver(SendVideoActivity a, boolean loadOver) { a.topicLoadOver = loadOver; }
  /** True while the topic list is being refreshed (its first page replaces the list). */
  public static boolean isOnlyMe(SendVideoActivity a) { return a.topicLoadOver; }
  /**
   * Calls requestTopics, which needs topicItems to be non-null.
   */
  public static void loadTopics(SendVideoActivity a, String key) { a.requestTopics(key); }
  public static List<TopicItemEntity> prepareTopicList(SendVideoActivity a, String query, List<TopicItemEntity> items, boolean addKey) {
    return a.prepareTopicListLocal(query, items, addKey);
  }
}
