/*
 * Callback that receives a raw response body, status, options bytes and headers by request id.
 */
package app.network;

import java.util.Map;

public interface RawCallback {
  void onResponse(int requestId, byte[] body, int status, byte[] options, Map<String, String> headers);
}
