/*
 * Pairs the platform code with an AuthInfo whose token fields are all final. create is the
 * shortcut for platforms that return an open id, tokens and a union id. It sets scope to an empty
 * string and expiresIn to null, so readers must handle both. Once built, a result does not change.
 */
package lib.sdk.social.base.login.callback;

/**
 * A successful third-party login: the platform (5 QQ, 6 WeChat) and what it granted.
 */
public class LoginResult {
    public final int platform;
    public final AuthInfo auth;

    public LoginResult(int platform, AuthInfo auth) {
        this.platform = platform;
        this.auth = auth;
    }

    public static LoginResult create(int type, String openId, String accessToken, String refreshToken, String unionId) {
        // The last two AuthInfo arguments are scope and expiresIn, which this path never receives.
        return new LoginResult(type, new AuthInfo(openId, accessToken, refreshToken, unionId, "", null));
    }

    public static class AuthInfo {
        public final String openId;
        /** the access token */
        public final String token;
        public final String refreshToken;
        public final String unionId;
        public final String scope;
        /**
         * Kept as a String, and null when the result came from create.
         */
        public final String expiresIn;

        public AuthInfo(String openId, String token, String refreshToken, String unionId, String scope, String expiresIn) {
            this.openId = openId;
            this.token = token;
            this.refreshToken = refreshToken;
            this.unionId = unionId;
            this.scope = scope;
            this.expiresIn = expiresIn;
        }
    }
}
