/*
 * Plain data holder for one-key login: a token, the offered phone number, and the carrier terms as
 * a value and label pair.
 */
package social.onekey;

public class AuthConfig {

    public String token;

    /** the number the carrier offers for one-key login */
    public String phoneNumber;

    public Info info;

    public static class Info {
        /** link to the carrier's terms */
        public String value;
        /** name of the carrier's terms */
        public String label;
    }

}
