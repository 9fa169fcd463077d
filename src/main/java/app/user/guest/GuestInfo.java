/*
 * A serializable holder for a guest's id, name, icon and token. All are set through the
 * constructor and kept as public mutable fields.
 */
package app.user.guest;

import java.io.Serializable;

public final class GuestInfo implements Serializable {
    public long guestId;
    public String guestName, guestIcon, guestToken;

    public GuestInfo(long guestId, String guestName, String guestIcon, String guestToken) {
        this.guestId = guestId;
        this.guestName = guestName;
        this.guestIcon = guestIcon;
        this.guestToken = guestToken;
    }
}
