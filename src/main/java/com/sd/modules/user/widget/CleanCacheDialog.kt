/*
 * A confirmation dialog for clearing cache that shows a message from the caller with localized
 * cancel, confirm and operation labels, and passes both button taps to the caller's listener.
 */
package com.sd.modules.user.widget

import android.content.DialogInterface
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.user.R
import kotlinx.android.synthetic.main.user_dialog_cleancache.*

/*
	****************************************
	* 清除缓存Dialog
	****************************************
 */

class CleanCacheDialog : SelfBaseDialog() {
    // This is read only when setView fills the views, so assign it before the dialog builds its
    // content. If it is left empty, the message area shows no text.
    var content: String = ""

    override fun getContentViewId(): Int {
        return R.layout.user_dialog_cleancache
    }

    override fun setView() {
        vDialogContent.text = content
        vDialogCancelBtn.text = getStringV2(R.string.user_cancle)
        vDialogSureBtn.text = getStringV2(R.string.user_sure)
        vDialogCleanOperate.text = getStringV2(R.string.user_clean_operate)
    }

    override fun setListener() {
        super.setListener()
        vDialogCancelBtn.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
        }
        vDialogSureBtn.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
        }
    }


    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        mOnBtnClickListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
