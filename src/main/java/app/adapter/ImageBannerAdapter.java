/*
 * Feeds a banner carousel in which every item becomes a full-size, center-cropped ImageView.
 * Integer items are treated as drawable resource ids, and all other items are cast to String and
 * passed to ImageLoader.loadChatImage.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner adapter that shows each URL (or drawable id) in the list as one full-page, center-cropped
 * image.
 */
public class ImageBannerAdapter extends BannerAdapter<Object, ImageBannerAdapter.ImageHolder> {
    public Context context;

    public ImageBannerAdapter(Context context, List<?> urlList) {
        // The list arrives with any element type and is handed to the banner base as List<Object>.
        // Its items must be Integers or Strings, because onBindView casts everything that is not
        // an Integer to String.
        super((List<Object>) urlList);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Object data, int position, int size) {
        if (data instanceof Integer) {
            holder.imageView.setImageResource((Integer) data);
            // Returning here keeps a resource id from reaching the String cast below.
            return;
        }
        ImageLoader.loadChatImage(context, (String) data, holder.imageView);
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
