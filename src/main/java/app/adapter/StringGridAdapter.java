/*
 * Supplies image cells to a NineGridView straight from a list of URL strings. The constructor
 * computes one square Glide override size that all cells share. getView creates or reuses an
 * ImageView and loads CommonUtils.getFileUrl of the string at that position into it with the
 * shared options.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solsanix.chat.MyApplication;
import com.nordelor.common.R;
import com.nordelor.common.custom.NineGridView;

import app.GlideApp;
import app.util2.AppContext;
import app.util2.CommonUtils;

import java.util.List;

public class StringGridAdapter implements NineGridView.Adapter<String> {
    public Context context;
    public List<String> urls;
    public DrawableTransitionOptions transitionOptions;
    public RequestOptions requestOptions;


    public StringGridAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions, List<String> urls) {
        this.context = context;
        this.transitionOptions = transitionOptions;
        this.urls = urls;
        // Width minus twice dpToPx(4) and minus dpToPx(54), divided by 3. For example, if those
        // helpers give 12 and 162 on a 1080-pixel screen, 1080 - 24 - 162 = 894 and each cell is
        // 298 pixels.
        int size = (MyApplication.screenWidth - CommonUtils.dpToPx(this.context, 4) * 2 - CommonUtils.dpToPx(this.context, 54)) / 3;
        this.requestOptions = requestOptions.override(size, size);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public String getItem(int position) {
        // Out-of-range positions and a null list give null instead of an exception.
        if (urls != null && position < urls.size())
            return urls.get(position);
        return null;
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.base_F2F2F2));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Reused views are cast, so convertView must be an ImageView created by this method.
            imageView = (ImageView) convertView;
        }

        String url = urls.get(position);

        GlideApp.with(context).load(CommonUtils.getFileUrl(url)).apply(requestOptions).transition(transitionOptions).into(imageView);

        return imageView;
    }
}
