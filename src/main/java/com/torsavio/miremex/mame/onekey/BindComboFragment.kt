/*
 * Shows the buttons that the combo named in the arguments can be bound to, while
 * BindComboPresenter loads the user's current bindings and sends the new one. setView builds the
 * adapter before it asks the presenter for data, because showBindKeyList writes into that lateinit
 * adapter. Tapping a row first clears the combo from its old row in the list and then asks the
 * presenter to bind it. On success the fragment posts a BindKeyEvent and removes itself.
 */
package com.torsavio.miremex.mame.onekey

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.CoreUtils
import app.proto.ComboInfo
import com.torsavio.miremex.mame.R
import com.sd.modules.common.base.BaseMvpFragment

class BindComboFragment : BaseMvpFragment<IBindComboView, BindComboPresenter>(), IBindComboView {

    private var clickComboId = 0L
    private var gameId = 0L
    private var roleId = 0
    private var skillType = 1

    private lateinit var mBindKeyAdapter : BindKeyAdapter

    override fun getContentViewId() = R.layout.mame_fragment_bind_key

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            clickComboId = it.getLong("comboId", 0L)
            gameId = it.getLong("gameId",21)
            roleId = it.getInt("roleId", 0)
            // Without a "skillType" argument this is 0, so no tip text is set and the presenter
            // builds the second set of buttons.
            skillType = it.getInt("skillType")
        }
    }

    override fun onResume() {
        super.onResume()
        // A clickable root consumes touches, so they do not reach views lying beneath the
        // fragment.
        view?.isClickable = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setListener() {
        view!!.findViewById<ImageView>(R.id.vMameBindKeyClose).setOnClickListener {
            closeFragment()
        }
        // Consumes clicks on the content so they don't reach the root view, which closes the fragment
        view!!.findViewById<ConstraintLayout>(R.id.vMameBindKeyContent).setOnClickListener {
        }
        view!!.findViewById<FrameLayout>(R.id.rootView)?.setOnClickListener {
            closeFragment()
        }
    }

    override fun setView() {
        view!!.findViewById<RecyclerView>(R.id.vMameBindKeyList).run {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            mBindKeyAdapter = BindKeyAdapter(clickComboId)
            adapter = mBindKeyAdapter
            mBindKeyAdapter.setOnItemChildClickListener{ _, _, position ->
                val item = mBindKeyAdapter.getItem(position)

                // Tapping the row that already holds this combo needs no request.
                if(item.comboId == clickComboId){
                    closeFragment()
                    return@setOnItemChildClickListener
                }

                // Example: rows hold combos [0, 7, 3] and clickComboId is 3. Tapping row 0 skips
                // this step, removeSkill(3) clears row 2, and row 0 is sent for binding. Tapping
                // row 1 would first clear combo 7.
                if(item.comboId > 0){
                    removeSkill(item.comboId)
                }

                removeSkill(clickComboId)
                mBindKeyAdapter.notifyItemChanged(position)
                mPresenter?.bindCombo(item.btnType,clickComboId)
            }
        }

        when(skillType){
            1 -> {
                view!!.findViewById<TextView>(R.id.vMameBindKeyTips).run {
                    text = "拉摇杆同时按Y，或单独按Y即可使出技能"
                }
            }
            2 -> {
                view!!.findViewById<TextView>(R.id.vMameBindKeyTips).run {
                    text = "按下按钮即可一键使出设置的技能"
                }
            }
        }

        mPresenter?.fetchUserCombo(roleId,gameId,skillType)
    }

    private fun closeFragment(){
        // commitAllowingStateLoss lets the removal run even after the activity has saved its
        // state.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    private fun removeSkill(comboId: Long) {
        // Every row holding comboId is reset to an empty slot and redrawn on its own.
        mBindKeyAdapter.data.forEachIndexed { index, it ->
            if (it.comboId == comboId) {
                it.comboId = 0
                it.comboCode = null
                it.comboName = null
                mBindKeyAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun createPresenter() = BindComboPresenter()

    override fun bindComboSuccess() {
        CoreUtils.post(BindKeyEvent(2, clickComboId, 0, ""))
        closeFragment()
    }

    override fun showBindKeyList(result: MutableList<ComboInfo>) {
        mBindKeyAdapter.setList(result)
    }
}
