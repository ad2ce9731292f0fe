/*
 * Builds the header, meta and body strings that AsyncTaskApiCall parses and wraps. The header
 * carries the url and the app's package name, and the depositor list's other two parts are empty
 * JSON objects.
 */
package net.lorvorix.android.abs.transaction.corporateservices.models;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class CorporateServiceRequestCreator {

  /** Names the requested url and the requesting app. */
  public static String getHeader(Context context, String url) {
    // Map.of rejects a null url with a NullPointerException.
    return new JSONObject(Map.of("requestUrl", url, "appName", context.getPackageName()))
        .toString();
  }

  /** The depositor list takes no paging or filter: meta and body are empty. */
  public static String getDepositorListMeta() {
    return "{}";
  }

  public static String getDepositorListBody() {
    return "{}";
  }
}
