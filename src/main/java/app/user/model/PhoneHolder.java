/*
 * A final holder for one phone string set by the constructor.
 */
package app.user.model;

public final class PhoneHolder {
    public String phone;

    public PhoneHolder(String phone) {
        this.phone = phone;
    }
}
