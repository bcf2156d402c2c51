/*
 * Lets the user tick values for each goods specification, then builds a price-and-stock table from
 * every combination of the ticked values, and returns both lists to the caller. launch passes the
 * specification list and optional table rows in the intent. initData then adds to mLlContent, for
 * each specification, a title and a value grid, plus an image grid for the colour property.
 * refreshTable rebuilds the table rows through buildCombinations. Outside listener classes reach
 * the private state and methods through the static bridge methods. On submit, onClick checks the
 * last two table columns, then either returns at once through returnResult or first compresses and
 * uploads images that have no URL yet.
 */
package com.solsanix.shop.activity;

import com.zhihu.matisse.Matisse;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.JudgeNestedScrollView;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.evrencoskun.tableview.TableView;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.GoodsTypeAndValueAdapter;
import com.solsanix.shop.adapter.SelectGoodsImageAdapter;
import com.solsanix.shop.entity.Cell;
import com.solsanix.shop.entity.GoodsSkuEntity;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.TableEntity;
import com.google.gson.Gson;

import byc.imagewatcher.ImageWatcherHelper;

import app.photo.PhotoPicker;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.CameraUtils;
import app.util2.ClickThrottle;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.shop.listener.GoodsTypeItemTouchCallback;
import app.shop.listener.GoodsTypeValueItemClickListener;
import app.shop.listener.GoodsValueChildClickListener;
import app.shop.listener.GoodsImageCompressFunction;
import app.shop.listener.GoodsUploadCallback;
import app.ui.adapter.TableAdapter;
import app.ui.adapter.TableDataBuilder;
import app.convert.GoodsSkuListHelper;


