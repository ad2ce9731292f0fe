/*
 * Wraps an AlertDialog list that is built once in the constructor. The ArrayAdapter shows each
 * item's toString, and a tap passes items.get(which), the item at the tapped row, to the listener.
 * Nothing appears until show is called.
 */
package net.lorvorix.android.abs.commons.utils.contextsearch;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Lists the items by their text; a tap hands one on and closes the list. */
public class SelectionDialog<T> {

  private final AlertDialog dialog;

  public SelectionDialog(Context context, final List<T> items, final SelectionListener<T> listener) {
    dialog =
        new AlertDialog.Builder(context)
            .setAdapter(
                new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items),
                (d, which) -> listener.onValueSelected(items.get(which)))
            .create();
  }

  public void show() {
    dialog.show();
  }
}
