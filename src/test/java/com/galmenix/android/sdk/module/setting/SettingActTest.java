/*
 * Test of the settings screen opened through SDKRoute.setting. Its rows depend on two asynchronous
 * inputs: the user info, whose product description becomes the VIP row's sub-title, and the remote
 * config, where isBuyDrug true is expected to add the ORDER and ADDRESS rows. Once both are
 * loaded, the list is laid out so row views exist, the VIP sub-title is checked, and a click on
 * the CODE row must start ActivateAct.
 */
package com.galmenix.android.sdk.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.SdkTestBase;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.activate.ActivateAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingActTest extends SdkTestBase {

    @Test
    public void rowsComeFromTheUserInfoAndTheRemoteConfig_theCodeRowOpensActivation() throws Exception {
        user.put("product", Collections.singletonMap("productStatusDescn", "会员有效期至2030-01-01"));
        server.config.put("isBuyDrug", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKRoute.setting(host);
        SettingAct setting = next(host, SettingAct.class);

        // itemTypes is only complete once both inputs have arrived, so the test waits for both.
        await(() -> setting.userInfo != null && setting.remoteConfig != null);
        assertTrue(setting.itemTypes.contains(SettingType.ORDER));
        assertTrue(setting.itemTypes.contains(SettingType.ADDRESS));
        RecyclerView list = setting.recyclerView;
        // A 4000-pixel height lets every row be laid out; findViewHolderForAdapterPosition returns
        // null for rows that were not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Positions come from itemTypes.indexOf, so the checks hold whatever order the rows take.
        View vip = list.findViewHolderForAdapterPosition(setting.itemTypes.indexOf(SettingType.VIP)).itemView;
        assertEquals("会员有效期至2030-01-01", ((TextView) vip.findViewById(R.id.sub_title)).getText().toString());

        list.findViewHolderForAdapterPosition(setting.itemTypes.indexOf(SettingType.CODE)).itemView.performClick();

        assertEquals(ActivateAct.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
