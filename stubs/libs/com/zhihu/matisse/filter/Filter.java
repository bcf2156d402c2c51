// Stand-in for Matisse (com.zhihu.matisse): a rule that may refuse an item the user picks.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The types this rule looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** null accepts the item; a cause refuses it and says why. */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.checkType(item.mimeType)) return true;
        }
        return false;
    }
}
