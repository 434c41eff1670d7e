/*
 * Robolectric tests that open the activation screen through SDKRoute from a blank host activity
 * and drive it by typing codes into codeView. The fake server's activationCodes map decides which
 * code is valid. For a listed code, the tests expect its tips text in an AlertDialog and a
 * "product" entry in the user map. For an unlisted code, they expect the error line, and for a
 * code that is too short, a toast.
 */
package com.galmenix.android.sdk.module.activate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galmenix.android.sdk.SdkTestBase;
import com.galmenix.android.sdk.module.SDKRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivateActTest extends SdkTestBase {

    /**
     * Starts a blank host activity, routes to activation from it, and returns the ActivateAct that
     * the host started, via the inherited next helper.
     */
    private ActivateAct open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKRoute.activate(host);
        return next(host, ActivateAct.class);
    }

    @Test
    public void aWholeCodeActivatesTheProduct() throws Exception {
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("productStatusDescn", "视频医生会员");
        code.put("tips", "激活成功，已开通视频医生会员");
        server.activationCodes.put("AB12CD", code);
        ActivateAct activate = open();

        // No button click follows, so the test expects six typed characters on their own to send
        // the code.
        activate.codeView.setText("AB12CD");

        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("激活成功，已开通视频医生会员",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(user.containsKey("product"));
    }

    @Test
    public void aWrongCodeShowsTheErrorLine_aShortOneTheLengthTip() throws Exception {
        ActivateAct activate = open();

        activate.codeView.setText("ZZ99ZZ");
        await(() -> activate.errorTipView.getVisibility() == View.VISIBLE);
        assertEquals("激活码无效或已被使用", activate.errorTipView.getText().toString());

        // Three characters are too few, so this case needs an explicit click. It is expected to
        // raise a toast rather than the error line.
        activate.codeView.setText("AB1");
        activate.submitButton.performClick();
        assertEquals("请输入6位激活码", ShadowToast.getTextOfLatestToast());
    }
}
