/*
 * Shows a bottom dialog with one title field that creates a new collection or renames an existing
 * one through CollectionOp. onCreate picks the mode: a non-empty name argument means edit, an
 * empty one means create. The submit button stays disabled and half transparent until the field
 * has text. After the request, the result goes to GameOrderHandleListener: onCreated with the
 * returned collection, or onEdited. The dialog then closes, whether the request worked or not.
 */
package com.sd.modules.game.ui.gameorder.dialog

import app.util.AppUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.rpc.ext.GameExtRequest
import app.proto.CollectionInfo
import app.proto.CollectionOpRequest
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.game.R
import android.content.DialogInterface
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GameOrderHandleDialog : SelfBaseDialog {
    constructor() : super()
    var isEditMode = false
    var orderName: String = ""

    /**
     * Sent as the request id only in edit mode; create requests leave id unset.
     */
    var gameListId: Long = 0

    private val scope = MainScope()
    /**
     * Held only in this field and not in arguments, so an instance built with the no-arg
     * constructor has no listener and its callbacks are skipped.
     */
    private var listener: GameOrderHandleListener? = null

    override fun getContentViewId()=R.layout.game_create_game_list_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            orderName = it.getString("gameOrderName") ?: ""
            gameListId = it.getLong("gameListId")
        }

        // Example: GameOrderDialog passes "" so the dialog is in create mode, while any non-empty
        // name makes it edit.
        isEditMode = orderName.isNotEmpty()
    }

    interface GameOrderHandleListener {
        fun onCreated(view: View, collection: CollectionInfo)
        fun onEdited(view: View)
    }

    constructor(listener: GameOrderHandleListener, orderName: String, gameListId: Long) : this() {
        this.listener = listener
        val bundle = Bundle()
        bundle.putString("gameOrderName", orderName)
        bundle.putLong("gameListId", gameListId)
        arguments = bundle
    }

    /**
     * 提交按钮alpha变换
     */
    private fun updateSubmitState(enabled: Boolean) {
        // 255 is fully opaque and 127 is about half, which shows the disabled state.
        when (enabled) {
            true -> requireView().findViewById<TextView>(R.id.tvFinish).background
                .setAlpha(255)
            false -> requireView().findViewById<TextView>(R.id.tvFinish).background
                .setAlpha(127)
        }
        requireView().findViewById<TextView>(R.id.tvFinish).isEnabled = enabled
    }

    override fun setDialogGravity()= Gravity.BOTTOM

    override fun onDismiss(di: DialogInterface) {
        scope.cancel()
        // Cleared after cancelling so the dialog stops holding the caller's callback.
        listener = null
        super.onDismiss(di)
    }

    override fun setListener() {
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            scope.launch {
                val dailyListRequest = CollectionOpRequest()
                // The title is read when the button is clicked; it is not trimmed, so a title of
                // only spaces passes the non-empty check.
                val title = requireView().findViewById<EditText>(R.id.etTitle).text.toString()
                dailyListRequest.name = title
                // type 3 updates an existing order, type 1 creates a new one
                if (isEditMode) {
                    dailyListRequest.id = this@GameOrderHandleDialog.gameListId
                    dailyListRequest.type = 3
                } else
                    dailyListRequest.type = 1
                val response = GameExtRequest.CollectionOp(dailyListRequest).requestNetOnly()
                if (response.hasBody()) {
                    // Inside apply, `it` is still the clicked tvFinish view, and `collection`
                    // comes from the response body.
                    response.body?.apply {
                        if (isEditMode) {
                            listener?.onEdited(it)
                            AppUtils.showToast("操作成功")
                        } else {
                            AppUtils.showToast("创建成功")
                            listener?.onCreated(it, collection)
                        }
                    }
                } else {
                    AppUtils.showToast(response.error?.message)
                }

                // Runs after success and failure alike, so a failed request also closes the dialog
                // once its error toast is shown.
                dismiss()
            }
        }

        requireView().findViewById<EditText>(R.id.etTitle).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit re-checks emptiness, so clearing the field disables submit again.
                val isEnable = editable.toString().isNotEmpty()
                updateSubmitState(isEnable)
            }
        })
    }

    override fun setView() {
        requireView().findViewById<EditText>(R.id.etTitle).setText(orderName)
        // Puts the cursor after the prefilled name.
        requireView().findViewById<EditText>(R.id.etTitle).setSelection(orderName.length)
        requireView().findViewById<TextView>(R.id.tvTitle).text = getStringV2(if (isEditMode) R.string.edit_game_order else R.string.create_game_order)
        // Submit starts disabled; afterTextChanged enables it once the field has text.
        updateSubmitState(false)
    }


}
