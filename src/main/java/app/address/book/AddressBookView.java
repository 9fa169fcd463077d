/*
 * Callbacks a presenter uses to show either an empty state or one address.
 */
package app.address.book;

public interface AddressBookView {
        void showEmpty();
        void showAddress(String address);
}
