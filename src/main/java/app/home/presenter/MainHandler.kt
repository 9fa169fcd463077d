/*
 * Handler on a given looper, leaving message handling to the base class.
 */
package app.home.presenter

import android.os.Handler
import android.os.Looper
import android.os.Message

class MainHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }

}
