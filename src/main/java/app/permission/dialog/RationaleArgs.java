/*
 * Unpacks the rationale dialog's settings from a Bundle into public fields, once, in the
 * constructor.
 */
package app.permission.dialog;

import android.os.Bundle;

/**
 * a helper for extract arguments from Bundle
 */

public class RationaleArgs {

    public String positiveButton;
    public String negativeButton;
    public String rationaleMessage;
    public int theme;
    public int requestCode;
    public String[] permissions;

    /**
     * A missing key leaves the strings and the permissions array null and theme and requestCode at
     * 0, as the Bundle getters default.
     */
    public RationaleArgs(Bundle bundle) {
        positiveButton = bundle.getString("positiveButton");
        negativeButton = bundle.getString("negativeButton");
        rationaleMessage = bundle.getString("rationaleMsg");
        theme = bundle.getInt("theme");
        requestCode = bundle.getInt("requestCode");
        permissions = bundle.getStringArray("permissions");
    }


}
