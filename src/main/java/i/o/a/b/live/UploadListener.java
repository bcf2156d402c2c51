/*
 * Follows one upload: its start, its integer progress, and success or failure for a key.
 */
package i.o.a.b.live;

public interface UploadListener {
    void onStart();

    void onProgress(int progress);

    void onUploadSuccess(String key);

    void onUploadFailure(String key);
}
