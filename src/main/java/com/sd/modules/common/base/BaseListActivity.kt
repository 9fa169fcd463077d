/*
 * Hosts one fragment chosen by the caller. setView reads the title, the fragment class name and an
 * optional right text or icon from the intent extras. It then creates that fragment by reflection,
 * puts it into flContent and fills the title bar.
 */
package com.sd.modules.common.base

import com.alibaba.android.arouter.facade.annotation.Route

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.sd.modules.common.R
import kotlinx.android.synthetic.main.common_activity_fragment.*

/**
 * 封装列表Activity基类
 */
@Route(path = "/common/base/list")
class BaseListActivity : SimpleActivity() {


    override fun getContentViewId(): Int {
        return R.layout.common_activity_fragment
    }

    //跳转界面参数
    private var title: String = ""//标题
    // Must be a fully qualified class name; setView throws when it is missing or empty.
    private var fragmentName: String = ""//需要启动的Fragment名称
    private var rightText: String = ""
    private var rightIcon: Int = 0
    private var cls: Class<Fragment>? = null
    private var fragment: Fragment? = null

    override fun setView() {
        title = intent.getStringExtra("TITLE") ?: ""
        fragmentName = intent.getStringExtra("FRAGMENT_NAME") ?: ""
        rightText = intent.getStringExtra("RIGHT_TEXT") ?: ""
        rightIcon = intent.getIntExtra("RIGHT_ICON", 0)

        if (TextUtils.isEmpty(fragmentName)) {
            throw RuntimeException("设置初始化的Fragment")
        }

        tvTitle.titleView.text = title

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // The class needs a public no-argument constructor because newInstance is used, and an
        // unknown name makes forName throw.
        cls = Class.forName(fragmentName) as Class<Fragment>
        fragment = cls!!.newInstance()
        transaction.replace(R.id.flContent, fragment!!)
        transaction.commit()

        // Text wins over icon: the icon is set only when no right text is given and its resource
        // id is positive.
        if (!TextUtils.isEmpty(rightText)) {
            tvTitle.setRightTvString(rightText)
            // A tap on the right text goes to the fragment, when it listens for it.
            tvTitle.rightTextView.setOnClickListener(fragment as? View.OnClickListener)
        } else if (rightIcon > 0) {
            tvTitle.setRightIv(rightIcon)
        }
    }
}
