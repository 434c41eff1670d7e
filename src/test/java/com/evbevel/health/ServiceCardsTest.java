/*
 * Runs the service-card screens from Home and Mine under Robolectric against the stub API server.
 * addUser registers a new user before each test, and each test first seeds that user's cards,
 * redemption codes or patients on the server and only then starts Main, so the first load already
 * sees them. Tests open screens through Screens, act on rows and confirmation dialogs, and check
 * both the drawn lists and the card records the server keeps in user.cards. The app's screens
 * refresh each other: activating or binding on one screen must reload the lists of screens still
 * open beneath it. closeScreens destroys all built activities after each test.
 */
package com.evbevel.health;

import static com.evbevel.health.Screens.row;
import static com.evbevel.health.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acHome.BindClientActivity;
import com.evbevel.health.ui.acHome.CallInfoActivity;
import com.evbevel.health.ui.acMine.ActivateActivity;
import com.evbevel.health.ui.acMine.ActivateSuccessActivity;
import com.evbevel.health.ui.acMine.ServiceListActivity;
import com.evbevel.health.ui.acMine.ServiceListAllActivity;
import com.evbevel.stub.AppApiServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Service cards (权益卡) from Home and Mine with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCardsTest extends AppTestBase {
    /**
     * Static so that the counter keeps rising across the per-test instances and every test gets
     * its own mobile; the first test uses "13700000001".
     */
    private static int users;
    private final Screens screens = new Screens();
    private String mobile;
    private AppApiServer.User user;

    @Before
    public void addUser() {
        mobile = "1370000" + String.format("%04d", ++users);
        // No screen is started here, because cards added after Main's first load would not show
        // without a refresh.
        user = server.addUser(mobile, "王五", "示例公司");
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    private ServiceListAllActivity allCards(MainActivity main) {
        Screens.mine(main);
        tap(main.findViewById(R.id.serviceContact));
        ServiceListAllActivity all = screens.open(main, ServiceListAllActivity.class);
        // The cards count as loaded once the include_pro view stops being visible.
        AppHarness.waitUntil("the cards", () -> all.findViewById(R.id.include_pro).getVisibility() != View.VISIBLE);
        return all;
    }

    private Map<String, String> card(String id) {
        // Looks a card up by its id on the server; get() throws NoSuchElementException if the id
        // doesn't exist.
        return user.cards.stream().filter(c -> c.get("order_product_id").equals(id)).findFirst().get();
    }

    @Test
    public void allCardsAreGroupedByStatusAndPullingReloadsThem() {
        // The last argument is the number of people sharing the card, shown as "3人共享" in the first
        // used row.
        server.addCard(mobile, "家庭医生年卡", "3", "YIAN", 3);
        server.addCard(mobile, "视频问诊次卡", "1", "HEHUAN", 1);
        server.addCard(mobile, "体检卡", "4", "YIAN", 1);
        server.addCard(mobile, "旧卡", "2", "YIAN", 1);
        // A status "3" card lands in the used list with "去使用", status "1" in the unactivated list
        // with "去激活", and status "4" in the expired list with "已到期".
        ServiceListAllActivity all = allCards(screens.main(server, mobile));

        RecyclerView used = all.findViewById(R.id.rv_used);
        assertEquals(List.of("家庭医生年卡", "3人共享", user.cards.get(0).get("expire_intro"), "去使用"),
                AppHarness.visibleTexts(row(used, 0)));
        assertEquals("去激活", AppHarness.visibleTexts(row(all.findViewById(R.id.rv_unactivated), 0)).get(3));
        assertEquals("已到期", AppHarness.visibleTexts(row(all.findViewById(R.id.rv_expired), 0)).get(3));
        // The unactivated list holds exactly one card, so the status "2" card isn't grouped there.
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.rv_unactivated)).getAdapter().getItemCount());
        assertEquals("1", ((TextView) all.findViewById(R.id.tv_cnt)).getText().toString());

        server.addCard(mobile, "陪诊卡", "3", "YIAN", 1);
        ((SmartRefreshLayout) all.findViewById(R.id.linearRefresh)).autoRefresh(0);
        // A second status "3" card added on the server only appears after the pull, growing the
        // used list from 1 to 2.
        AppHarness.waitUntil("the reload", () -> used.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aWaitingCardIsActivatedFromItsListAndTheListsReload() {
        String id = server.addCard(mobile, "视频问诊次卡", "1", "YIAN", 1);
        MainActivity main = screens.main(server, mobile);
        RecyclerView homeInService = main.findViewById(R.id.rvInServices);
        tap(main.findViewById(R.id.llRightsList));
        ServiceListActivity waiting = screens.open(main, ServiceListActivity.class);
        // Home's rights entry opens the waiting-card list, titled "待激活".
        assertEquals("待激活", ((TextView) waiting.findViewById(R.id.id_title_tv)).getText().toString());
        RecyclerView list = waiting.findViewById(R.id.id_recycle_view);

        tap(row(list, 0).findViewById(R.id.tv_card_status));
        // Activation asks for confirmation in a dialog, and only its OK button sends the request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));

        AppHarness.waitUntil("the activation", () -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        // On the server the card moves from status "1" to "3".
        assertEquals("3", card(id).get("status"));
        AppHarness.waitUntil("the list reload", () -> list.getAdapter().getItemCount() == 0);
        // Home is still alive under the list and must reload its in-service list on its own, which
        // now holds the activated card.
        AppHarness.waitUntil("the home reload", () -> homeInService.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aWaitingCardOnHomeIsActivatedThere() {
        String id = server.addCard(mobile, "视频问诊次卡", "1", "YIAN", 1);
        MainActivity main = screens.main(server, mobile);
        RecyclerView waiting = main.findViewById(R.id.rvWaitActives);

        tap(row(waiting, 0).findViewById(R.id.tv_card_status));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));

        // Here the test waits on the server status rather than a toast, and Home's in-service list
        // then reloads in place.
        AppHarness.waitUntil("the activation", () -> "3".equals(card(id).get("status")));
        RecyclerView inService = main.findViewById(R.id.rvInServices);
        AppHarness.waitUntil("the home reload", () -> inService.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCodeOfEightOrMoreIsRedeemedForItsCards() {
        server.services.addCode("HX2024ABCD", new String[]{"家庭医生年卡", "YIAN", "3"},
                new String[]{"视频问诊次卡", "HEHUAN", "1"});
        MainActivity main = screens.main(server, mobile);
        Screens.mine(main);
        tap(main.findViewById(R.id.myActivateBar));
        ActivateActivity activate = screens.open(main, ActivateActivity.class);
        EditText code = activate.findViewById(R.id.inCode);
        TextView button = activate.findViewById(R.id.btActivate);

        // Seven characters are too few: the button keeps its disabled background and tapping it
        // makes no redemption call.
        code.setText("HX2024A");
        assertEquals(R.drawable.ic_disable_btn_bg, shadowOf(button.getBackground()).getCreatedFromResId());
        // server.calls() accumulates every call made so far, so the count is taken before the tap
        // and compared after it rather than checked for zero.
        int redemptions = Collections.frequency(server.calls(), "service.service.activeByServiceCode");
        tap(button);
        AppHarness.idle();
        assertEquals(redemptions, Collections.frequency(server.calls(), "service.service.activeByServiceCode"));

        // Ten characters enable the button, but the server rejects an unknown code with a toast
        // and the screen stays open.
        code.setText("HX2024ZZZZ");
        assertEquals(R.drawable.ic_main_btn_bg, shadowOf(button.getBackground()).getCreatedFromResId());
        tap(button);
        AppHarness.waitUntil("the refusal", () -> "激活码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activate.isFinishing());

        code.setText("HX2024ABCD");
        tap(button);
        // Success finishes the code screen, which has started the success screen opened next.
        AppHarness.waitUntil("the redemption", activate::isFinishing);
        ActivateSuccessActivity success = screens.open(activate, ActivateSuccessActivity.class);
        // The shown code keeps its first and last four characters; here the two middle characters
        // "24" become four asterisks.
        assertEquals("激活码：HX20****ABCD", ((TextView) success.findViewById(R.id.tvActivateCode)).getText().toString());
        RecyclerView products = success.findViewById(R.id.rvServices);
        assertEquals("家庭医生年卡", AppHarness.visibleTexts(row(products, 0)).get(0));
        ImageView card = success.findViewById(R.id.iv_card);
        ImageView product = row(products, 0).findViewById(R.id.iv_card_icon);
        // Both pictures load asynchronously, so the test waits until each ImageView holds a
        // bitmap.
        AppHarness.waitUntil("the pictures", () -> card.getDrawable() instanceof BitmapDrawable
                && product.getDrawable() instanceof BitmapDrawable);
        assertEquals("视频问诊次卡", AppHarness.visibleTexts(row(products, 1)).get(0));
        // Redeeming creates both cards for the user in status "3", in the order the code lists
        // them.
        assertEquals(List.of("3", "3"), List.of(user.cards.get(0).get("status"), user.cards.get(1).get("status")));
    }

    @Test
    public void usingACardOpensItsPageOrTheOrderForm() {
        String web = server.addCard(mobile, "健康咨询卡", "3", "YIAN", 1);
        // Only this card gets a jump_h5_url on its server record, and that decides where "use"
        // goes: this one opens the web page, the other one opens the order form.
        card(web).put("jump_h5_url", server.url() + "/page/consult.html");
        String own = server.addCard(mobile, "家庭医生年卡", "3", "YIAN", 3);
        ServiceListAllActivity all = allCards(screens.main(server, mobile));
        RecyclerView used = all.findViewById(R.id.rv_used);

        tap(row(used, 0).findViewById(R.id.tv_card_status));
        // peek leaves the started intent in place for getNextStartedActivity to take next, so the
        // wait doesn't consume it.
        AppHarness.waitUntil("the page", () -> shadowOf(all).peekNextStartedActivity() != null);
        Intent page = shadowOf(all).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(List.of("健康咨询卡", server.url() + "/page/consult.html"),
                List.of(page.getStringExtra("title"), page.getStringExtra("detailUrl")));

        tap(row(used, 1).findViewById(R.id.tv_card_status));
        AppHarness.waitUntil("the order form", () -> shadowOf(all).peekNextStartedActivity() != null);
        Intent form = shadowOf(all).getNextStartedActivity();
        assertEquals(CallInfoActivity.class.getName(), form.getComponent().getClassName());
        // The form gets the card's order_product_id as "orderProductId".
        assertEquals(own, form.getStringExtra("orderProductId"));
    }

    @Test
    public void patientsBoundUpToTheCardsLimitReachTheOrderForm() {
        // The last argument is 2, the card's binding limit; one of the three patients is bound up
        // front, which leaves room for one more.
        String id = server.addCard(mobile, "家庭医生年卡", "3", "YIAN", 2);
        Map<String, String> zhang = server.patients.addPatient(user, "张三", "110101199003071234", "1", "1990-03-07", true);
        server.patients.addPatient(user, "李四", "110101198512240021", "1", "1985-12-24", false);
        server.patients.addPatient(user, "赵六", "11010120010101004X", "2", "2001-01-01", false);
        server.services.bind(user, id, zhang.get("patient_id"));
        ServiceListAllActivity all = allCards(screens.main(server, mobile));
        tap(row(all.findViewById(R.id.rv_used), 0).findViewById(R.id.tv_card_status));
        AppHarness.waitUntil("the order form", () -> shadowOf(all).peekNextStartedActivity() != null);
        CallInfoActivity form = screens.open(all, CallInfoActivity.class);
        RecyclerView formPatients = form.findViewById(R.id.rvClient);
        // The form shows the one bound patient and keeps vBind visible while the limit isn't
        // reached.
        AppHarness.waitUntil("the form's patients", () -> formPatients.getAdapter().getItemCount() == 1
                && form.findViewById(R.id.vBind).getVisibility() == View.VISIBLE);

        tap(form.findViewById(R.id.vBind));
        BindClientActivity bind = screens.open(form, BindClientActivity.class);
        RecyclerView rows = bind.findViewById(R.id.profiles_recycler_view);
        // The bind screen lists only the two unbound patients.
        AppHarness.waitUntil("the patients not bound", () -> rows.getAdapter().getItemCount() == 2);
        // The tip states the limit of 2 taken from the card.
        assertEquals("1. 最多能绑定2个就诊人，请慎重绑定，且绑定成功后不能解除绑定就诊人信息",
                ((TextView) bind.findViewById(R.id.tips1_text_view)).getText().toString());
        tap(row(rows, 0).findViewById(R.id.item_layout));
        tap(row(rows, 1).findViewById(R.id.item_layout));
        tap(bind.findViewById(R.id.confirm_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        // Both unbound patients selected plus the one already bound make 3, which exceeds 2, so
        // the request is refused with a toast and the screen stays open.
        AppHarness.waitUntil("the refusal", () -> "最多能绑定2个就诊人".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        // Tapping the second row again deselects it, leaving one new patient, which brings the
        // total to exactly 2.
        tap(row(rows, 1).findViewById(R.id.item_layout));
        tap(bind.findViewById(R.id.confirm_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        AppHarness.waitUntil("the binding", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        AppHarness.waitUntil("the form's reload", () -> formPatients.getAdapter().getItemCount() == 2);
        // The child count shows that both rows were laid out, not only counted by the adapter.
        assertEquals(2, formPatients.getChildCount());
        // With the limit reached, the form hides vBind.
        assertEquals(View.GONE, form.findViewById(R.id.vBind).getVisibility());
    }
}
