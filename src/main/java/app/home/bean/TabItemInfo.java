/*
 * An immutable value for one home tab. All three fields are set once in the constructor, and
 * iconRes holds an Android resource id.
 */
package app.home.bean;

/**
 * One bottom tab of the home screen: its title, icon and the tag naming its animation.
 */
public final class TabItemInfo {
    public final String title;
    public final int iconRes;
    public final String tag;

    public TabItemInfo(String title, int iconRes, String tag) {
        this.title = title;
        this.iconRes = iconRes;
        this.tag = tag;
    }
}
