// Stand-in for the bank's ABS server: on CommonApiUrl's port, answers the corporate account list
// with the companies in a data file, read per request.
package absserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.lorvorix.android.abs.commons.utils.CommonApiUrl;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbsServer {

  public static void main(String[] args) throws IOException {
    start(Path.of("stubs/absserver/companies.json"));
  }

  public static HttpServer start(Path data) throws IOException {
    HttpServer server =
        HttpServer.create(
            new InetSocketAddress("localhost", Integer.parseInt(CommonApiUrl.ABS_API_PORT)), 0);
    server.createContext(
        "/abs/transaction/corporate-deposit/v1/get-corporate-account-list",
        exchange -> {
          byte[] answer = answer(new String(exchange.getRequestBody().readAllBytes(), UTF_8), data);
          exchange.sendResponseHeaders(200, answer.length);
          exchange.getResponseBody().write(answer);
          exchange.close();
        });
    server.start();
    return server;
  }

  private static byte[] answer(String request, Path data) {
    // code names the step under way, so a failure reports that step's code.
    String code = "400";
    String message = "Bad request: ";
    JSONObject body = new JSONObject();
    try {
      new JSONObject(request).getJSONObject("header");
      code = "500";
      message = "Company list unreadable: ";
      body.put("data", new JSONArray(Files.readString(data)));
      code = "200";
      message = "Success";
    } catch (Exception ex) {
      message += ex.getMessage();
    }
    Map<String, String> header = Map.of("responseCode", code, "responseMessage", message);
    return new JSONObject(Map.of("header", header, "body", body)).toString().getBytes(UTF_8);
  }
}
