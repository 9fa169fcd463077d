/*
 * Serializable holder of a user's editable profile: id, nickname, avatar URL, sex tag, and a
 * birthday stored as month and day with no year.
 */
package app.edit.profile;

import java.io.Serializable;

public final class UserProfile implements Serializable {
    public String nickname = "";
    public String avatarUrl = "";
    public long userId;
    public int sexTagId;
    public int month;
    public int day;

    public UserProfile(long userId, String nickname, String avatarUrl, int sexTagId, int month, int day) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.sexTagId = sexTagId;
        this.month = month;
        this.day = day;
    }

    /**
     * The no-arg constructor leaves nickname and avatarUrl as empty strings rather than null.
     */
    public UserProfile() {
    }
}
