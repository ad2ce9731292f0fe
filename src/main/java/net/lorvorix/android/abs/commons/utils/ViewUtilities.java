/*
 * Binds a screen's button bar by id: btn_next and btn_cancel must both exist inside the layout
 * passed, or findViewById returns null and the call throws a NullPointerException.
 */
package net.lorvorix.android.abs.commons.utils;

import android.view.View;

import net.lorvorix.android.R;

public class ViewUtilities {

  /** What the next and cancel buttons of a screen do. */
  public interface ButtonActions {
    void onPositiveClick(View v);

    void onNegativeClick(View v);
  }

  /** Wires the next and cancel buttons inside the given layout to the actions. */
  public static void buttonController(View buttonLayout, ButtonActions actions) {
    buttonLayout.findViewById(R.id.btn_next).setOnClickListener(actions::onPositiveClick);
    buttonLayout.findViewById(R.id.btn_cancel).setOnClickListener(actions::onNegativeClick);
  }
}
