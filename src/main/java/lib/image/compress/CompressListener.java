package lib.image.compress;

import java.io.File;

/**
 * onStart comes on the calling thread, then exactly one of onSuccess or onError on the main
 * thread.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
