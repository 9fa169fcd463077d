/*
 * Sends one advertising event report carrying the given event code, over the network only, when
 * invoked.
 */
package advertise

import app.proto.EventReport2
import app.rpc.ext.AdvertisingExtCall

class ReportSendCoroutine(private val event : Int) {
    suspend operator fun invoke() {
        val report = EventReport2()
        report.event = event
        AdvertisingExtCall.ReportSkillAdvertisingEventCall(
            report
        ).requestNetOnly()
    }
}
