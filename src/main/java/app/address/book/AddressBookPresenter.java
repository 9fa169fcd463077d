/*
 * Presenter bound to an AddressBookView, adding nothing beyond what SelfBasePresenter provides.
 */
package app.address.book;

import com.sd.modules.common.base.SelfBasePresenter;

public final class AddressBookPresenter extends SelfBasePresenter<AddressBookView> {
}
