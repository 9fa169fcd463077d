/*
 * Saves a new avatar string for the current user with field code 1, setting only the avatar in the
 * UserInfo. A response with a body notifies the presenter's view, and any other response toasts
 * the error through the presenter. It must be invoked from a coroutine, because invoke suspends.
 */
package app.edit.profile

import app.proto.FieldValueMessage
import app.proto.UserInfo
import app.rpc.ext.UserRequest

class UpdateAvatarCoroutine(
    private val presenter: EditUserPresenter,
    private val headIcon: String,
) {
    suspend operator fun invoke() {
        FieldValueMessage().also { message ->
            message.field = 1
            message.info = UserInfo().also {
                it.avatar = headIcon
            }
            UserRequest.UpdateSelfInfoRequest(message).requestNetOnly().let { ack ->
                if (ack.hasBody()) {
                    // On success the new avatar string is passed to showAvatar.
                    presenter.view?.showAvatar(headIcon)
                } else {
                    ack.error?.message.toString().also {
                        presenter.toast(it)
                    }
                }
            }
        }
    }
}
