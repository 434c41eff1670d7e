/*
 * Shows a live back-camera preview, moves focus and metering to where the user touches, and turns
 * the photo button into a saved picture whose file path is posted over EventBus before the screen
 * closes. onResume opens and configures the camera through openCamera, filling the shared camera
 * and parameters fields that focusOnArea and takePhoto rely on. The surface callback attaches the
 * preview once the surface exists and releases the camera when it goes away; onDestroy releases it
 * if still held. A capture decodes and rotates the JPEG, shows it inside captureView, and after
 * 500 ms snapshots that view into the media store.
 */
package com.evbevel.health.ui.acHome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.constants2.AppConstants;
import app.health.core.util.BitmapHelper;
import app.health.core.util.ImageNameHelper;
import app.health.core.util.UriPathHelper;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseActivity;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.uphoto.FileUploadBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TakePictureActivity extends BaseActivity implements View.OnClickListener {

    public ImageView photoImage;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;

    public Camera camera;
    public Camera.Parameters parameters;

    public View captureView;

    /**
     * Set when a capture starts and never cleared; both paths after the capture end in finish(),
     * so further taps are ignored.
     */
    public boolean capturing = false;

    /**
     * Builds a focus box around the touch point in the camera's area space and restarts autofocus
     * on it. For example, on a view 1080 pixels wide a touch at x=540 gives 1000*2*0.5 = 1000,
     * minus 1000 = 0, the centre; x=1080 gives 1000, the right edge.
     */
    public final void focusOnArea(float xNow, float yNow) {

        int screenX = surfaceView.getWidth();
        int screenY = surfaceView.getHeight();

        // Half-size of the box in area units, so before clamping it spans the touch point plus or
        // minus 100 on each axis.
        int focusW = 100;
        int focusH = focusW;

        // Half the span of the area coordinates; together with the subtraction below it yields the
        // range -1000..1000.
        int previewW = 1000;
        int previewH = 1000;

        // Map the touch point onto the camera's -1000..1000 coordinate range
        int areaX = (int) (previewW * 2 * (xNow / screenX));
        areaX -= previewW;

        int areaY = (int) (previewH * 2 * (yNow / screenY));
        areaY -= previewH;

        Log.d(Tag, "areaX" + areaX + ",areaY" + areaY);

        // Each edge is clamped to -1000..1000, so a touch at the far left (areaX -1000) gives left
        // -1000 and right -900, a box 100 wide instead of 200.
        Rect focusRect = new Rect();
        focusRect.left = Math.max(areaX - focusW, -previewW);
        focusRect.top = Math.max(areaY - focusH, -previewH);
        focusRect.right = Math.min(areaX + focusW, previewW);
        focusRect.bottom = Math.min(areaY + focusH, previewH);

        // Weight 1000 is the largest the Camera API accepts for an area.
        Camera.Area cameraArea = new Camera.Area(focusRect, 1000);

        List<Camera.Area> meteringAreaList = new ArrayList<>();
        List<Camera.Area> focuseAreaList = new ArrayList<>();

        // Each list stays empty when the device reports no areas of that kind; with neither, only
        // the focus mode changes.
        if (parameters.getMaxNumMeteringAreas() > 0) {
            meteringAreaList.add(cameraArea);
        }
        if (parameters.getMaxNumFocusAreas() > 0) {
            focuseAreaList.add(cameraArea);
        }
        String mMode = Camera.Parameters.FOCUS_MODE_AUTO;
        parameters.setFocusMode(mMode);
        parameters.setFocusAreas(focuseAreaList);
        parameters.setMeteringAreas(meteringAreaList);
        // Any autofocus already running is cancelled before the new areas are applied;
        // setParameters throws if the device rejects a value, which falls into the catch and shows
        // the refocus toast.
        try {
            camera.cancelAutoFocus();
            camera.setParameters(parameters);

            //摄像头自动对焦
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                }
            });
        } catch (Exception e) {
            showToast("对焦失败,调整拍照位置重新对焦");
        }
    }

    /**
     * Reuses a camera still held from an earlier resume and opens one only when none is held. It
     * then sets JPEG capture, flash off, autofocus and a 90-degree preview rotation before
     * starting the preview. Failures here propagate to onResume.
     */
    public final void openCamera() {
        if(camera == null){
            camera = Camera.open();
        }
        parameters = camera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
        camera.startPreview();
    }

    public void takePhoto() {

        if(capturing){
            return;
        }

        capturing = true;
        // Shutter and raw callbacks are null, so only the JPEG callback below runs.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {

                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK,info);
                // The decoded JPEG is not rotated; turning it by the back camera's sensor
                // orientation makes it match the preview shown at 90 degrees.
                bitmap = BitmapHelper.getInstance().rotateBitmap(info.orientation, bitmap);

                photoImage.setImageBitmap(bitmap);
                captureView.setVisibility(View.VISIBLE);

                // The delay gives captureView time to draw the new image before it is rendered to
                // a bitmap; what gets saved is that view snapshot, not the raw camera bitmap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Bitmap bitmap = BitmapHelper.getInstance().viewToBitmap(captureView);

                        String pictureName = ImageNameHelper.getInstance().generateName();

                        // insertImage returns a content URI string, or null when the insert fails.
                        String savePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, pictureName, "示例应用拍照");
                        if (savePath == null) {
                            showToast("保存照片失败");
                            finish();
                            return;
                        }

                        Uri saveUri = Uri.parse(savePath);

                        // The content URI is resolved to a file path, which is what the upload
                        // bean carries.
                        String realPath = UriPathHelper.getInstance().getPath(mActivity, saveUri);

                        List<FileUploadBean> fileUploadBeans = new ArrayList<>();
                        FileUploadBean fileUploadBean = new FileUploadBean();
                        fileUploadBean.setUrl(realPath);
                        fileUploadBeans.add(fileUploadBean);

                        // Subscribers receive a one-item list under EVENT_PHOTOS_PICKED.
                        EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_PHOTOS_PICKED, fileUploadBeans));

                        finish();
                    }
                }, 500);
            }
        });
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, TakePictureActivity.class);
        context.startActivity(intent);
    }

    public final void initView() {

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btPhoto).setOnClickListener(this);

        captureView = findViewById(R.id.capture_view);

        photoImage = findViewById(R.id.iv_photo);
        surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surfaceHolder = holder;
                try {
                    // Needs camera to be set by openCamera already; an IOException is only logged.
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Nulling camera lets the next openCamera open a fresh instance and keeps
                // onDestroy from releasing it a second time.
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        });

        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusOnArea(event.getX(), event.getY());
                // Returning false leaves the touch unconsumed, so each touch also retriggers
                // focusing.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btPhoto) {
            //拍照
            takePhoto();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picture);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any failure opening or configuring the camera shows the exception message and closes
            // the screen.
            openCamera();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // surfaceDestroyed may already have released the camera and set it to null.
        if(camera!=null){
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
