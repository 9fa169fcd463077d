/*
 * Serializable value for one sign-in day: date, stones, level and icon, all set by the
 * constructor.
 */
package app.signin.model;

import java.io.Serializable;

public final class SignInDay implements Serializable {
    public long date;
    public long stones;
    public int level;
    public String icon;

    public SignInDay(long date, long stones, int level, String icon) {
        super();
        // The empty default is overwritten at once, so icon ends up as the passed value, null
        // included.
        this.icon = "";
        this.date = date;
        this.stones = stones;
        this.level = level;
        this.icon = icon;
    }
}
