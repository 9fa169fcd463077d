// Stand-in for Umeng verify (not served here): look of the one-key login page, built with a
// Builder; the app only creates the Builder.
package com.umeng.umverify.view;

public class UMAuthUIConfig {
    public static class Builder {
        public Builder() {
        }
    }
}
