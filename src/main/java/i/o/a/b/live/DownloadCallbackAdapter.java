package i.o.a.b.live;

import b.b.H;
import b.b.I;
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
    public void a(@H i_2 task) {

    }

    @Override
    public void a(@H i_2 task, int blockCount, int contentLength, @H Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void a(@H i_2 task, int offset, long increaseBytes, @H n_2 info) {

    }

    @Override
    public void a(@H i_2 task, int blockIndex, i.C.a.c.a.a_2 cause, @H n_2 info) {

    }

    @Override
    public void b(@H i_2 task, int blockIndex, @H Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void a(@H i_2 task, long currentOffset, @H n_2 info) {

    }

    @Override
    public void a(@H i_2 task, @H i.C.a.c.a.c_2 cause, boolean realCause, @H i.C.a.c.i.a.c_2.b_2 info) {

    }

    @Override
    public void a(@H i_2 task, @H i.C.a.c.b.a_2 cause, @I Exception e, @H n_2 info) {

    }
}
