/*
 * Callback through which the presenter shows the current server label.
 */
package app.uri.setting;

public interface UriSettingView {
        void showUri(String uri);
}
