package app.address.book

import app.proto.RealNameInfo
import app.rpc.ext.UserRequest

/** Submits the typed real name and ID number for verification (user.UserVerified). */
suspend fun AddressBookPresenter.authCommitCoroutine(realNameInfo: RealNameInfo) {
    val response = UserRequest.UserVerifiedRequest(realNameInfo).requestNetOnly()
    if (response.hasBody()) {
        view?.showEmpty()
    } else {
        // A failed verification passes the error text to showAddress; a null error becomes the
        // string "null".
        view?.showAddress(response.error?.message.toString())
    }
}
