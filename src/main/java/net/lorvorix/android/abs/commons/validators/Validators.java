/*
 * Checks form values against regular expressions in order and stops at the first mismatch, showing
 * a MaterialDialog with that field's message and an OK button wired to the caller's callback.
 * Empty arrays give true.
 */
package net.lorvorix.android.abs.commons.validators;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import net.lorvorix.android.R;
import net.lorvorix.common.android.materialdialogs.DialogAction;
import net.lorvorix.common.android.materialdialogs.MaterialDialog;

public class Validators {

  /** Called on the error dialog's OK, before it closes. */
  public interface FieldValidatorCallback {
    void onClick(MaterialDialog dialog, DialogAction which);
  }

  /** True when every value matches its pattern; else shows the first failing field's message. */
  public static boolean validateFields(Context context, String[] values, String[] messages,
      String[] patterns, final FieldValidatorCallback callback) {
    // values, messages and patterns are paired by index; String.matches needs the whole value to
    // fit, so "[0-9]+" rejects "12a".
    for (int i = 0; i < values.length; i++) {
      if (!values[i].matches(patterns[i])) {
        final MaterialDialog dialog =
            new MaterialDialog.Builder(context)
                .title(context.getString(R.string.lbl_alert))
                .content(messages[i])
                .show();
        Button ok = dialog.getActionButton(DialogAction.POSITIVE);
        ok.setText(R.string.lbl_ok);
        ok.setVisibility(View.VISIBLE);
        // This listener replaces the dialog's default dismiss listener, so the callback runs first
        // and the dialog is closed afterwards.
        ok.setOnClickListener(
            v -> {
              callback.onClick(dialog, DialogAction.POSITIVE);
              dialog.dismiss();
            });
        return false;
      }
    }
    return true;
  }
}
