package app.address.book

import app.proto.SettingWrapper
import app.rpc.ext.UserRequest

suspend fun AddressBookPresenter.authCommitCoroutine(profileInfo: SettingWrapper) {
    val response = UserRequest.SaveUserSettingsRequest(profileInfo).requestNetOnly()
    if (response.hasBody()) {
        view?.showEmpty()
    } else {
        // A failed save passes the error text to showAddress; a null error becomes the string
        // "null".
        view?.showAddress(response.error?.message.toString())
    }
}
