package app.common.base.util.picker;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/** Picker filter: refuses videos larger than maxBytes. */
public class VideoSizeLimit extends Filter {
    public final long maxBytes;

    public VideoSizeLimit(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofVideo();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item) || item.size <= maxBytes) {
            return null;
        }
        return new IncapableCause(String.format("Videos up to %d MB", maxBytes / (1024 * 1024)));
    }
}
