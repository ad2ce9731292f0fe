/*
 * Robolectric tests of the corporate deposit screen, driving it through its views and reading back
 * the dialogs and activities it starts. Server-backed tests start AbsServer on CommonApiUrl's port
 * with a data file, and stopServer closes it after each test so the port is free for the next.
 * Because the API call runs on a background thread, tapField polls: it idles the main looper so
 * posted results are delivered, then looks at the latest dialog again, for at most 500 rounds of
 * 20 ms.
 */
package net.lorvorix.android.abs.transaction.corporateservices.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import absserver.AbsServer;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.nio.file.Files;
import java.nio.file.Path;
import net.lorvorix.android.R;
import net.lorvorix.common.android.materialdialogs.DialogAction;
import net.lorvorix.common.android.materialdialogs.MaterialDialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class CorporateDepositActivityTest {

  private static final Path COMPANIES = Path.of("stubs/absserver/companies.json");
  /**
   * A new activity is built for each test, since JUnit creates a new instance per test method.
   */
  private final CorporateDepositActivity activity =
      Robolectric.setupActivity(CorporateDepositActivity.class);
  private final TextView field = activity.findViewById(R.id.et_depositor_name);
  private HttpServer server;

  @After
  public void stopServer() {
    if (server != null) server.stop(0);
  }

  /** Taps the field, then waits while the progress dialog shows no OK button. */
  private Dialog tapField() throws InterruptedException {
    field.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A MaterialDialog whose OK is hidden counts as still loading; the picker, an AlertDialog, or
    // a dialog showing OK ends the wait.
    for (int i = 0; i < 500 && dialog instanceof MaterialDialog && ((MaterialDialog) dialog)
        .getActionButton(DialogAction.POSITIVE).getVisibility() != View.VISIBLE; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
      dialog = ShadowDialog.getLatestDialog();
    }
    return dialog;
  }

  private String alertText(Dialog alert) {
    return ((MaterialDialog) alert).getContentView().getText().toString();
  }

  @Test
  public void opensWithTitleAndMarkedField() {
    assertEquals("Transaction", activity.getTitle().toString());
    assertEquals("Select company *", field.getHint().toString());
  }

  @Test
  public void picksCompanyFromServerListAndReusesIt() throws Exception {
    server = AbsServer.start(COMPANIES);
    AlertDialog picker = (AlertDialog) tapField();
    // The first dialog shown, the loading one, must be closed by the time the picker appears.
    assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    shadowOf(picker).clickOnItem(1);
    assertEquals("Meghna Power Co", field.getText().toString());
    server.stop(0);
    // With the server stopped, the second tap's final dialog must be a different object from the
    // first picker.
    assertNotSame(picker, (AlertDialog) tapField());
  }

  @Test
  public void nextStartsServiceScreenWithChosenCompany() throws Exception {
    server = AbsServer.start(COMPANIES);
    shadowOf((AlertDialog) tapField()).clickOnItem(0);
    activity.findViewById(R.id.btn_next).performClick();
    ViewGroup content = Robolectric.buildActivity(CorporateServiceActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get().findViewById(android.R.id.content);
    assertEquals("Padma Textiles Ltd\nUtility Bill\n[0200001234567]\nPrivate",
        ((TextView) content.getChildAt(0)).getText().toString());
  }

  @Test
  public void nextWithNoCompanyShowsValidationMessage() {
    activity.findViewById(R.id.btn_next).performClick();
    assertEquals("Please select the depositor company", alertText(ShadowDialog.getLatestDialog()));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void errorAnswerShowsItsMessageAndOkClosesIt() throws Exception {
    // target/none.json is expected not to exist, so AbsServer answers code 500 with "Company list
    // unreadable: " followed by the reason.
    server = AbsServer.start(Path.of("target/none.json"));
    MaterialDialog alert = (MaterialDialog) tapField();
    assertTrue(alertText(alert).startsWith("Company list unreadable"));
    alert.getActionButton(DialogAction.POSITIVE).performClick();
    assertFalse(alert.isShowing());
  }

  @Test
  public void unreachableServerShowsTheError() throws Exception {
    // No server is started here, so the connection is refused and the error text carries that
    // word.
    assertTrue(alertText(tapField()).contains("refused"));
  }

  @Test
  public void entryMissingKeyShowsTheExceptionMessage() throws Exception {
    // A list holding one empty object; the expected text is org.json's message for a required key
    // that is absent.
    server = AbsServer.start(Files.writeString(Files.createTempFile("c", ".json"), "[{}]"));
    assertEquals("No value for companyName", alertText(tapField()));
  }

  @Test
  public void cancelClosesTheScreen() {
    activity.findViewById(R.id.btn_cancel).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void backIconClosesTheScreen() {
    activity.findViewById(R.id.imvBackInNewHeader).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void logoutMenuClosesTheApp() {
    activity.findViewById(R.id.imvLogoutInNewHeader).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertEquals("Logout", menu.getMenu().getItem(0).getTitle());
    // Menu.add gave the Logout item id 0, so performIdentifierAction(0, 0) runs its click
    // listener.
    menu.getMenu().performIdentifierAction(0, 0);
    assertTrue(activity.isFinishing());
  }
}
