// Stand-in for QQ Connect (not served here): request code of the QQ login activity.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}
