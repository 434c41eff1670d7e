/*
 * Runs the patient list, the add and edit screen and the own profile under Robolectric against the
 * stub API server, each test starting from a newly signed-in user. signIn registers a user with
 * two patients, where only the first is the default, and Screens starts Splash and then Main with
 * that user's token. Each test then goes through the Mine tab, taps views and opens whatever
 * activity the previous screen started. It waits on asynchronous loads with AppHarness.waitUntil
 * and checks both the drawn rows and the records the server keeps in user.patients. closeScreens
 * destroys every activity Screens built, so no screen outlives its test.
 */
package com.evbevel.health;

import static com.evbevel.health.Screens.pickDate;
import static com.evbevel.health.Screens.row;
import static com.evbevel.health.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.acMine.ClientActivity;
import com.evbevel.health.ui.acMine.ClientAddActivity;
import com.evbevel.health.ui.acMine.InfoActivity;
import com.evbevel.stub.AppApiServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Patients (就诊人) and the own profile, from Mine with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PatientsTest extends AppTestBase {
    /**
     * Static because JUnit makes a new instance for each test, so the counter keeps rising across
     * the run and no two tests in this class register the same mobile.
     */
    private static int users;
    private final Screens screens = new Screens();
    private AppApiServer.User user;
    private MainActivity main;

    @Before
    public void signIn() {
        // The counter is zero-padded to four digits, so the first test uses "13900000001" and the
        // twelfth uses "13900000012".
        String mobile = "1390000" + String.format("%04d", ++users);
        user = server.addUser(mobile, "王五", "示例公司");
        // Order matters: position 0 is the default patient and position 1 is not, and the list and
        // edit tests read the rows in this order.
        server.patients.addPatient(user, "张三", "110101199003071234", "1", "1990-03-07", true);
        server.patients.addPatient(user, "李四", "110101198512240021", "1", "1985-12-24", false);
        // Returns Main once Splash has started it with the token stored above, so every screen
        // opened from here is signed in.
        main = screens.main(server, mobile);
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    /**
     * Waits until the adapter count equals the server's patient count, so callers read the loaded
     * rows rather than an adapter that is still empty.
     */
    private ClientActivity patientList() {
        Screens.mine(main);
        tap(main.findViewById(R.id.customer));
        ClientActivity list = screens.open(main, ClientActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_chat);
        AppHarness.waitUntil("the patients", () -> rows.getAdapter().getItemCount() == user.patients.size());
        return list;
    }

    /**
     * Texts of one row in drawing order; row() first waits until the list has laid out that
     * position.
     */
    private static List<String> rowTexts(ClientActivity list, int position) {
        return AppHarness.visibleTexts(row(list.findViewById(R.id.rv_chat), position));
    }

    @Test
    public void theListShowsEachPatientAndPullingReloadsIt() {
        ClientActivity list = patientList();

        Map<String, String> zhang = user.patients.get(0);
        // The name is masked to its first character plus "*", the badge "默认" appears only on the
        // default row, and sex and age are joined as "男," plus the age the server computed, so the
        // second row has just two texts.
        assertEquals(List.of("张*", "默认", "男," + zhang.get("age")), rowTexts(list, 0));
        assertEquals(List.of("李*", "男," + user.patients.get(1).get("age")), rowTexts(list, 1));

        // The patient is added on the server only, and autoRefresh(0) starts the pull-to-refresh
        // with no delay, so the third row can only come from a reload.
        server.patients.addPatient(user, "赵六", "110101200101010042", "2", "2001-01-01", false);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh(0);
        RecyclerView rows = list.findViewById(R.id.rv_chat);
        // The new patient is appended after the existing two, so it is read at position 2.
        AppHarness.waitUntil("the reload", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("赵*", rowTexts(list, 2).get(0));
    }

    @Test
    public void aPatientIsAddedWithTheBirthdayFromTheIdNumberAndTheListReloads() {
        ClientActivity list = patientList();
        tap(list.findViewById(R.id.tv_text));
        ClientAddActivity add = screens.open(list, ClientAddActivity.class);
        assertEquals("添加就诊人", ((TextView) add.findViewById(R.id.id_title_tv)).getText().toString());

        // Submitting with every field empty must be refused before any save: a toast asks for the
        // name and the screen stays open.
        tap(add.findViewById(R.id.id_submit_tv));
        AppHarness.waitUntil("the refusal", () -> "请输入就诊人姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.id_username_et)).setText("赵六");
        ((EditText) add.findViewById(R.id.id_client_id_et)).setText("11010120010101004X");
        // The birthday is filled from the ID number alone: characters 7 to 14 of
        // "11010120010101004X" are "20010101", shown as "2001-01-01".
        assertEquals("2001-01-01", ((TextView) add.findViewById(R.id.id_birthday_tv)).getText().toString());
        // Choosing female stores sex "2" and the switch makes the new patient the default, and
        // both are checked on the server record below.
        tap(add.findViewById(R.id.id_female_rl));
        ((SwitchCompat) add.findViewById(R.id.id_status_switch)).setChecked(true);
        tap(add.findViewById(R.id.id_submit_tv));

        // Saving is asynchronous, so the test waits for the screen to finish instead of checking
        // straight after the tap.
        AppHarness.waitUntil("the save", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> zhao = user.patients.get(2);
        assertEquals(List.of("赵六", "11010120010101004X", "2", "2001-01-01", "1"), List.of(zhao.get("patient_name"),
                zhao.get("id_card"), zhao.get("sex"), zhao.get("birthday"), zhao.get("is_default")));
        // Making the new patient the default clears the flag on the previous default, so only one
        // patient has is_default "1".
        assertEquals("0", user.patients.get(0).get("is_default"));
        // The list screen stays alive under the add screen and reloads without any further tap, so
        // the test waits for the new masked name to appear.
        AppHarness.waitUntil("the reload", () -> AppHarness.visibleTexts(list.findViewById(R.id.rv_chat)).contains("赵*"));
        assertEquals(List.of("赵*", "默认", "女," + zhao.get("age")), rowTexts(list, 2));
    }

    @Test
    public void aUserWithoutPatientsCanAddOne() {
        // Emptying the server list means patientList() can't be used, because its count check
        // would already hold before anything loads; the test waits for the empty view instead.
        user.patients.clear();
        Screens.mine(main);
        tap(main.findViewById(R.id.customer));
        ClientActivity list = screens.open(main, ClientActivity.class);
        AppHarness.waitUntil("the empty list", () -> list.findViewById(R.id.in_view).isShown());

        tap(list.findViewById(R.id.tv_text));
        // open() asserts that the add screen was started, which is the only thing this test
        // checks.
        screens.open(list, ClientAddActivity.class);
    }

    @Test
    public void theBirthdayCanBePickedInstead() {
        ClientActivity list = patientList();
        tap(list.findViewById(R.id.tv_text));
        ClientAddActivity add = screens.open(list, ClientAddActivity.class);

        tap(add.findViewById(R.id.id_birthday_rl));
        // 29 February 1988 is a leap day, so the date wheels must accept it, and the month wheel
        // takes 2 for February rather than a zero-based value.
        pickDate(ShadowDialog.getLatestDialog(), 1988, 2, 29);

        assertEquals("1988-02-29", ((TextView) add.findViewById(R.id.id_birthday_tv)).getText().toString());
    }

    @Test
    public void aPatientIsEditedAndAnotherDeleted() {
        ClientActivity list = patientList();
        // Tapping a row's avatar opens the same add screen in edit mode, loaded with that row's
        // patient.
        tap(row(list.findViewById(R.id.rv_chat), 1).findViewById(R.id.avatar));
        ClientAddActivity edit = screens.open(list, ClientAddActivity.class);
        assertEquals("编辑就诊人", ((TextView) edit.findViewById(R.id.id_title_tv)).getText().toString());
        // The ID number can't be changed while editing, so the birthday derived from it can't
        // change either.
        assertFalse(edit.findViewById(R.id.id_client_id_et).isEnabled());

        tap(edit.findViewById(R.id.id_female_rl));
        ((SwitchCompat) edit.findViewById(R.id.id_status_switch)).setChecked(true);
        tap(edit.findViewById(R.id.id_submit_tv));
        AppHarness.waitUntil("the edit", edit::isFinishing);
        assertEquals(List.of("2", "1"), List.of(user.patients.get(1).get("sex"), user.patients.get(1).get("is_default")));
        // After the reload the badge has moved: row 1 gains "默认" and row 0 loses it.
        AppHarness.waitUntil("the reload", () -> rowTexts(list, 1).contains("默认"));
        assertFalse(rowTexts(list, 0).contains("默认"));

        tap(row(list.findViewById(R.id.rv_chat), 0).findViewById(R.id.avatar));
        ClientAddActivity delete = screens.open(list, ClientAddActivity.class);
        // Deleting needs a confirmation in a dialog, whose OK button is tapped next.
        tap(delete.findViewById(R.id.id_del_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        AppHarness.waitUntil("the delete", delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.patients.size());
        // Only the first patient was deleted, so the remaining record is the one that had been
        // edited.
        assertEquals("李四", user.patients.get(0).get("patient_name"));
        RecyclerView rows = list.findViewById(R.id.rv_chat);
        AppHarness.waitUntil("the reload", () -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theProfileIsSavedAndMineShowsTheNewName() {
        Screens.mine(main);
        tap(main.findViewById(R.id.userInfo));
        InfoActivity info = screens.open(main, InfoActivity.class);
        EditText name = info.findViewById(R.id.id_username_et);
        // The fields are filled asynchronously from the server's profile, so the test waits on the
        // name before reading the other fields.
        AppHarness.waitUntil("the profile", () -> name.getText().toString().equals("王五"));
        // "1990-01-01" is the birthday the stub server stores for a new user, since signIn passes
        // none.
        assertEquals("1990-01-01", ((TextView) info.findViewById(R.id.id_birthday_tv)).getText().toString());
        assertEquals("示例公司", ((TextView) info.findViewById(R.id.id_company_tv)).getText().toString());

        name.setText("王小五");
        tap(info.findViewById(R.id.id_female_rl));
        tap(info.findViewById(R.id.id_birthday_rl));
        pickDate(ShadowDialog.getLatestDialog(), 1992, 6, 15);
        tap(info.findViewById(R.id.id_submit_tv));

        AppHarness.waitUntil("the save", info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The server's user record holds the new name, sex "2" and the picked date.
        assertEquals(List.of("王小五", "2", "1992-06-15"), List.of(user.username, user.sex, user.birthday));
        // Main, still alive under the profile screen, shows the new name in the Mine header
        // without being reopened.
        assertEquals("王小五", ((TextView) main.findViewById(R.id.infoUsername)).getText().toString());
    }
}
