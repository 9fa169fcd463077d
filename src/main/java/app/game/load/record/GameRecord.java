package app.game.load.record;

import java.io.Serializable;

import app.proto.GameInfo2;

/**
 * Serializable snapshot of one game to load, built from the game info plus session-specific token,
 * address and room id.
 */
public final class GameRecord implements Serializable {
    public boolean extraFlag;
    public long id;
    public String gamePath;
    public long gameId;
    public long roomId;
    public String gameName;
    public String gameMd5;
    public int online;
    public int extraState;
    public String token = "";
    public String address = "";
    public String extra = "";
    public int simulatorType = 1;
    public int index = -1;
    /** The player's role in the room: 1 plays in seat one, higher numbers are other seats or watchers. */
    public int reserved;
    public int playerCount;
    public int playType;
    public int joinState;
    public String romName;

    /**
     * gameInfo must be non-null; its fields are copied here, while onlineOverride may be null.
     */
    public GameRecord(GameInfo2 gameInfo, long id, String token, String address, long subId, Integer onlineOverride) {
        this.id = id;
        this.token = token;
        this.address = address;
        this.roomId = subId;
        this.gameId = gameInfo.gameId;
        this.gameMd5 = gameInfo.gameMd5;
        this.gameName = gameInfo.gameName;
        this.gamePath = gameInfo.gamePath;
        // An explicit online flag takes precedence over the one in the game info
        this.online = onlineOverride != null ? onlineOverride.intValue() : gameInfo.isOnline;
        this.simulatorType = gameInfo.simulatorType;
    }

    /**
     * simulatorType defaults to 1 unless the constructor copies another value from the game info.
     */
    public final boolean isSimulatorType2() {
        return this.simulatorType == 2;
    }

    /**
     * Types 3 and 4 are treated as one group by callers of this check.
     */
    public final boolean isSimulatorType3Or4() {
        int type = this.simulatorType;
        return type == 3 || type == 4;
    }

    public final boolean isSimulatorType1() {
        return this.simulatorType == 1;
    }

    public final boolean isSimulatorType5() {
        return this.simulatorType == 5;
    }

    /**
     * Only the value 1 counts as online; 0 or any other number is offline.
     */
    public final boolean isOnline() {
        return this.online == 1;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setRomName(String romName) {
        this.romName = romName;
    }
}
