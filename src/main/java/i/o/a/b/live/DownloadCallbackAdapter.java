package i.o.a.b.live;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import i.C.a.c.i.g_2;
import i.C.a.i_2;
import i.C.a.n_2;

import java.util.List;
import java.util.Map;

/**
 * Every override is empty, so a subclass overrides only the callbacks it needs.
 */
public class DownloadCallbackAdapter extends g_2 {

    @Override
    public void a(@NonNull i_2 task) {

    }

    @Override
    public void a(@NonNull i_2 task, int blockCount, int contentLength, @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void a(@NonNull i_2 task, int offset, long increaseBytes, @NonNull n_2 info) {

    }

    @Override
    public void a(@NonNull i_2 task, int blockIndex, i.C.a.c.a.a_2 cause, @NonNull n_2 info) {

    }

    @Override
    public void b(@NonNull i_2 task, int blockIndex, @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void a(@NonNull i_2 task, long currentOffset, @NonNull n_2 info) {

    }

    @Override
    public void a(@NonNull i_2 task, @NonNull i.C.a.c.a.c_2 cause, boolean realCause, @NonNull i.C.a.c.i.a.c_2.b_2 info) {

    }

    @Override
    public void a(@NonNull i_2 task, @NonNull i.C.a.c.b.a_2 cause, @Nullable Exception e, @NonNull n_2 info) {

    }
}
