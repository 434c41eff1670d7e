/*
 * Test of the drug-count screen, started directly with an RxData extra holding the new count, the
 * order id and the button text. The button label should join the count and the text. A click is
 * expected to look up the order on the fake server and open HHBrowserAct with a store URL whose
 * drug parameter carries the new count and the medication's third-party id, and then the screen
 * finishes.
 */
package com.galmenix.android.sdk.module.drug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.SdkTestBase;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.drug.rx.RxData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UpdateCountActTest extends SdkTestBase {

    @Test
    public void theNewCountOpensTheStorePageWithIt() throws Exception {
        Map<String, Object> medication = new LinkedHashMap<>();
        medication.put("drugThirdId", "E100");
        medication.put("storeId", "S1");
        medication.put("count", 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("drugOrderId", "D1");
        order.put("medicationList", Collections.singletonList(medication));
        // The server's order D1 holds one medication with count 1, while the RxData asks for 3.
        // The store link is expected to carry 3, so the count comes from the screen and not from
        // the server.
        server.drugOrders.put("D1", order);
        RxData rx = new RxData();
        rx.mDrugCount = 3;
        rx.mDrugOrderId = "D1";
        rx.mMessageId = 7;
        rx.mBtnStr = "去购买";
        Intent intent = new Intent(context, UpdateCountAct.class).putExtra("data", rx);
        UpdateCountAct screen = Robolectric.buildActivity(UpdateCountAct.class, intent).setup().get();
        Button add = screen.findViewById(R.id.add_btn);
        // The label is built from mDrugCount (3) and mBtnStr ("去购买"), giving "共3件，去购买".
        assertEquals("共3件，去购买", add.getText().toString());

        add.performClick();

        // The store page opens only after the asynchronous order lookup, so the test waits for a
        // started activity before reading it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(HHBrowserAct.class.getName(), store.getComponent().getClassName());
        String drug = Uri.parse(store.getStringExtra("URL")).getQueryParameter("drug");
        // drug is a JSON text inside the query. The expected outId ends in the order id D1, and
        // the medication is expected as the pair [third-party id, new count]. Passing drug as the
        // assertion message prints it on failure.
        assertTrue(drug, drug.contains("\"outId\":\"100001_D1\"") && drug.contains("[\"E100\",3]"));
        assertTrue(screen.isFinishing());
    }
}
