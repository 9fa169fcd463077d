/*
 * Saves a birthday, given as day and month, through the self-info update request tagged with field
 * code 4. On a response with a body, the view is shown the day and month that were sent, not
 * values read back from the response. Otherwise the error message is toasted through the
 * presenter.
 */
package app.edit.profile

import app.proto.BirthDate
import app.proto.FieldValueMessage
import app.proto.UserInfo
import app.rpc.ext.UserRequest

class UpdateBirthdayCoroutine(
    private val presenter: EditUserPresenter,
    private val day: Int,
    private val month: Int,
) {

    suspend operator fun invoke() {
        FieldValueMessage().also { message ->
            message.info = UserInfo().apply {
                this.birthday = BirthDate().apply {
                    this.day = this@UpdateBirthdayCoroutine.day
                    this.month = this@UpdateBirthdayCoroutine.month
                }
            }
            message.field = 4
            UserRequest.UpdateSelfInfoRequest(message).requestNetOnly().let { ack ->
                if (ack.hasBody()) {
                    presenter.view?.showBirthday(day, month)
                } else {
                    ack.error?.message.toString().also {
                        presenter.toast(it)
                    }
                }
            }
        }
    }
}
