/*
 * Only POSITIVE exists, and MaterialDialog returns its single button for any value.
 */
package net.lorvorix.common.android.materialdialogs;

/** A dialog's action buttons. */
public enum DialogAction {
  POSITIVE
}
