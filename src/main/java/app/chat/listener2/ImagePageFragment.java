/*
 * One page of an image viewer: it inflates a zoomable image view with a progress bar and loads the
 * page's FileEntity, preferring a local file and falling back to its remote URL. The entity must
 * be set through setEntity before initData runs, since initData reads it without a null check.
 * Local loads go to DrawableImageTarget2, remote loads to DrawableImageTarget, and a tap on the
 * image goes to FinishActivityClickListener.
 */
package app.chat.listener2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.base.BaseFragment;
import app.util2.FileUtils;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.image.ImageLoader;

import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.polites.android.GestureImageView;

public class ImagePageFragment extends BaseFragment {
    public GestureImageView imageView;
    public ProgressBar loadingBar;
    public FileEntity entity;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout_images_view_item, container, false);
    }

    public void loadLocalImage(String url) {
        ImageLoader.with(this).load(FileUtils.toUri(url)).into(new DrawableImageTarget2(this));
    }

    /**
     * The stored url goes through CommonUtils.getFileUrl before loading.
     */
    public void loadRemoteImage(String url) {
        ImageLoader.with(this).load(CommonUtils.getFileUrl(url)).into(new DrawableImageTarget(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindViews(mView);
        // The local path wins only when it is non-empty and the file exists; a path pointing at a
        // deleted file falls back to the URL. With neither, nothing is loaded.
        boolean isLocalExists = FileUtils.isFileExists(entity.getLocalityPath());
        if (StringUtils.isNotEmpty((Object) entity.getLocalityPath()) && isLocalExists) {
            loadLocalImage(entity.getLocalityPath());
        } else if (StringUtils.isNotEmpty((Object) entity.getUrl())) {
            loadRemoteImage(entity.getUrl());
        }
    }

    private void bindViews(View inflate) {
        loadingBar = (ProgressBar) inflate.findViewById(R.id.imageView_loading_pb);
        imageView = (GestureImageView) inflate.findViewById(R.id.imageView_item_giv);
        imageView.setOnClickListener(new FinishActivityClickListener(this));
    }

    public FileEntity getEntity() {
        return entity;
    }

    public void setEntity(FileEntity entity) {
        this.entity = entity;
    }

    public static GestureImageView getImageView(ImagePageFragment owner) {
        return owner.imageView;
    }

    public static ProgressBar getLoadingBar(ImagePageFragment owner) {
        return owner.loadingBar;
    }
}
