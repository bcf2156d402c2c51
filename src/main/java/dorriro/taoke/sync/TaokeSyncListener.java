/*
 * Serializable listener: bare success, or failure with code and message.
 */
package dorriro.taoke.sync;

import java.io.Serializable;

public interface TaokeSyncListener extends Serializable {
    void onSuccess();
    void onFailure(int code, String message);
}
