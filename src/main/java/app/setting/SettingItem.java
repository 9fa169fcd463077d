/*
 * Mutable settings-list entry; url and content default to empty strings.
 */
package app.setting;

public class SettingItem {
    public SettingItem() {
    }

    public String name;
    public String url = "";
    public String content = "";


}
