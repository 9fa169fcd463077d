package com.tencent.mars.app;

// Stand-in for Tencent Mars (native, no usable artefact): the account holder the app hands to the
// long link. Called members only.

public class AppLogic {
    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }
}
