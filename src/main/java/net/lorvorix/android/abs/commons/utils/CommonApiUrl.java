/*
 * Two mutable public statics; AbsServer parses ABS_API_PORT with Integer.parseInt, so it must stay
 * a decimal number.
 */
package net.lorvorix.android.abs.commons.utils;

/** Where the ABS server is: here, the stand-in from stubs/ on this machine. */
public class CommonApiUrl {
  public static String API_BASE_URL = "http://localhost:";
  public static String ABS_API_PORT = "8089";
}
