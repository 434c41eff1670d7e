/*
 * Checks the electronic record screen reached from the consultation records list. startRouter
 * rebuilds ARouter on this test's application before each test. placeWithRecord sets up a user,
 * card, patient and one ended order with a written record, and stores the user's token. openRecord
 * opens the records list and clicks the single row's case view. It then builds the activity the
 * router started from the intent the application recorded. The two tests differ only in whether
 * the record lists medicines.
 */
package com.evbevel.health.ui.acMine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evbevel.health.AppHarness;
import com.evbevel.health.AppTestBase;
import com.evbevel.health.ConsultHarness;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseApplication;
import com.evbevel.stub.AppApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The electronic record opens from a record row through ARouter and shows the doctor's record. */
@RunWith(RobolectricTestRunner.class)
public class ChatOrderElecActivityTest extends AppTestBase {
    @Before
    public void startRouter() {
        // An InitException from destroy is ignored so that initRouter below runs either way.
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notStartedYet) {
            // a router started by an earlier test holds that test's application
        }
        ((BaseApplication) RuntimeEnvironment.getApplication()).initRouter();
    }

    @Test
    public void theRecordRowOpensTheRecordWithItsMedicines() {
        // Medicines are passed as pairs of a name and a number; two pairs here, which the list is
        // expected to show as two rows.
        String sn = placeWithRecord("13900000021", "布洛芬缓释胶囊", 1, "复方甘草片", 2);

        ChatOrderElecActivity record = openRecord();

        assertEquals("问诊单号：" + sn, text(record, R.id.tv_patient_sn));
        // The age is taken from the patient_age the server stored for the order, so the check does
        // not depend on the current date.
        assertEquals("王五 · 男 · " + server.orders.orders.get(sn).get("patient_age"), text(record, R.id.tv_user));
        assertEquals("咳嗽", text(record, R.id.tv_principal_action));
        assertEquals("上呼吸道感染", text(record, R.id.tv_pseudodiagnosis));
        RecyclerView medicines = record.findViewById(R.id.rv_medicine);
        // Idles so the medicine adapter is filled before its count is read.
        AppHarness.idle();
        assertEquals(2, medicines.getAdapter().getItemCount());
        assertTrue(AppHarness.visibleTexts(medicines).toString().contains("复方甘草片"));
    }

    @Test
    public void aRecordWithoutMedicinesShowsThePlaceholder() {
        // No medicine arguments, so the record is written with an empty medicine list.
        placeWithRecord("13900000022");

        ChatOrderElecActivity record = openRecord();

        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_medicine_empty).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.rv_medicine).getVisibility());
    }

    /**
     * Every user made here has the same name, card and patient details and differs only in mobile,
     * so each test passes its own number.
     */
    private static String placeWithRecord(String mobile, Object... medicines) {
        AppApiServer.User user = server.addUser(mobile, "王五", "示例公司");
        String card = server.addCard(mobile, "视频问诊年卡", "3", "YIAN", 3);
        String patient = ConsultHarness.boundPatient(server, user, card, "王五", "1980-07-09");
        String sn = server.orders.placeEnded(user, card, patient, "咳嗽", "一周内", true);
        server.orders.writeRecord(sn, "上呼吸道感染", "多饮水，注意休息", medicines);
        AppHarness.storeToken(server.issueToken(mobile));
        return sn;
    }

    private static ChatOrderElecActivity openRecord() {
        Application app = RuntimeEnvironment.getApplication();
        ChatOrderActivity.openActivity(app);
        ChatOrderActivity records = ConsultHarness.start(ChatOrderActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView list = records.findViewById(R.id.rv_chat);
        // Exactly one row is expected, since each test's user has a single ended order.
        AppHarness.waitUntil("the record row", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.case_view).performClick();
        // The record screen's intent is recorded on the application rather than on the records
        // screen, so the application's shadow is polled for it.
        AppHarness.waitUntil("the record screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ChatOrderElecActivity record = ConsultHarness.start(ChatOrderElecActivity.class, intent);
        // The progress view include_pro being gone is taken as the record having loaded.
        AppHarness.waitUntil("the record", () -> record.findViewById(R.id.include_pro).getVisibility() == View.GONE);
        return record;
    }

    private static String text(ChatOrderElecActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
