/*
 * Sends an invite code to be bound and, only when the server answers with a body, stores a true
 * flag in MMKV under the report service's key for this uid.
 */
package app.report

import app.proto.CodeMessage
import app.rpc.ext.ActivityExtCall
import app.storage.MmkvStore
import com.miremex.report.ReportService

suspend fun BindCodeReportCoroutine(
    reportService: ReportService,
    code: String,
    uid: Long
){
    val bind = CodeMessage()
    bind.code = code
    val result =
        ActivityExtCall.BindMineInviteCodeCall(bind).requestNetOnly()
    if (result.hasBody()) {
        //标记 已经绑定 上报过了
        MmkvStore.INSTANCE.putBoolean(reportService.getStKey(uid), true)
    }
}
