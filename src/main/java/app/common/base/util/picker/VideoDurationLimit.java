package app.common.base.util.picker;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/** Picker filter: refuses videos shorter than minMillis. */
public class VideoDurationLimit extends Filter {
    public final long minMillis;

    public VideoDurationLimit(long minMillis) {
        this.minMillis = minMillis;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofVideo();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item) || item.duration >= minMillis) {
            return null;
        }
        return new IncapableCause(String.format("Videos of at least %d s", minMillis / 1000));
    }
}