import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoodsTypeAndValueActivity extends BaseActivity {
    /**
     * Horizontal padding in pixels for the added titles and grids. It stays 0 until initData
     * converts 25dp, so views must not be added before that.
     */
    public int padding = 0;

    /**
     * Specification list read from the intent. Each entry's value list holds the check flags that
     * refreshTable reads, and the list is sent back by returnResult.
     */
    public ArrayList<GoodsSkuEntity> skuList;
    /**
     * One row per value combination. Price and stock are written into the rows on submit, and the
     * rows are returned with the result.
     */
    public List<TableEntity> tableEntityList;
    public TableDataBuilder tableHelper;
    public TableAdapter tableAdapter;
    /**
     * Ticked values grouped per specification, set by refreshTable. When it is null or empty,
     * onClick skips the table checks and finishes.
     */
    public List<List<GoodsValueEntity>> valueGroups;


    /**
     * Created only when a property passes isColorProp and stays null otherwise, which is why
     * setImagePath, updateImageList and onClick all check it first.
     */
    public SelectGoodsImageAdapter imageAdapter;
    public RecyclerView imageRecyclerView;
    public GoodsSkuListHelper goodsDataHelper;
    /**
     * Set by adjustTableHeight to a third of the screen height.
     */
    public int reservedHeight = 0;
    /**
     * Index of the image item that the next picked or captured photo is written to. It is set from
     * outside through setPosition and read by setImagePath.
     */
    public int position = 0;

    @BindView(R2.id.ll_content)
    public LinearLayout mLlContent;
    @BindView(R2.id.scroll_view)
    public JudgeNestedScrollView mScrollView;
    @BindView(R2.id.tableview)
    public TableView mTableview;
    @BindView(R2.id.tv_submit)
    public TextView mTvSubmit;

    /**
     * Static bridges that let outside classes read private members and call private methods. Each
     * one just forwards to the given instance.
     */
    public static boolean checkColorProp(GoodsTypeAndValueActivity activity, String propName) {
        return activity.isColorProp(propName);
    }

    public static ImageWatcherHelper getDialogHelper(GoodsTypeAndValueActivity activity) {
        return activity.dialogHelper;
    }

    public static Activity getHostActivity(GoodsTypeAndValueActivity activity) {
        return activity.mActivity;
    }

    public static SelectGoodsImageAdapter getImageAdapter(GoodsTypeAndValueActivity activity) {
        return activity.imageAdapter;
    }

    public static void finishWithResult(GoodsTypeAndValueActivity activity) {
        activity.returnResult();
    }

    public static void refreshImageList(GoodsTypeAndValueActivity activity, List list) {
        activity.updateImageList(list);
    }

    public static void rebuildTable(GoodsTypeAndValueActivity activity, boolean notify) {
        activity.refreshTable(notify);
    }

    /**
     * Returns the stored value, so a caller can assign it and use it in one expression.
     */
    public static int setPosition(GoodsTypeAndValueActivity activity, int position) {
        activity.position = position;
        return position;
    }

    public static PhotoPicker getImagePicker(GoodsTypeAndValueActivity activity) {
        return activity.imagePicker;
    }

    /**
     * 活动启动器
     * @param activity 活动类
     * @param skuList sku规格表
     * @param tableRows 表格行数
     * @param requestCode 活动跳转标记
     */
    public static void launch(Activity activity, List<GoodsSkuEntity> skuList, List<TableEntity> tableRows, int requestCode){
        Intent intent = new Intent(activity, GoodsTypeAndValueActivity.class);
        // The casts require real ArrayList instances; any other List type throws
        // ClassCastException. Table rows are optional, and initData falls back to an empty list
        // when they are absent.
        intent.putParcelableArrayListExtra("constant_key_data", (ArrayList) skuList);
        if (tableRows!=null) intent.putParcelableArrayListExtra("constant_key_data_2", (ArrayList) tableRows);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sizes the table to what is left after subtracting a screen-width square, a third of the
     * screen height and the submit button. Example: a 1080x1920 screen gives 1920 - 1080 - 640 =
     * 200 px, minus the button's current height.
     */
    private void adjustTableHeight() {
        int width = MyApplication.screenHeight;
        ViewGroup.LayoutParams params = mTableview.getLayoutParams();
        int mScreenHeight = CommonUtils.getScreenHeight(this);
        reservedHeight = mScreenHeight/3;
        int mScreenWidth = CommonUtils.getScreenWidth(this);
        params.height = mScreenHeight- mScreenWidth - reservedHeight - mTvSubmit.getHeight();;
        mTableview.setLayoutParams(params);
    }

    /**
     * Uses the same two extra keys as launch, so the caller reads the edited lists back the way it
     * sent them, then closes the screen.
     */
    private void returnResult(){
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("constant_key_data", skuList);
        intent.putParcelableArrayListExtra("constant_key_data_2", (ArrayList) tableEntityList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /******************************页面初始化*******************************/

    @Override
    public void initData(Bundle savedInstanceState) {
        goodsDataHelper = new GoodsSkuListHelper();
        skuList = getIntent().getParcelableArrayListExtra("constant_key_data");
        // The list passes through goodsDataHelper.fillPropertyIds, and the result replaces it
        // before any grid is built from it.
        skuList = (ArrayList<GoodsSkuEntity>) goodsDataHelper.fillPropertyIds(skuList);
        tableEntityList = getIntent().getParcelableArrayListExtra("constant_key_data_2");
        // Absent rows become an empty list, so the later size() checks and clear() have a list to
        // work on.
        if (tableEntityList==null) tableEntityList = new ArrayList<>();

        padding =  CommonUtils.dpToPx(mContext, 25.0F);

        tableHelper = new TableDataBuilder();
        tableAdapter = new TableAdapter(tableHelper);
        mTableview.setAdapter(tableAdapter);
        mTableview.setTableViewListener(new GoodsTypeItemTouchCallback(this));
        mScrollView.setNeedScroll(false);

        //重设表格高度
        adjustTableHeight();

        // Builds the page top-down in list order: a title, a value grid, and for the colour
        // property an image grid beneath them.
        for (GoodsSkuEntity bean : skuList){
            addPropTitle(bean, bean.getPropName());

            addValueGrid(bean);

            //如果是颜色 则添加图片RecyclerView
            if (isColorProp(bean.getPropName())){
                addImageGrid(bean.getList());

                //加载选择图片的遮蔽层和拍照工具
                dialogHelper = CommonUtils.buildImageOptions(mActivity);
                // The preview helper just above and this picker exist only when a colour property
                // is present; onBackPressed allows for a null helper.
                imagePicker = new PhotoPicker();
                imagePicker.initWithActivity(this);
            }
        }

        // A final title with no grid heads the table section below all the grids.
        addPropTitle(null, getString(R.string.shop_span_config));
        // Rows passed in through the intent are shown as they are (notify true) instead of being
        // regenerated from the check flags.
        if (tableEntityList.size()>0) refreshTable(true);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_goods_type_value;
    }

    /**********************************图片选择************************************/

    public PhotoPicker imagePicker;
    public ImageWatcherHelper dialogHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 24 takes the first path from Matisse's result. Request 100 takes the file the
        // picker captured into and passes it to CameraUtils.refreshGallery. Either path is written
        // to the item at position.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            List<?> photos = Matisse.obtainPathResult(data);
            setImagePath((String) photos.get(0));
        } else  if (requestCode==100&&resultCode==RESULT_OK){
            CameraUtils.refreshGallery(mContext, imagePicker.getPhotoFile().getPath());
            setImagePath(imagePicker.getPhotoFile().getPath());
        }
    }

    /**
     * Clearing url and thumbnail makes onClick see the item as having no URL, so its new localPath
     * is collected for upload on submit.
     */
    private void setImagePath(String path){
        if (imageAdapter != null) {
            GoodsValueEntity entity = imageAdapter.getItem(position);
            if (entity != null) {
                entity.setLocalPath(path);
                entity.setUrl(null);
                entity.setThumbnailUrl(null);
                imageAdapter.refreshNotifyItemChanged(position);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The preview helper gets the back press first. The activity goes back only when there is
        // no helper or the helper did not handle the press.
        if (dialogHelper == null || !dialogHelper.handleBackPressed()){
            super.onBackPressed();
        }
    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
        if (!ClickThrottle.isClickAllowed()) return;

        // With no ticked values there is no table to check, so the activity finishes without
        // setting a result.
        if (valueGroups==null||valueGroups.size()==0){
            finish();
        } else {
            // Price and stock are read from the last two table columns.
            List<Cell> prices = tableAdapter.getCellColumnItems(tableHelper.columnCount - 2);
            List<Cell> stocks = tableAdapter.getCellColumnItems(tableHelper.columnCount - 1);

            // The first empty or non-numeric cell stops submission with a toast naming that cell's
            // id. Nothing is written into the rows until every price and stock cell passes.
            for (Cell cell : prices){
                if (StringUtils.isEmpty(cell.getData())) {
                    ToastUtils.show(R.string.shop_price_cannot_empty, new Object[]{cell.getId()});
                    return;
                }
                if (!StringUtils.isNumber((String) cell.getData())) {
                    ToastUtils.show(R.string.shop_please_enter_right_price, new Object[]{cell.getId(), cell.getData()});
                    return;
                }
            }
            //校验库存
            for (Cell cell : stocks){
                if (StringUtils.isEmpty(cell.getData())) {
                    ToastUtils.show(R.string.shop_spcei_not_enter, new Object[]{cell.getId()});
                    return;
                }
                if (!StringUtils.isNumber((String) cell.getData())) {
                    ToastUtils.show(R.string.shop_please_enter_rigth_quantity, new Object[]{cell.getId(), cell.getData()});
                    return;
                }
            }

            //把价格写入TableEntity对象
            tableEntityList = goodsDataHelper.fillTableColumn(tableEntityList, prices, 0);

            //把库存写入TableEntity对象
            tableEntityList = goodsDataHelper.fillTableColumn(tableEntityList, stocks, 1);
        }

        //收集图片 准备更新
        if (imageAdapter!=null && imageAdapter.getItemCount()>0){
            // Every image item needs a local path before submit. Items that already have a URL are
            // skipped, so only new or replaced photos are uploaded. Example: three items, one with
            // a URL and two without, send two paths to compressImages.
            List<String> paths = new ArrayList<>();
            for (GoodsValueEntity entity : imageAdapter.getData()){
                if (entity.getLocalPath()==null) {
                    ToastUtils.show("有图片未添加");
                    return;
                }
                if (entity.getUrl()==null) paths.add(entity.getLocalPath());
            }
            if (paths.size() == 0){
                returnResult();
            } else {
                compressImages(paths, false);
            }
        } else {
            returnResult();
        }
    }

    /**
     * 添加图片的网格
     */
    private void addImageGrid(List<GoodsValueEntity> entities) {
        // Four-column grid fed from goodsDataHelper.filterChecked. It is hidden while that list is
        // empty.
        imageRecyclerView = new RecyclerView(this);
        LinearLayout.LayoutParams valueParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageRecyclerView.setPadding(padding, 0, padding, 0);
        imageRecyclerView.setLayoutParams(valueParam);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageAdapter = new SelectGoodsImageAdapter(goodsDataHelper.filterChecked(entities));
        if (imageAdapter.getItemCount()>0) imageRecyclerView.setVisibility(View.VISIBLE);
        else imageRecyclerView.setVisibility(View.GONE);
        imageAdapter.bindToRecyclerView(imageRecyclerView);
        imageAdapter.setOnItemChildClickListener(new GoodsValueChildClickListener(this));

        mLlContent.addView(imageRecyclerView);
    }

    /**
     * Refreshes the image grid from a new value list. It does nothing before addImageGrid has
     * created the grid and adapter.
     */
    private void updateImageList(List<GoodsValueEntity> entities) {
        if (imageRecyclerView!=null && imageAdapter!=null){
            List<GoodsValueEntity> list = goodsDataHelper.filterChecked(entities);
            if (list.size() == 0) imageRecyclerView.setVisibility(View.GONE);
            else imageRecyclerView.setVisibility(View.VISIBLE);
            imageAdapter.setNewData(list);
        }
    }

    /**
     * 添加text
     */
    private void addPropTitle(GoodsSkuEntity entity, String name) {
        // Fixed-height 45dp row with padding on the left only.
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParam.height = CommonUtils.dpToPx(this, 45.0F);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(padding, 0, 0, 0);
        textView.setLayoutParams(titleParam);
        textView.setText(name);
        textView.setTextColor(mContext.getResources().getColor(R.color.gray_33));
        mLlContent.addView(textView);
    }

    /**
     * 添加规格值的网格
     */
    private void addValueGrid(GoodsSkuEntity entity) {
        RecyclerView recyclerView = new RecyclerView(this);
        LinearLayout.LayoutParams valueParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setLayoutParams(valueParam);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        GoodsTypeAndValueAdapter adapter = new GoodsTypeAndValueAdapter(entity.getList(), true);
        adapter.setSelectedValue(entity.getPropName());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new GoodsTypeValueItemClickListener(this));

        recyclerView.setTag(entity.getPropName());

        mLlContent.addView(recyclerView);
    }

    /**
     * 判断是否是颜色
     */
    private boolean isColorProp(String propName) {
        // Exact string match, so a property with any other name gets no image grid, preview helper
        // or picker.
        return "颜色".equals(propName);
    }

    @SuppressLint("CheckResult")
    private void compressImages(List<String> localImagePaths, boolean fromServer){
        for (String path : localImagePaths){
            Timber.d("原文件路径=%s", path);
        }

        // Compression runs on the io scheduler and the result is handled on the main thread. A
        // failure only logs and toasts, so the screen stays open and the user can submit again.
        Flowable.just(localImagePaths).observeOn(Schedulers.io())
                .map(new GoodsImageCompressFunction(this)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    List<String> imagePath = new ArrayList<>();
                    for (File file : files){
                        Timber.d("文件生成 %s   路劲 =%s 大小 =%s",FileUtils.isFileExists(file), file.getPath(), file.length());
                        imagePath.add(file.getAbsolutePath());
                    }

                    // Passes both the original local paths and the compressed paths on to the
                    // upload.
                    uploadImages(localImagePaths, imagePath, MessageContentType.IMAGE.getMsgContentType());
                }, throwable -> {
                    Timber.e(throwable, "图片压缩失败");
                    ToastUtils.show("图片压缩失败");
                });
    }

    private void uploadImages(List<String> localPaths, List<String> compressedPaths, int fileType){
        // bindToLifecycle ties the upload subscription to this activity's lifecycle.
        // GoodsUploadCallback receives the original local paths together with the response.
        ApiClient.getInstance().uploadFiles(compressedPaths, this, MessageContentType.IMAGE.getMsgContentType())
                .compose(bindToLifecycle())
                .subscribe(new GoodsUploadCallback(this, localPaths).setClass(FileEntity.class, true));
    }

    /******************************生成表格列*******************************/
    private void refreshTable(boolean notify) {
        // valueGroups is recomputed on every call, even when notify keeps the existing rows, so
        // onClick always sees the current check state.
        valueGroups = goodsDataHelper.getCheckedValueGroups(skuList);

        // With notify false, existing rows are discarded and every combination is rebuilt. With
        // notify true, the current rows are kept, as when they came in through the intent.
        if (!notify){
            tableEntityList.clear();
            buildCombinations(valueGroups, new ArrayList<>(), 0);
        }
        Timber.d(new Gson().toJson(tableEntityList));

        if (tableEntityList.size()==0){
            mTableview.setVisibility(View.GONE);
        } else {
            mTableview.setVisibility(View.VISIBLE);
            //获取选中的属性名
            List<GoodsSkuEntity> selectedProps = new ArrayList<>();
            // Column headers come only from properties with at least one ticked value, taken in
            // skuList order.
            for (GoodsSkuEntity entity : skuList){
                boolean hasCheck = false;
                for (GoodsValueEntity valueEntity : entity.getList()){
                    if (valueEntity.isCheck()) hasCheck = true;
                }
                if (hasCheck) selectedProps.add(entity);
            }

            tableAdapter.setAllItems(tableHelper.buildColumnHeaders(selectedProps), tableHelper.buildRowHeaders(tableEntityList), tableHelper.buildCells(tableEntityList));
        }
    }

    /**
     * 设置各个规格 之间的组合
     * @param allItems 需要颜色和尺码这样的二维数组
     * @param combines 组合后的结果
     * @param index 下标
     */
    private void buildCombinations(List<List<GoodsValueEntity>> allItems, List<GoodsValueEntity> combines, int index) {
        // Builds the Cartesian product by recursion: each level appends one value from the group
        // at index, and the last group turns each completed prefix into a row. Example: colours
        // [red, blue] and sizes [S, M, L] give six rows, in the order red-S, red-M, red-L, blue-S,
        // blue-M, blue-L. An empty group yields no rows for its branch, and an empty outer list
        // only shows a toast.
        if (allItems.size()==0) {
            ToastUtils.show(R.string.shop_speci_value_empty);
            return;
        }

        List<GoodsValueEntity> items = allItems.get(index);
        int next = index + 1;
        if (allItems.size()>next){
            for (GoodsValueEntity valueEntity : items){
                // Each branch gets a fresh copy, so sibling combinations never share one list.
                List<GoodsValueEntity> newList = new ArrayList(combines);
                newList.add(valueEntity);
                buildCombinations(allItems, newList, next);
            }
        } else {
            for (GoodsValueEntity valueEntity : items){
                TableEntity tableEntity = new TableEntity();
                List<GoodsValueEntity> newList = new ArrayList(combines);
                newList.add(valueEntity);
                tableEntity.setGoodsValueEntityList(newList);
                tableEntityList.add(tableEntity);
            }
        }
    }
}
