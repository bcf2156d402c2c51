/*
 * Receives an outcome code, one of the two constants below, with a url.
 */
package dorriro.taoke.sync;

public interface TaokeListener {


    int CODE_SUCCESS = 1;
    int CODE_FAILURE = 0;

    void onResult(int code, String url);
}
