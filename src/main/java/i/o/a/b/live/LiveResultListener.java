/*
 * Receives activity results as request code, result code and result intent.
 */
package i.o.a.b.live;

import android.content.Intent;

public interface LiveResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
