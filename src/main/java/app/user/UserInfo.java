/*
 * A profile contract with getters for id, name and icon, and setters for name, icon and wealth.
 */
package app.user;

public interface UserInfo {
    // Getters
    long getId();
    String getName();
    String getIcon();

    // Setters
    void setName(String name);
    void setIcon(String icon);
    void setWealth(long wealth);
}
