// Stand-in for androidx.camera (CameraX, not served): the camera that zxing-lite scans with.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.ImageFormat;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The one camera of the device. There is no sensor on the JVM: a frame comes in through
 * {@link #showFrame} (the grey levels of what the lens sees) and goes to every bound analysis.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider sInstance = new ProcessCameraProvider();
    private final List<UseCase> mBound = new ArrayList<>();

    /**
     * Already done in this stub; in CameraX this future completes only once the camera system has
     * started.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(sInstance);
    }

    /**
     * The owner and selector are ignored in this stub, so nothing is unbound when the owner's
     * lifecycle ends, unlike CameraX.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        synchronized (mBound) {
            for (UseCase useCase : useCases) {
                if (!mBound.contains(useCase)) {
                    mBound.add(useCase);
                }
            }
        }
        return new DeviceCamera();
    }

    public void unbindAll() {
        synchronized (mBound) {
            mBound.clear();
        }
    }

    /** Puts one frame of width x height grey levels (one byte a pixel) in front of the lens. */
    public static void showFrame(byte[] luminance, int width, int height) {
        List<UseCase> bound;
        synchronized (sInstance.mBound) {
            bound = new ArrayList<>(sInstance.mBound);
        }
        for (UseCase useCase : bound) {
            if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).deliver(frame(luminance, width, height));
            }
        }
    }

    private static ImageProxy frame(byte[] luminance, int width, int height) {
        ImageProxy.PlaneProxy plane = () -> ByteBuffer.wrap(luminance.clone());
        return new ImageProxy() {
            @Override
            public void close() {
            }

            @Override
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[]{plane};
            }
        };
    }

    /** A back camera with a torch and a 1x to 4x zoom. */
    private static final class DeviceCamera implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<Integer> mTorch = new MutableLiveData<>(0);
        private final MutableLiveData<ZoomState> mZoom = new MutableLiveData<>(zoom(1f));

        private static ZoomState zoom(float ratio) {
            return new ZoomState() {
                @Override
                public float getZoomRatio() {
                    return ratio;
                }

                @Override
                public float getMaxZoomRatio() {
                    return 4f;
                }

                @Override
                public float getMinZoomRatio() {
                    return 1f;
                }

                @Override
                public float getLinearZoom() {
                    return (ratio - 1f) / 3f;
                }
            };
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            mTorch.postValue(torch ? 1 : 0);
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            // Out-of-range ratios are clamped to 1 to 4 in this stub, whereas CameraX fails the
            // returned future with an IllegalArgumentException.
            mZoom.postValue(zoom(Math.max(1f, Math.min(4f, ratio))));
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            return setZoomRatio(1f + 3f * Math.max(0f, Math.min(1f, linearZoom)));
        }

        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(new FocusMeteringResult());
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return mTorch;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return mZoom;
        }

        @Override
        public boolean hasFlashUnit() {
            // Fixed at true in this stub; CameraX reports whether the chosen camera has a flash.
            return true;
        }
    }
}
