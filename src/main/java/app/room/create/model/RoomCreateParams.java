/*
 * Holder for a room's title and type; either may be null.
 */
package app.room.create.model;

public final class RoomCreateParams {
    public String roomTitle;
    public Integer roomType;
}
