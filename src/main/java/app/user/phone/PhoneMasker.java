/*
 * Replaces every character except the first three and the last four with an asterisk.
 */
package app.user.phone;

/**
 * Shows a bound phone number with its middle digits hidden.
 */
public final class PhoneMasker {
    private PhoneMasker() {
    }

    /** "13812345678" becomes "138****5678"; numbers shorter than 8 digits are returned as they are. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        int start = 3;
        // For 11 digits end is 7, so indices 3 to 6 become four asterisks.
        int end = phone.length() - 4;
        StringBuilder masked = new StringBuilder(phone.substring(0, start));
        for (int i = start; i < end; i++) {
            masked.append('*');
        }
        return masked.append(phone.substring(end)).toString();
    }
}
