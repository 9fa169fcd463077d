/*
 * Callback that receives a response as a nano protobuf message, with its request id and headers.
 */
package app.network;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

public interface ProtoCallback {
  void onResponse(int requestId, MessageNano response, Map<String, String>headers);
}
