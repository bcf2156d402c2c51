package app.common.base.util.picker;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/** Picker filter every picker adds: refuses empty files, which cannot be sent. */
public class DefaultPickerOption extends Filter {

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofAll();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item) || item.size > 0) {
            return null;
        }
        return new IncapableCause("Empty file");
    }
}
