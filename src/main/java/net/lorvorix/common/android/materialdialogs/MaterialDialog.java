/*
 * Small dialog assembled in code from a vertical LinearLayout: a horizontal progress bar and an OK
 * button, both hidden until asked for, around a content TextView. It is built only through
 * Builder, whose setters act at once on one private instance that show() returns. The progress
 * animation is a Runnable that reposts itself on the bar's queue. stopAnimProgress removes it, and
 * onStop calls that so the loop does not outlive the dialog.
 */
package net.lorvorix.common.android.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A dialog built in code: title, progress bar, content and a positive button, hidden at first. */
public class MaterialDialog extends Dialog {

  private final ProgressBar progressBar;
  private final TextView contentView;
  private final Button positiveButton;
  private Runnable progressStep;

  private MaterialDialog(Context context) {
    super(context);
    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    progressBar.setVisibility(View.GONE);
    contentView = new TextView(context);
    positiveButton = new Button(context);
    positiveButton.setVisibility(View.GONE);
    // Default OK action; Builder.autoDismiss(false) clears it, and callers such as Validators
    // replace it.
    positiveButton.setOnClickListener(v -> dismiss());
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(progressBar);
    layout.addView(contentView);
    layout.addView(positiveButton);
    setContentView(layout);
  }

  public void setContent(CharSequence content) {
    contentView.setText(content);
  }

  public TextView getContentView() {
    return contentView;
  }

  public Button getActionButton(DialogAction which) {
    return positiveButton;
  }

  /** Shows the bar and advances it by step on a timer, starting over when full. */
  public void startAnimProgress(final int step) {
    progressBar.setVisibility(View.VISIBLE);
    progressStep =
        new Runnable() {
          @Override
          public void run() {
            // Wraps past the maximum: with max 100 and step 30, progress goes from 90 to 120 % 101
            // = 19.
            progressBar.setProgress((progressBar.getProgress() + step) % (progressBar.getMax() + 1));
            // Reposts itself every 100 ms until removeCallbacks drops it.
            progressBar.postDelayed(this, 100);
          }
        };
    progressBar.post(progressStep);
  }

  public void stopAnimProgress() {
    progressBar.removeCallbacks(progressStep);
    progressBar.setVisibility(View.GONE);
  }

  @Override
  protected void onStop() {
    super.onStop();
    stopAnimProgress();
  }

  /** Sets up the dialog as it is called; autoDismiss(true), the default, lets OK close it. */
  public static class Builder {

    private final MaterialDialog dialog;

    public Builder(Context context) {
      dialog = new MaterialDialog(context);
    }

    public Builder contentColor(int contentColor) {
      dialog.contentView.setTextColor(contentColor);
      return this;
    }

    public Builder cancelable(boolean cancelable) {
      dialog.setCancelable(cancelable);
      return this;
    }

    public Builder autoDismiss(boolean autoDismiss) {
      // false sets a null listener, so the button does nothing until another one is set.
      dialog.positiveButton.setOnClickListener(autoDismiss ? v -> dialog.dismiss() : null);
      return this;
    }

    public Builder title(CharSequence title) {
      dialog.setTitle(title);
      return this;
    }

    public Builder content(CharSequence content) {
      dialog.setContent(content);
      return this;
    }

    public MaterialDialog show() {
      dialog.show();
      return dialog;
    }
  }
}
