/*
 * Test of the upload list screen, started with an UploadList of two photos: a real four-byte file
 * in the cache directory and a path never written. Both paths are uploaded through the shared
 * HHUploader instance. The adapter items should then reach DONE and FAILED, with matching state
 * texts, and the real file's bytes should arrive in the fake server's files map.
 */
package com.galmenix.android.sdk.module.medicRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import com.galmenix.android.sdk.SdkTestBase;
import com.galmenix.android.sdk.module.uploader.HHUploader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UploadListActTest extends SdkTestBase {

    @Test
    public void eachFileShowsItsUploadState() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // Only the path is built and no file is written, so this upload is expected to fail.
        String missing = new File(context.getCacheDir(), "gone.jpg").getPath();
        UploadList list = new UploadList(Arrays.asList(new MRecordInfo.Photo(photo.getPath()), new MRecordInfo.Photo(missing)));
        Intent intent = new Intent(context, UploadListAct.class).putExtra("images", list);
        UploadListAct screen = Robolectric.buildActivity(UploadListAct.class, intent).setup().get();
        // Before any upload starts, the first item's state text is "0%".
        assertEquals("0%", screen.adapter.items.get(0).stateText());

        HHUploader.getUploader().upload(photo.getPath());
        HHUploader.getUploader().upload(missing);

        await(() -> screen.adapter.items.get(0).state == UploadAdapter.UploadItemInfo.DONE
                && screen.adapter.items.get(1).state == UploadAdapter.UploadItemInfo.FAILED);
        assertEquals("上传失败", screen.adapter.items.get(1).stateText());
        // The first stored file is expected to hold the photo's four bytes {1, 2, 3, 4}.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, server.files.values().iterator().next());
    }
}
