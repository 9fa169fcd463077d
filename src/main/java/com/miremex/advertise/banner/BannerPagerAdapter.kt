/*
 * Feeds banner pages to a ViewPager as a near-endless carousel: the page count is fixed and huge,
 * and each position wraps onto the image list by modulo, so URLs repeat in order. instantiateItem
 * inflates a page, loads its image plainly or rounded according to style, wires a click that
 * reports the wrapped index to listener, and adds the page to the container. destroyItem removes
 * that same view, and isViewFromObject matches by identity because the view is the page key.
 */
package com.miremex.advertise.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image.ProxyImageLoader
import com.sd.modules.common.R

class BannerPagerAdapter(
    var images: List<String>,
    val context: Context?
) : PagerAdapter() {
    var listener: OnBannerClickListener? = null
    // -1 loads the plain image, any other value goes to the rounded loader
    var style = -1
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.banner_img_layout, container, false)
        val img = view.findViewById<View>(R.id.img) as ImageView
        if (images.isNotEmpty()) {
            // Wraps the pager position onto the list; with 3 images, position 7 shows index 1.
            val imgUrl = images[position % images.size]
            if (style == -1) {
                ProxyImageLoader.INSTANCE.loadImage(img, imgUrl)
            } else {
                ProxyImageLoader.INSTANCE.loadRounded(img, imgUrl, style)
            }
        } else {
            // With no images the page stays in the pager but is hidden.
            view.visibility = View.GONE
        }
        img.setOnClickListener {
            if (listener != null) {
                listener!!.onPageClick(position % images.size)
            }
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        // Fixed count makes the pager treat the banner as practically endless, independent of
        // images.size.
        return 500000
    }

    interface OnBannerClickListener {
        fun onPageClick(position: Int)
    }
}
