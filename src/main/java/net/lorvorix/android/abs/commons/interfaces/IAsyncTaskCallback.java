/*
 * AsyncTaskApiCall calls one of these from onPostExecute, on the main thread.
 */
package net.lorvorix.android.abs.commons.interfaces;

/** Receives the answer of an API call, or why it failed. */
public interface IAsyncTaskCallback {

  void onResult(String result);

  void onError(String msg, int errorCode);
}
