// Stand-in for androidx.camera (CameraX, not served): the camera that zxing-lite scans with.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

/**
 * Hands each camera frame to the analyzer on its executor. With STRATEGY_KEEP_ONLY_LATEST a frame
 * that arrives while the analyzer still holds the previous one is dropped.
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private final int mBackpressureStrategy;
    private Executor mExecutor;
    private Analyzer mAnalyzer;
    private boolean mBusy;

    ImageAnalysis(int backpressureStrategy) {
        mBackpressureStrategy = backpressureStrategy;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (this) {
            mExecutor = executor;
            mAnalyzer = analyzer;
        }
    }

    /** Called by the camera with each new frame. */
    public void deliver(ImageProxy image) {
        Executor executor;
        Analyzer analyzer;
        synchronized (this) {
            // A frame that arrives while the analyzer is busy is dropped in this stub. CameraX
            // instead holds the newest frame and delivers it once the previous one is closed.
            if (mAnalyzer == null || (mBusy && mBackpressureStrategy == STRATEGY_KEEP_ONLY_LATEST)) {
                image.close();
                return;
            }
            mBusy = true;
            executor = mExecutor;
            analyzer = mAnalyzer;
        }
        executor.execute(() -> {
            try {
                analyzer.analyze(new ImageProxy() {
                    @Override
                    public void close() {
                        synchronized (ImageAnalysis.this) {
                            mBusy = false;
                        }
                        image.close();
                    }

                    @Override
                    public int getFormat() {
                        return image.getFormat();
                    }

                    @Override
                    public int getWidth() {
                        return image.getWidth();
                    }

                    @Override
                    public int getHeight() {
                        return image.getHeight();
                    }

                    @Override
                    public PlaneProxy[] getPlanes() {
                        return image.getPlanes();
                    }
                });
            } catch (RuntimeException e) {
                synchronized (ImageAnalysis.this) {
                    mBusy = false;
                }
                throw e;
            }
        });
    }

    public static final class Builder {
        private int mBackpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setBackpressureStrategy(int strategy) {
            mBackpressureStrategy = strategy;
            return this;
        }

        /**
         * Ignored in this stub; CameraX uses the target aspect ratio and resolution to choose the
         * frame size.
         */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(mBackpressureStrategy);
        }
    }
}
