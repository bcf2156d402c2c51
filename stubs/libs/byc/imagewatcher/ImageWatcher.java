// Stand-in for ImageWatcher (byc.imagewatcher): a full-screen overlay that pages through a list of
// images, each loaded through the app's Loader, with the index on top, a long-press callback, and
// back-press closing. Written from the app's callers.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager mPager;
    private final TextView mIndexView;
    private final List<Uri> mUrls = new ArrayList<>();
    private Loader mLoader;
    private OnPictureLongPressListener mLongPressListener;
    private int mErrorImageRes;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexView = new TextView(context);
        mIndexView.setTextColor(Color.WHITE);
        addView(mIndexView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        setVisibility(GONE);
    }

    /** Height of a translucent status bar, kept clear above the index. */
    public void setTranslucentStatus(int statusBarHeight) {
        mIndexView.setPadding(0, statusBarHeight, 0, 0);
    }

    public void setErrorImageRes(int resErrorImage) {
        mErrorImageRes = resErrorImage;
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        mLongPressListener = listener;
    }

    /** Opens at the image i that was tapped among imageGroupList; false when it is not there. */
    public boolean show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        // Unlike the library, which grows the picture out of the tapped thumbnail's position, this
        // stub only uses the thumbnail to find the start index and opens at once with no
        // transition.
        if (i == null || imageGroupList == null || urlList == null) return false;
        for (int k = 0; k < imageGroupList.size(); k++) {
            if (imageGroupList.valueAt(k) == i) {
                show(urlList, imageGroupList.keyAt(k));
                return true;
            }
        }
        return false;
    }

    public void show(List<Uri> urlList, int initPos) {
        if (urlList == null || urlList.isEmpty()) return;
        if (mLoader == null) throw new IllegalStateException("please invoke `setLoader` first [loader == null]");
        mUrls.clear();
        mUrls.addAll(urlList);
        int position = Math.max(0, Math.min(initPos, mUrls.size() - 1));
        mPager.setAdapter(new ImagePagerAdapter());
        mPager.setCurrentItem(position, false);
        showIndex(position);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Closes the overlay if it is open: true when the back press was used for that. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) return false;
        // Closes at once by hiding the view and dropping the adapter, with none of the library's
        // exit animation back to the thumbnail.
        setVisibility(GONE);
        mPager.setAdapter(null);
        return true;
    }

    private void showIndex(int position) {
        mIndexView.setText(mUrls.size() > 1 ? (position + 1) + " / " + mUrls.size() : "");
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a plain FIT_CENTER ImageView, so this stub has none of the library's
            // pinch or double-tap zoom or drag-down dismissal; a single tap closes the overlay.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Uri uri = mUrls.get(position);
            image.setOnClickListener(v -> handleBackPressed());
            image.setOnLongClickListener(v -> {
                if (mLongPressListener != null) mLongPressListener.onPictureLongPress(image, uri, position);
                return mLongPressListener != null;
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mLoader.load(container.getContext(), uri, new LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    image.setImageDrawable(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (placeholder != null) image.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (errorDrawable != null) {
                        image.setImageDrawable(errorDrawable);
                    } else if (mErrorImageRes != 0) {
                        image.setImageResource(mErrorImageRes);
                    }
                }
            });
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }
}
