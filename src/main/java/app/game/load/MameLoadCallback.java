/*
 * A single-method callback that receives game info together with header, id, version, length, room
 * and protocol values.
 */
package app.game.load;

import app.proto.GameInfo2;

public interface MameLoadCallback {
    void realToMameLoad(GameInfo2 gameInfo2, Object header, String id, String apiVersion,
                        long length, Integer joinRoom, String downloadCustomId,
                        Integer protoVersion);
}
