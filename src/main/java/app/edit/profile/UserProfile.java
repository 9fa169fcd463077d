package app.edit.profile;

import java.io.Serializable;

/**
 * Serializable user profile; text fields default to empty strings.
 */
public final class UserProfile implements Serializable {
    public String nickname = "";
    public String avatarUrl = "";
    public long userId;
    public int age;
    public int height;
    public int weight;

    /**
     * Unlike the defaults, the strings passed in here may be null.
     */
    public UserProfile(long userId, String nickname, String avatarUrl, int age, int height, int weight) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }

    public UserProfile() {
    }
}
