/*
 * with returns a Builder that holds every setting. start calls onStart on the caller's thread,
 * runs compress on a new thread and posts the outcome through a main-looper Handler. compress
 * first reads only the bounds to pick a sample size, then decodes once at that size and writes a
 * new JPEG named after the source with a timestamp prefix. The file handed back is either the
 * untouched source or the new JPEG, and the source itself is never written.
 */
package lib.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a picture before upload, on a worker thread: it is scaled down by a power of two until
 * its longer side fits the level's limit (level 1: 720, 2: 1080, 3: 1280 pixels) and saved as a
 * JPEG of the given quality into the target folder. Files the filter refuses, and files no larger
 * than the threshold (in KB), come back unchanged. The listener hears on the main thread.
 */
public class ImageCompressor {

    /**
     * The context is not used; each call gives a fresh Builder.
     */
    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String path;
        /**
         * Defaults are level 3 (1280 px), quality 80 and threshold 0 KB, so any non-empty file
         * that passes the filter is compressed.
         */
        private int level = 3;
        private int quality = 80;
        private int thresholdKb;
        private String targetDir;
        private CompressFilter filter;
        private CompressListener listener;
        /**
         * Looper.getMainLooper works from any thread, so the Builder may be made off the main
         * thread.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder setCompressMode(int level) {
            this.level = level;
            return this;
        }

        /**
         * The same as setCompressMode.
         */
        public Builder setCompressLevel(int level) {
            return setCompressMode(level);
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setThreshold(int thresholdKb) {
            this.thresholdKb = thresholdKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setFilter(CompressFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            if (listener != null) {
                listener.onStart();
            }
            // Each start spawns its own thread, so a Builder started twice compresses twice with
            // the same settings.
            new Thread(() -> {
                try {
                    File result = compress();
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            }).start();
        }

        private File compress() throws IOException {
            File source = new File(path);
            // A missing path or a directory fails here.
            if (!source.isFile()) {
                throw new IOException("图片不存在：" + path);
            }
            // A filter refusal, or a file of at most thresholdKb * 1024 bytes, returns the source
            // itself. The long multiply keeps large thresholds from overflowing.
            if ((filter != null && !filter.accept(path)) || source.length() <= thresholdKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // A bounds-only decode reads the size without allocating pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            // A file that is not a decodable image gives no positive size.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("无法读取图片：" + path);
            }
            // A level of 1 or below maps to 720, 2 to 1080, and anything else to 1280.
            int limit = level <= 1 ? 720 : level == 2 ? 1080 : 1280;
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles until the longer side fits. At level 3, a 4000 px side tries 4000, then
            // 2000, and stops at sample 4, since 1000 <= 1280.
            while (longer / options.inSampleSize > limit) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("无法读取图片：" + path);
            }
            // Without a target folder, the output goes beside the source.
            File dir = new File(targetDir == null ? source.getParent() : targetDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("无法创建目录：" + dir);
            }
            // Only the last extension is stripped, so a file photo.png becomes <millis>_photo.jpg.
            // The timestamp keeps repeated runs from overwriting each other.
            File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
