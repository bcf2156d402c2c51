/*
 * Supplies thumbnail cells to a NineGridView from a list of FileEntity objects. The constructor
 * fixes one square decode size that every cell shares. getCount and getItem report on the list,
 * and getView builds or reuses an ImageView and has Glide load each entry's thumbnail URL into it
 * with the shared request and transition options.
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
import com.nordelor.common.entity.FileEntity;

import app.GlideApp;
import app.util2.AppContext;
import app.util2.CommonUtils;

import java.util.List;

public class FileGridAdapter implements NineGridView.Adapter<String> {
    public Context context;
    public List<FileEntity> files;
    public DrawableTransitionOptions transitionOptions;
    public RequestOptions requestOptions;


    public FileGridAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions, List<FileEntity> files) {
        this.context = context;
        this.transitionOptions = transitionOptions;
        this.files = files;
        // The cell side is a third of the screen width after subtracting twice dpToPx(4) and
        // dpToPx(54). If those return 12 and 162 on a 1080-pixel screen, (1080 - 24 - 162) / 3 =
        // 298, and integer division drops any remainder.
        int size = (MyApplication.screenWidth - CommonUtils.dpToPx(this.context, 4) * 2 - CommonUtils.dpToPx(this.context, 54)) / 3;
        this.requestOptions = requestOptions.override(size, size);
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public String getItem(int position) {
        // Returns null rather than throwing when the list is null or the position is at or past
        // its end.
        if (files != null && position < files.size())
            return files.get(position).getThumbnailUrl();
        return null;
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            // A new cell shows this grey fill until an image is drawn into it.
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.base_F2F2F2));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // The cast means a recycled view must be an ImageView that this method built.
            imageView = (ImageView) convertView;
        }

        String url = files.get(position).getThumbnailUrl();

        GlideApp.with(context).load(CommonUtils.getFileUrl(url)).apply(requestOptions).transition(transitionOptions).into(imageView);

        return imageView;
    }
}
