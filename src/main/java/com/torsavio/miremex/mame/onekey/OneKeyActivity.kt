/*
 * Shows a landscape screen with a list of roles and a three-column grid of combo skills, backed by
 * OneKeyPresenter through the IOneKeyView callbacks. The presenter delivers the roles through
 * fetchGameRoleSuccess and the first role's combos through loadComboDetailSuccess. Picking another
 * role reloads the grid. The role adapter's current selection is shared state: both the skill
 * click and updateSkillBindState read the role id from it. Tapping a skill opens BindComboFragment
 * in the container with that combo's ids.
 */
package com.torsavio.miremex.mame.onekey

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.onekey.dialog.OneKeyGetTimeDialog
import com.torsavio.miremex.mame.utils.FullScreenUtils
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.SelfBaseDialog

import kotlinx.android.synthetic.main.mame_activity_one_key.*

import com.torsavio.miremex.mame.utils.isFastClick

import app.proto.ComboRoleInfo
import app.proto.ComboSkill

@Route(path = "/mame/onekey")
class OneKeyActivity : BaseMvpActivity<IOneKeyView, OneKeyPresenter>(), IOneKeyView {

    /**
     * Both adapters are assigned in setView, which must run before setListener attaches listeners
     * to them, or the lateinit access throws.
     */
    private lateinit var mOneKeyRoleAdapter: OneKeyRoleAdapter
    private lateinit var mOneKeySkillAdapter: OneKeySkillAdapter

    override fun getContentViewId(): Int = R.layout.mame_activity_one_key

    override fun screenOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //横屏

    override fun setIsHorizontal(): Boolean = true

    override fun createPresenter(): OneKeyPresenter = OneKeyPresenter()

    override fun setView() {
        vMameOneKeyRoleList.layoutManager = LinearLayoutManager(self())
        mOneKeyRoleAdapter = OneKeyRoleAdapter()
        vMameOneKeyRoleList.adapter = mOneKeyRoleAdapter
        (vMameOneKeyRoleList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        vMameOneKeyJnList.layoutManager = GridLayoutManager(self(), 3)
        (vMameOneKeyJnList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mOneKeySkillAdapter = OneKeySkillAdapter()
        vMameOneKeyJnList.adapter = mOneKeySkillAdapter

        // Also runs again in onWindowFocusChanged, so the bar stays hidden after the window
        // regains focus.
        FullScreenUtils.hideNavigationBar(window.decorView)
    }

    override fun setListener() {
        super.setListener()

        vMameOneKeyBackLayout.setOnClickListener { finish() }
        vMameOneKeyGetTime.setOnClickListener {
            // isFastClick drops rapid repeat taps so the dialog is not stacked.
            if (isFastClick()) return@setOnClickListener
            SelfBaseDialog.show(self(), OneKeyGetTimeDialog(true))
        }
        vMameOneKeyOpen.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            // Sends the toggle's current state, and the button changes only when the presenter
            // answers through optOpenStateSuccess.
            mPresenter?.optOpenState(it.isSelected, self())
        }

        mOneKeyRoleAdapter.setOnItemClickListener { _, _, position ->
            if (isFastClick()) return@setOnItemClickListener


            // Only a true result from updateSelectIndex goes on to fetch that role's combos.
            if (!mOneKeyRoleAdapter.updateSelectIndex(position)) {
                return@setOnItemClickListener
            }
            val item = mOneKeyRoleAdapter.getItem(position)
            mPresenter?.loadComboDetail(item.roleId)
        }

        mOneKeySkillAdapter.setOnItemClickListener { _, _, position ->
            val item = mOneKeySkillAdapter.getItem(position)
            val fragment = BindComboFragment()
            val bundle = Bundle()
            bundle.putLong("comboId", item.comboId)
            bundle.putInt("skillType", EmulatorConfig.getComboType())
            // The role id comes from the adapter's current selection, not from the tapped skill
            // item.
            bundle.putInt("roleId", mOneKeyRoleAdapter.getCurrentRoleId())
            bundle.putLong("gameId", EmulatorConfig.getJumpGameModel().gameId)
            fragment.arguments = bundle
            // Replacing rather than adding keeps at most one bind fragment in the container.
            // commitAllowingStateLoss avoids an exception if this runs after state is saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.vMameOneKeyContainer, fragment, BindComboFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    override fun loadComboDetailSuccess(result: MutableList<ComboSkill>) {
        mOneKeySkillAdapter.setList(result)
    }

    override fun refreshDuration(timeStr: String) {
        vMameOneKeyTime?.text = timeStr
    }

    override fun fetchGameRoleSuccess(data: ComboRoleInfo) {
        // Resets the duration text until the presenter pushes a value through refreshDuration.
        vMameOneKeyTime.text = "00:00"
        vMameOneKeyOpen.isSelected = data.isOpenCombo

        // When roles is null, the list is left as it was and no combo detail is requested.
        data.roles?.let {
            val list = it.toMutableList()
            mOneKeyRoleAdapter.setList(list)

            mPresenter?.loadFirstComboDetail(list)
        }
    }

    override fun fetchGameRoleFailed() {
        // Without roles the screen has nothing to show, so it closes.
        finish()
    }

    override fun optOpenStateSuccess(isOpen: Boolean) {
        vMameOneKeyOpen?.isSelected = isOpen
    }

    override fun scrollToPosition(position: Int) {
        val adapterCount = vMameOneKeyRoleList.adapter?.itemCount ?: 0
        // This is a bounds guard: with 4 items, position 4 or more is ignored, and with an empty
        // adapter every position is ignored.
        if (adapterCount > 0 && position < adapterCount) {
            mOneKeyRoleAdapter.updateSelectIndex(position)
            vMameOneKeyRoleList.scrollToPosition(position)
        }
    }

    override fun showGetTimeLayout() {
        vGetDurationLayout.visibility = View.VISIBLE
    }

    override fun updateSkillBindState(event: BindKeyEvent) {
        // The event's contents are not read; the whole skill list for the selected role is fetched
        // again.
        mPresenter?.loadComboDetail(mOneKeyRoleAdapter.getCurrentRoleId(), false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            FullScreenUtils.hideNavigationBar(window.decorView)
        }
    }
}
