/*
 * Glide target that resizes an ImageView to the loaded drawable's aspect ratio, with the shorter
 * side set to 80dp, then shows the drawable.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.ArithUtil;
import app.util2.CommonUtils;
import timber.log.Timber;

/**
 * 按图片原始宽高比调整ImageView的大小,较短的一边固定为80dp
 */
public class ScaledImageTarget extends CustomTarget<Drawable> {
    public ImageView imageView;  //ImageView显示控件
    public int maxSize;

    public ScaledImageTarget(int width, int height, ImageView imageView, int maxSize) {
        super(width, height);
        this.imageView = imageView;
        this.maxSize = maxSize;
    }

    /**
     * The no-size CustomTarget constructor asks Glide for the image at its original size.
     */
    public ScaledImageTarget(ImageView imageView, int maxSize) {
        this.imageView = imageView;
        this.maxSize = maxSize;
    }

    /**
     * Does nothing, so the ImageView keeps its current drawable when the load is cleared.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (imageView != null) {
            int width = resource.getIntrinsicWidth();  // 图片的原始宽
            int height = resource.getIntrinsicHeight();  // 图片的原始高

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();   // 图片的布局参数
            if (layoutParams != null) {
                try {
                    // The 80dp size comes from this constant; maxSize is not read here.
                    int staMaxSize = CommonUtils.dpToPx(imageView.getContext(), 80.0F);
                    // 如果原始图片的高 > 原始图片的宽
                    if (height > width) {
                        int ratio = staMaxSize / width;
                        layoutParams.height = Integer.parseInt(ArithUtil.multiply(ArithUtil.divide(staMaxSize, width, 10), "" + height, 0));  // 根据宽和原始图片缩放的比例重新计算高
                        layoutParams.width = staMaxSize;//设置图片显示的宽为80dp
                    } else {
                        // Landscape or square example with 80dp as 240px: width 300 and height 150
                        // give 240/150 = 1.6, times 300 = 480, so the view is 480 by 240. A square
                        // image ends up at 240 by 240.
                        int newWidth = Integer.parseInt(ArithUtil.multiply(ArithUtil.divide(staMaxSize, height, 10), "" + width, 0));   //根据高和原始图片缩放的比例重新计算宽
                        layoutParams.height = staMaxSize;
                        layoutParams.width = newWidth;
                    }
                    imageView.setLayoutParams(layoutParams);
                }catch (Exception e){
                    // A division or parse failure only skips the resize; the drawable is still set
                    // below.
                    e.printStackTrace();
                }
            }

            imageView.setImageDrawable(resource);
        } else {
            Timber.w("图片控件为空,不能显示图片");
        }
    }

}
