/*
 * Robolectric tests that drive MainActivity through its views. Each test switches converter
 * screens, types input and presses Done, then checks the shown result, the dialog and toast, the
 * history popup, and the HistoryTable rows read straight from the database. Main-looper work is
 * idled after each action, because fragment commits and click handling run on it. The assertions
 * assume every test starts with an empty history.
 */
package com.cyvivex.scaleconversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvivex.scaleconversion.activity.MainActivity;
import com.cyvivex.scaleconversion.activity.SettingActivity;
import com.cyvivex.scaleconversion.db.HistoryTable;
import com.cyvivex.scaleconversion.db.HistoryTable_Table;
import com.cyvivex.scaleconversion.fragment.BinaryFragment;
import com.cyvivex.scaleconversion.fragment.DecimalFragment;
import com.cyvivex.scaleconversion.fragment.HexadecimalFragment;
import com.cyvivex.scaleconversion.fragment.OctalFragment;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Field initialisers run once per test, since JUnit makes a new instance for each, so every
     * test gets its own created, started and resumed activity.
     */
    private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity activity = controller.get();

    private void choose(int choiceId) {
        activity.findViewById(choiceId).performClick();
        // The fragment transaction is committed asynchronously, so the main looper must be idled
        // before the shown fragment changes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shownScreen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * Sets the input and fires the Done action, then idles so that the conversion, dialog, toast
     * and saved row are all in place before the assertions.
     */
    private void typeAndDone(String text) {
        EditText et_num = activity.findViewById(R.id.et_num);
        et_num.setText(text);
        et_num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    /**
     * Reads one screen type's stored inputs directly from the database, bypassing the UI; the
     * asserts compare them in the order the query returns.
     */
    private List<String> rows(String type) {
        List<String> rows = new ArrayList<>();
        for (HistoryTable row : SQLite.select().from(HistoryTable.class).where(HistoryTable_Table.type.eq(type)).queryList()) {
            rows.add(row.getHistory());
        }
        return rows;
    }

    /**
     * Checks one conversion end to end: the result text, exactly one stored row that holds the raw
     * input rather than the result, and a result dialog left showing.
     */
    private void assertConverts(int choiceId, String input, String output, String type) {
        choose(choiceId);
        typeAndDone(input);
        assertEquals(output, result());
        assertEquals(List.of(input), rows(type));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
    }

    private PopupWindow openHistory() {
        activity.findViewById(R.id.tv_show_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    /**
     * Counts only the RecyclerView's attached children, so it suits short lists like these.
     */
    private List<String> shown(PopupWindow pop) {
        RecyclerView rl_history = pop.getContentView().findViewById(R.id.rl_history);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rl_history.getChildCount(); i++) {
            shown.add(((TextView) rl_history.getChildAt(i).findViewById(R.id.tv_history)).getText().toString());
        }
        return shown;
    }

    @Test
    public void startShowsBinaryFirstAndEachChoiceItsScreen() {
        assertTrue(shownScreen() instanceof BinaryFragment);
        choose(R.id.rb_octal);
        assertTrue(shownScreen() instanceof OctalFragment);
        choose(R.id.rb_decimal);
        assertTrue(shownScreen() instanceof DecimalFragment);
        choose(R.id.rb_hexadecimal);
        assertTrue(shownScreen() instanceof HexadecimalFragment);
        choose(R.id.rb_binary);
        assertTrue(shownScreen() instanceof BinaryFragment);
    }

    @Test
    public void binaryConverts() {
        // The input is decimal and the screen names the output base: 10 is 8 + 2, so 1010.
        assertConverts(R.id.rb_binary, "10", "1010", "Binary");
    }

    @Test
    public void octalConverts() {
        // 8 in base 8 is one eight and no units, written 10.
        assertConverts(R.id.rb_octal, "8", "10", "Octal");
    }

    @Test
    public void decimalNormalises() {
        // Leading zeros vanish because the input is parsed as a number, but the row still keeps
        // "007".
        assertConverts(R.id.rb_decimal, "007", "7", "Decimal");
    }

    @Test
    public void hexadecimalConvertsToLowercase() {
        // 255 is 15 × 16 + 15, and both digits come out as lowercase f.
        assertConverts(R.id.rb_hexadecimal, "255", "ff", "Hexadecimal");
    }

    @Test
    public void copyPutsResultOnClipboardAndCancelCloses() {
        // No choice is made, so the binary screen converts 5 to 101.
        typeAndDone("5");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        typeAndDone("6");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancelling the dialog for 6 leaves the clipboard at 101, not 110.
        assertEquals("101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void textThatIsNotADecimalIntShowsToastOnEveryScreen() {
        int[] choiceIds = {R.id.rb_binary, R.id.rb_octal, R.id.rb_decimal, R.id.rb_hexadecimal};
        String[] types = {"Binary", "Octal", "Decimal", "Hexadecimal"};
        for (int i = 0; i < choiceIds.length; i++) {
            choose(choiceIds[i]);
            typeAndDone("12");
            String before = result();
            // Empty text is not a number and must give the toast.
            typeAndDone("");
            assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
            // 99999999999 exceeds the int maximum of 2147483647, so the result stays that of 12
            // and no row is added.
            typeAndDone("99999999999");
            assertEquals(before, result());
            assertEquals(List.of("12"), rows(types[i]));
        }
    }

    @Test
    public void aboutOpensSettingActivityShowingTheName() {
        activity.findViewById(R.id.iv_about).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started intent, so the about screen is built from it by
        // hand.
        SettingActivity about = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        assertEquals("进制转换", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
    }

    @Test
    public void historyListsThisScreensInputsNewestFirst() {
        PopupWindow pop = openHistory();
        assertEquals(View.VISIBLE, pop.getContentView().findViewById(R.id.ll_no_data).getVisibility());
        pop.dismiss();
        typeAndDone("1");
        typeAndDone("2");
        choose(R.id.rb_octal);
        // An octal input, to check that the binary history leaves it out.
        typeAndDone("3");
        choose(R.id.rb_binary);
        pop = openHistory();
        assertEquals(View.GONE, pop.getContentView().findViewById(R.id.ll_no_data).getVisibility());
        // Newest first: 2 was typed after 1.
        assertEquals(List.of("2", "1"), shown(pop));
    }

    @Test
    public void pickingAnEntryConvertsItAgainAndCloses() {
        typeAndDone("4");
        typeAndDone("9");
        PopupWindow pop = openHistory();
        RecyclerView rl_history = pop.getContentView().findViewById(R.id.rl_history);
        // Child 0 is 9, the newest, so child 1 is the earlier input 4.
        rl_history.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", result());
        assertEquals("4", ((EditText) activity.findViewById(R.id.et_num)).getText().toString());
        // Picking 4 puts it back in the field, converts it to 100 and saves it again as a new row,
        // so three rows remain.
        assertEquals(List.of("4", "9", "4"), rows("Binary"));
        assertFalse(pop.isShowing());
    }

    @Test
    public void clearDeletesOnlyThisScreensRows() {
        typeAndDone("1");
        choose(R.id.rb_hexadecimal);
        typeAndDone("2");
        choose(R.id.rb_binary);
        PopupWindow pop = openHistory();
        pop.getContentView().findViewById(R.id.tv_clear_all_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pop.getContentView().findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, pop.getContentView().findViewById(R.id.scrollView).getVisibility());
        assertEquals(List.of(), rows("Binary"));
        // The hexadecimal row survives, because clearing deletes by this screen's type only.
        assertEquals(List.of("2"), rows("Hexadecimal"));
    }

    @Test
    public void historyLastsWhenTheAppStartsAgain() {
        typeAndDone("7");
        // The activity is torn down and application start-up is rerun, so the history must come
        // from the database, not from memory.
        controller.pause().stop().destroy();
        activity.getApplication().onCreate();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("7"), shown(openHistory()));
    }

    @Test
    public void databaseAssignsKeysAndNeverReusesCleared() {
        // This row is saved with only a type; the first key the database assigns is 1, and it is
        // written back into the model.
        HistoryTable first = new HistoryTable();
        first.setType("Binary");
        first.save();
        assertEquals(1, first.getId());
        // Saving the same object again updates its row instead of adding one, as the single
        // "changed" row shows.
        first.setHistory("changed");
        first.save();
        assertEquals(List.of("changed"), rows("Binary"));
        SQLite.delete().from(HistoryTable.class).where(HistoryTable_Table.type.eq("Binary")).query();
        HistoryTable next = new HistoryTable();
        next.setType("Binary");
        next.save();
        // The key is 2 although the table was emptied, so the cleared key 1 is not handed out
        // again.
        assertEquals(2, next.getId());
    }
}
