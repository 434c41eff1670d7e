/*
 * Drives the case-photo upload end to end against the stub server from two call screens: a camera
 * shot from the TRTC screen, and two pictures picked from the gallery on the Ali screen. device()
 * runs before each test and sets up a fresh TRTC bus, a gallery provider and a back camera.
 * FrameCamera answers the camera. Each test opens the upload popup and picks an option through
 * chooseOption, then drives the activity that option started. It then polls the server's picture
 * map under the order's serial number and waits for the completion toast.
 */
package com.evbevel.health.ui.acHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evbevel.health.AppHarness;
import com.evbevel.health.AppTestBase;
import com.evbevel.health.ConsultHarness;
import com.evbevel.health.R;
import com.evbevel.health.uphoto.ImagePreviewActivity;
import com.evbevel.health.uphoto.ImageSelectActivity;
import com.evbevel.stub.DeviceGallery;
import com.tencent.trtc.TrtcBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Case photos during a call: one taken with the camera, or several picked from the gallery, each uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameCamera.class)
public class CasePhotoTest extends AppTestBase {
    /**
     * Runs before each test, so every test starts with a reset TRTC bus, a newly created gallery
     * provider and the camera list set here.
     */
    @Before
    public void device() {
        TrtcBus.reset();
        // DeviceGallery is created under MediaStore.AUTHORITY, so the MediaStore calls below and
        // the picker's gallery query resolve to it.
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(DeviceGallery.class).create(media);
        // Granted up front so the camera and picker screens are not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera 0 is registered as a back camera at orientation 90; the photo test's width check
        // is made against this setup.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void aPhotoTakenDuringTheCallIsUploaded() {
        // placeOrder returns the intent for the call screen; its patientSn extra is the key under
        // which the server files the order's uploaded pictures.
        Intent call = ConsultHarness.placeOrder(ConsultHarness.cardWithPatient(server, "13900000061", "YIAN"), "皮疹");
        String sn = call.getStringExtra("patientSn");
        RtcTTActivity screen = ConsultHarness.start(RtcTTActivity.class, call);

        // The upload button opens a popup menu; choosing the camera option starts
        // TakePictureActivity, which is then built from the intent the call screen recorded.
        screen.findViewById(R.id.tv_upload).performClick();
        chooseOption("拍照");
        TakePictureActivity camera = ConsultHarness.start(TakePictureActivity.class, shadowOf(screen).getNextStartedActivity());
        camera.findViewById(R.id.btPhoto).performClick();
        // Half a second of main-looper time is given for the shot to be taken and handled before
        // the activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(camera.isFinishing());
        // FrameCamera's frame is 160 wide and 120 high, so a width of 120 expects the picture
        // turned a quarter, as the camera's orientation of 90 calls for.
        assertEquals(120, ((BitmapDrawable) camera.photoImage.getDrawable()).getBitmap().getWidth());
        // The upload is awaited by polling the server rather than asserted at once.
        AppHarness.waitUntil("the photo uploaded", () -> server.orders.pictures.containsKey(sn));
        AppHarness.waitUntil("the upload done", () -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        List<byte[]> uploaded = server.orders.pictures.get(sn);
        assertEquals(1, uploaded.size());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the uploaded bytes are a JPEG such as
        // FrameCamera produces.
        assertEquals((byte) 0xFF, uploaded.get(0)[0]);
        assertEquals((byte) 0xD8, uploaded.get(0)[1]);
    }

    @Test
    public void picturesPickedFromTheGalleryAreUploadedOneAfterAnother() {
        Application app = RuntimeEnvironment.getApplication();
        // Three solid 64 by 48 pictures are stored through the gallery provider before the call,
        // so the picker has three to list.
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE}) {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            MediaStore.Images.Media.insertImage(app.getContentResolver(), picture, "case", "");
        }
        Intent call = ConsultHarness.placeOrder(ConsultHarness.cardWithPatient(server, "13900000062", "aliyun"), "咳嗽");
        String sn = call.getStringExtra("patientSn");
        RtcAliActivity screen = ConsultHarness.start(RtcAliActivity.class, call);

        screen.findViewById(R.id.iv_attachment).performClick();
        chooseOption("从相册上传");
        ImageSelectActivity picker = ConsultHarness.start(ImageSelectActivity.class, shadowOf(screen).getNextStartedActivity());
        GridView grid = picker.findViewById(R.id.grid_view);
        // The picker is polled until its grid holds the three pictures.
        AppHarness.waitUntil("the gallery", () -> grid.getAdapter().getCount() == 3);
        // Positions 0 and 2 are selected; the counter then reads 2, one for each selection.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        assertEquals("2", ((TextView) picker.findViewById(R.id.tv_count)).getText().toString());

        // The preview starts on the first of the two selections, shown as 1/2.
        picker.findViewById(R.id.tv_preview).performClick();
        ImagePreviewActivity preview = ConsultHarness.start(ImagePreviewActivity.class, shadowOf(picker).getNextStartedActivity());
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_index)).getText().toString());

        picker.findViewById(R.id.tv_confirm).performClick();
        assertTrue(picker.isFinishing());
        // getOrDefault covers the time before the first picture arrives, when the order has no
        // entry yet; the wait ends once both are filed.
        AppHarness.waitUntil("both uploaded", () -> server.orders.pictures.getOrDefault(sn, List.of()).size() == 2);
        AppHarness.waitUntil("the upload done", () -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks an option of the upload menu the screen shows. */
    private static void chooseOption(String option) {
        // The latest popup window is taken as the upload menu; its first child is the ListView of
        // option labels, matched to the option by equals.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView options = (ListView) menu.getChildAt(0);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (option.equals(options.getAdapter().getItem(i))) {
                options.performItemClick(null, i, i);
                // Idles the app after the click so the option's effect has run before the caller
                // goes on.
                AppHarness.idle();
                return;
            }
        }
        // Reached only when no item equals the option, failing the test with the missing label.
        throw new AssertionError("no option " + option);
    }
}
