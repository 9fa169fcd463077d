/*
 * Bottom-sheet dialog that offers the built-in avatar drawables in a four-column grid and hands
 * the chosen one to the dialog's button listener. setView finds the drawables by name and fills
 * the adapter. setListener records the tapped cell in the adapter's selectedPosition and reads it
 * back when the confirm button is pressed.
 */
package com.sd.modules.user.widget

import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.base.bean.LocalAvatarInfo
import com.sd.modules.user.R
import com.sd.modules.user.ui.edit.ChooseAvatarAdapter

/**************************************
 * 选择内置头像Dialog：内置头像是 drawable user_mars_header_0、1、2…（EditActivity.showPicture 按名字取回），
 * 点一个头像选中，点确定把选中的 LocalAvatarInfo 交给 mOnBtnClickListener
 **************************************/

class ChooseAvatarDialog : SelfBaseDialog() {

    private val adapter = ChooseAvatarAdapter()

    override fun getContentViewId(): Int {
        return R.layout.user_dialog_choose_avatar
    }

    override fun animatorStyle(): Int {
        return R.style.BottomToTopWindowAnimation
    }

    override fun setDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setView() {
        val avatars = ArrayList<LocalAvatarInfo>()
        val context = requireContext()
        // Counts up from user_mars_header_0 and stops at the first name with no drawable, so the
        // numbering must have no gaps. With _0, _1 and _3 present, only _0 and _1 are offered;
        // with no _0, the list is empty.
        while (true) {
            val name = "user_mars_header_" + avatars.size
            val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
            if (resId == 0) break
            avatars.add(LocalAvatarInfo(name, resId))
        }
        val list = findViewById(R.id.vUserChooseAvatarList) as RecyclerView
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = adapter
        adapter.setList(avatars)
    }

    override fun setListener() {
        super.setListener()
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.selectedPosition = position
            // The whole list is redrawn so that the previously selected cell loses its mark as the
            // new one gains it.
            adapter.notifyDataSetChanged()
        }
        findViewById(R.id.vUserChooseAvatarSure).setOnClickListener {
            // Nothing happens until an avatar is selected.
            if (adapter.selectedPosition != RecyclerView.NO_POSITION) {
                mOnBtnClickListener?.clickBtn(this, it, adapter.getItem(adapter.selectedPosition))
            }
        }
    }
}
