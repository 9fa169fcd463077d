/*
 * Callback that receives a decoded nano protobuf response with its message class, request id and
 * headers.
 */
package app.network;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

public interface TypedCallback {
  void onResponse(int requestId, Class protoClass, MessageNano response, Map<String, String> headers);
}
