/*
 * Two helpers for screens: one builds field hints that end in a coloured star, the other sends a
 * JSON request off the main thread and reports through IAsyncTaskCallback. The task parses the
 * three given strings as JSON objects, wraps them in one envelope, writes it and reads the reply
 * as UTF-8 text. Any exception becomes an onError call with the exception's message and the last
 * status seen.
 */
package net.lorvorix.android.abs.commons.utils;

import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatEditText;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.lorvorix.android.abs.commons.interfaces.IAsyncTaskCallback;

import org.json.JSONObject;

public class AppUtils {

  /** Gives each field its label as a hint, followed by a star in the given colour. */
  public static void setMendatoryFieldIndicator(
      AppCompatEditText[] fields, String[] labels, int color) {
    // Fields and labels are paired by index, so labels must be at least as long as fields or an
    // ArrayIndexOutOfBoundsException is thrown.
    for (int i = 0; i < fields.length; i++) {
      SpannableStringBuilder hint = new SpannableStringBuilder(labels[i] + " *");
      // The span covers only the last character, the star: for label "Name" the hint "Name *" has
      // length 6, so only index 5 is coloured.
      hint.setSpan(new ForegroundColorSpan(color), hint.length() - 1, hint.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      fields[i].setHint(hint);
    }
  }

  /** POSTs {"header", "meta", "body"} to the url; a failure comes with its HTTP status or -1. */
  public static class AsyncTaskApiCall extends AsyncTask<Void, Void, String> {

    private final String url;
    private final String header;
    private final String meta;
    private final String body;
    private final IAsyncTaskCallback callback;
    private String errorMessage;
    /**
     * Stays -1 unless getResponseCode returned, so an early failure such as bad JSON or a refused
     * connection reports -1.
     */
    private int errorCode = -1;

    public AsyncTaskApiCall(
        String url, String header, String meta, String body, IAsyncTaskCallback callback) {
      this.url = url;
      this.header = header;
      this.meta = meta;
      this.body = body;
      this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
      try {
        String request =
            new JSONObject()
                .put("header", new JSONObject(header))
                .put("meta", new JSONObject(meta))
                .put("body", new JSONObject(body))
                .toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
          out.write(request.getBytes(StandardCharsets.UTF_8));
        }
        // Read before getInputStream, which throws for error statuses such as 404, so onError
        // still receives the status.
        errorCode = connection.getResponseCode();
        try (InputStream in = connection.getInputStream()) {
          return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
      } catch (Exception ex) {
        errorMessage = ex.getMessage();
        return null;
      }
    }

    @Override
    protected void onPostExecute(String result) {
      if (result == null) {
        callback.onError(errorMessage, errorCode);
      } else {
        callback.onResult(result);
      }
    }
  }
}
