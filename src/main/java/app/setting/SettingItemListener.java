/*
 * Callback that receives the settings entry the user clicked.
 */
package app.setting;

public interface SettingItemListener {
    void onItemClick(SettingItem item);
}
