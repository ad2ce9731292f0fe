/*
 * Called by SelectionDialog with the item whose row was tapped.
 */
package net.lorvorix.android.abs.commons.utils.contextsearch;

public interface SelectionListener<T> {
  void onValueSelected(T selectedValue);
}
