/*
 * Shared header and cancel handling for screens. Back and cancel both finish the activity passed
 * in, which need not be this one, and the profile popup's one item ends the task's screens. The
 * two icon fields are never assigned here, so a subclass has to find and set them itself.
 */
package net.lorvorix.android.abs.commons.activities;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import net.lorvorix.android.R;

/** Base of the app's screens: the header icons and what they, and cancel, do. */
public class BaseActivity extends Activity {

  protected ImageView imvBackInNewHeader;
  protected ImageView imvLogoutInNewHeader;

  public void goingBack(Activity activity) {
    activity.finish();
  }

  public void cancelOperation(Activity activity) {
    activity.finish();
  }

  /** A menu at the tapped icon. Its Logout item closes all of the app's screens. */
  public void userProfile(View view, final Activity activity) {
    PopupMenu menu = new PopupMenu(activity, view);
    menu.getMenu()
        .add(R.string.lbl_logout)
        .setOnMenuItemClickListener(
            item -> {
              // finishAffinity ends this activity and those below it in the task with the same
              // affinity; returning true marks the click as handled.
              activity.finishAffinity();
              return true;
            });
    menu.show();
  }
}
