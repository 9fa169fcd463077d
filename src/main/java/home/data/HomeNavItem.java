/*
 * Serializable home navigation entry pairing a route path, a numeric type and a display title. The
 * no-argument constructor leaves path and title null and type zero.
 */
package home.data;

import java.io.Serializable;

public final class HomeNavItem implements Serializable {
    private static final long serialVersionUID = -7585653098164867912L;
    public String path;
    public int type;
    public String title;

    public HomeNavItem(String str, int i, String str2) {
        this.path = str;
        this.type = i;
        this.title = str2;
    }

    public HomeNavItem() {
    }
}
