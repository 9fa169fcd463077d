package social.onekey;

public class AuthConfig {

    public String token;

    public Info info;

    public static class Info {
        public String value;
        public String label;
    }

}
