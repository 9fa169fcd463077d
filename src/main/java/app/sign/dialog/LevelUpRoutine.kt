/*
 * Sends a level-up request built from the record's rewardStones and the helper's shared
 * currentDay. When the response has a body, the returned level is written back into that same
 * currentDay field.
 */
package app.sign.dialog

import app.proto.LevelInfo
import app.rpc.ext.SignExtApi
import app.signin.model.SignInRecord

suspend fun levelUp(fortuneInfo: SignInRecord) {
    val response =
            SignExtApi.LevelUp(
                    LevelInfo().apply {
                        id = fortuneInfo.rewardStones
                        level = SignInDialogHelper.currentDay
                    }
            ).requestNetOnly()

    if (response.hasBody()) {
        response.body?.let {
            SignInDialogHelper.currentDay = it.level
        }
    }
}
