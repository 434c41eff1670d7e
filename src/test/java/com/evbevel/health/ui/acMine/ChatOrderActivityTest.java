/*
 * Checks the consultation records screen against the stub server with one user, one card and two
 * bound patients. The first patient has 21 ended orders with the final flag true; the second has
 * one with it false, which the status filter lists on its own. The test pages through the list
 * with the load-more listener, filters by status through the popup list, opens a finished row's
 * replay and filters by patient. After each step it waits on the adapter's item count, since the
 * list reloads from the server.
 */
package com.evbevel.health.ui.acMine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevel.health.AppHarness;
import com.evbevel.health.AppTestBase;
import com.evbevel.health.ConsultHarness;
import com.evbevel.health.R;
import com.evbevel.stub.AppApiServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The consultation records: paged, filtered by status and patient, and the replay of an answered call. */
@RunWith(RobolectricTestRunner.class)
public class ChatOrderActivityTest extends AppTestBase {
    @Test
    public void theRecordsPageFilterAndOpenTheReplay() {
        AppApiServer.User user = server.addUser("13900000011", "李四", "示例公司");
        String card = server.addCard(user.mobile, "视频问诊年卡", "3", "YIAN", 3);
        String patient = ConsultHarness.boundPatient(server, user, card, "李四", "1985-03-02");
        // 21 orders fill a first page of 20; the second load adds the remaining one and the other
        // patient's order, bringing the list to 22.
        for (int i = 0; i < 21; i++) {
            server.orders.placeEnded(user, card, patient, "发热", "一周内", true);
        }
        String other = ConsultHarness.boundPatient(server, user, card, "李小", "2015-06-01");
        String cancelled = server.orders.placeEnded(user, card, other, "咳嗽", "一月内", false);
        // The token is stored before the screen opens so its requests are made as this user.
        AppHarness.storeToken(server.issueToken(user.mobile));

        ChatOrderActivity.openActivity(RuntimeEnvironment.getApplication());
        ChatOrderActivity records = ConsultHarness.start(ChatOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = records.findViewById(R.id.rv_chat);
        AppHarness.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        // pullUp calls the load-more listener directly, standing in for a scroll to the end.
        pullUp(records.findViewById(R.id.refreshLayout));
        AppHarness.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 22);

        records.findViewById(R.id.ll_state).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = (ListView) popup.getContentView();
        // Status choice 4 lists just the order placed with the false flag.
        choices.performItemClick(null, 4, 4);
        AppHarness.waitUntil("the cancelled order", () -> list.getAdapter().getItemCount() == 1);
        AppHarness.waitUntil("its row", () -> AppHarness.visibleTexts(list).contains(cancelled));
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_order_patient).isShown());
        assertTrue(AppHarness.visibleTexts(list).contains("咳嗽"));

        records.findViewById(R.id.ll_state).performClick();
        // Choice 3 lists the 20 finished orders of the first page; the first row's video view
        // starts the replay page.
        choices.performItemClick(null, 3, 3);
        AppHarness.waitUntil("the finished orders", () -> list.getAdapter().getItemCount() == 20);
        list.getChildAt(0).findViewById(R.id.video_view).performClick();
        Intent replay = shadowOf(records).getNextStartedActivity();
        assertEquals("问诊回放", replay.getStringExtra("title"));
        // The replay URL is expected on the stub server's address.
        assertTrue(replay.getStringExtra("detailUrl").startsWith(server.url() + "/page/replay_PS"));

        records.findViewById(R.id.ll_state).performClick();
        // Choice 0 drops the status filter; the count is back to 20, one page.
        choices.performItemClick(null, 0, 0);
        AppHarness.waitUntil("all orders", () -> list.getAdapter().getItemCount() == 20);
        records.findViewById(R.id.ll_patient).performClick();
        // The patient menu reuses the same ListView; the test waits for 3 entries, and entry 2
        // picks the second patient, leaving that patient's one order.
        AppHarness.waitUntil("the patients", () -> choices.getAdapter().getCount() == 3);
        choices.performItemClick(null, 2, 2);
        AppHarness.waitUntil("the second patient's order", () -> list.getAdapter().getItemCount() == 1);
        // The patient header is expected to show the name with its second character masked,
        // followed by the sex.
        assertTrue(((TextView) records.findViewById(R.id.tv_patient)).getText().toString().startsWith("李*，男，"));
    }

    /** The list pulled up at its end: the layout's load-more listener runs. */
    private static void pullUp(SmartRefreshLayout layout) {
        try {
            // The listener is read by reflection from the private field mLoadMoreListener. A
            // missing field fails the test through the AssertionError below; an unset listener
            // fails it with a null pointer.
            Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
