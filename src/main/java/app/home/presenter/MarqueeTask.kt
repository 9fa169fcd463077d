/*
 * Inflates a marquee view and binds one scheduled Item to it, putting the task name before the
 * content and choosing a scrolling or a plain display by content length. On the scrolling path,
 * MarqueeCallback controls the visibility of the fast container.
 */
package app.home.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.ScheduledTask
import app.common.util.TaskManager.TaskViewFactory
import app.proto.Item
import com.sd.modules.common.widget.marquee.FastMarqueeView
import com.sd.modules.home.R

class MarqueeTask : TaskViewFactory() {
    override fun bindTaskView(rootView: View, taskInfo: ScheduledTask<*>) {
        val item = taskInfo.payload as Item
        // The payload must be an Item, or the cast throws.
        val text = taskInfo.taskName + item.content
        val fastLayout = rootView.findViewById<LinearLayout>(R.id.llFast)
        val marqueeView = rootView.findViewById<TextView>(R.id.marqueeView)
        val fastMarquee = rootView.findViewById<FastMarqueeView>(R.id.fastMarqueeView)
        // Long messages scroll in the fast marquee, short ones are shown in the plain view
        if (item.content.length > 20) {
            // Content of 21 characters takes this branch, while content of exactly 20 stays in the
            // plain view.
            fastMarquee.movementMethod = LinkMovementMethod.getInstance()
            fastMarquee.text = text
            marqueeView.visibility = View.GONE
            fastMarquee.rndDuration = 4500
            fastMarquee.setCallback(MarqueeCallback(fastLayout))
            fastMarquee.animator.start()
            fastMarquee.offset = 0
            fastMarquee.looping = true
            fastMarquee.running = true
            fastMarquee.restart()
        } else {
            marqueeView.visibility = View.VISIBLE
            // The fast container is hidden directly here, because no callback runs on this path.
            fastLayout.visibility = View.GONE
            marqueeView.text = text
        }
    }

    @SuppressLint("InflateParams")
    override fun createTaskView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.view_marquee, null)

    /**
     * Keeps the fast container visible only between the marquee's start and finish callbacks.
     */
    class MarqueeCallback(private val fastLayout: LinearLayout) : FastMarqueeView.Callback {
        override fun finish() = fastLayout.setVisibility(View.GONE)

        override fun start() = fastLayout.setVisibility(View.VISIBLE)
    }
}
