/*
 * Shows a game's media in two linked horizontal lists: a paging list of large items and a
 * thumbnail strip. Both lists are filled from one mediaList that is built from the GameDetail
 * taken from the host activity in onCreate. If the game has a video, it is placed first, ahead of
 * the images. Selecting a thumbnail scrolls the large list and opens a photo viewer. Scrolling the
 * large list moves the thumbnail selection to match. If detail is null, nothing is filled and
 * thumbnail clicks do nothing.
 */
package com.sd.modules.game.ui.game_detail

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sd.modules.common.base.BaseEmptyFragment
import com.sd.modules.game.R

import app.ui.gamedetail.GameDetailItem
import app.proto.GameDetail

class GameDetailFragment : BaseEmptyFragment() {
    private val itemAdapter by lazy { GameDetailItemAdapter() }
    private val imgAdapter by lazy { GameDetailImgAdapter() }
    /**
     * Rebuilt from the game's images on each thumbnail click and passed to the photo viewer route.
     */
    private val photoPaths = arrayListOf<String>()
    private val mediaList = arrayListOf<GameDetailItem>()
    /**
     * Set only in onCreate from GameDetailActivity, so setView must run after onCreate to see it.
     */
    private var detail: GameDetail? = null

    override fun getContentViewId(): Int = R.layout.game_fragment_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as GameDetailActivity?)?.vGameDetail?.let { detail = it }
    }

    override fun findView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setListener() {
        // The thumbnail position is also used as the position in the large list, because both
        // adapters receive the same mediaList.
        imgAdapter.setOnItemClickListener { adapter, view, position ->

            if (imgAdapter.defSelect != position) {
                imgAdapter.notifyDataSetChanged()
            }
            imgAdapter.defSelect = position

            requireView().findViewById<RecyclerView>(R.id.vGameDetailRv).scrollToPosition(position)

            if (mediaList.size > 0) {
                // With images [a, b] and a video v, mediaList is [v, a, b]. Clicking position 2
                // picks b, so curPos becomes 1. Clicking the video leaves curPos at 0, because v
                // is not among the images.
                val entity = mediaList[imgAdapter.defSelect]

                detail?.let { info ->
                    val urlList = info.images
                    photoPaths.clear()
                    var curPos = 0
                    for (i in urlList.indices) {
                        photoPaths.add(urlList[i])
                        if (entity.name == urlList[i]) {
                            curPos = i
                        }
                    }
                    ARouter.getInstance().build("/user/detail/photo")
                        .withStringArrayList("PHOTO", photoPaths)
                        .withInt("CUR_POS", curPos)
                        .greenChannel()
                        .navigation()
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.vGameDetailRv).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // This runs on every scroll state change, not just when scrolling stops. Once the snap
            // helper settles on a page, the first visible item is that page, and the thumbnail
            // strip follows it.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                imgAdapter.setDefSelect(firstVisible)
                view?.findViewById<RecyclerView>(R.id.vGameDetailRcyImg)?.scrollToPosition(firstVisible)
            }
        })

        // The snap helper makes the large list stop on exactly one item per swipe.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.vGameDetailRv))
    }

    override fun setView() {
        detail?.let { info ->
            val rv = requireView().findViewById<RecyclerView>(R.id.vGameDetailRv)
            // A type of 1 hides the large list completely, leaving only the thumbnails.
            rv.visibility = if (info.imageOrientType == 1) View.GONE else View.VISIBLE

            requireView().findViewById<RecyclerView>(R.id.vGameDetailRcyImg)?.apply {
                layoutManager = LinearLayoutManager(this@GameDetailFragment.context, RecyclerView.HORIZONTAL, false)
                adapter = imgAdapter
            }

            requireView().findViewById<RecyclerView>(R.id.vGameDetailRv)?.apply {
                layoutManager = LinearLayoutManager(this@GameDetailFragment.context, RecyclerView.HORIZONTAL, false)
                adapter = itemAdapter
            }

            mediaList.clear()

            var imageOrientType = info.imageOrientType
            // A type of 0 is treated as 2 when the items are built, but the visibility check above
            // still uses the raw value.
            if (imageOrientType == 0) imageOrientType = 2

            val images = info.images
            for (string in images) {
                val item = GameDetailItem(imageOrientType)
                item.name = string

                // set for any url that is not an image file
                item.checked = !(string.endsWith(".png") || string.endsWith(".jpeg") || string.endsWith(
                    ".jpg"
                ) || string.endsWith(".jfif") || string.endsWith(".pjpeg"))
                mediaList.add(item)
            }

            val videoUrl = info.video
            if (videoUrl.isNotEmpty()) {
                val videoCover = info.videoCover

                val item = GameDetailItem(imageOrientType)
                item.name = videoUrl

                item.checked = !(videoUrl.endsWith(".png") || videoUrl.endsWith(".jpeg") || videoUrl.endsWith(
                    ".jpg"
                ) || videoUrl.endsWith(".jfif") || videoUrl.endsWith(".pjpeg"))
                if (videoCover != null) {
                    item.desc = videoCover
                }
                // Inserting at index 0 shifts every image position by one, so list positions no
                // longer equal indexes into info.images.
                mediaList.add(0, item)
            }

            // The selection is reset to the first item, which is the video whenever one exists.
            imgAdapter.defSelect = 0
            imgAdapter.setList(mediaList)
            itemAdapter.setList(mediaList)

            info.bgColor?.let {
                if (it.isNotEmpty()) {
                    // The bgColor string must be a format that Color.parseColor accepts, such as
                    // "#RRGGBB".
                    requireView().findViewById<ConstraintLayout>(R.id.vGameDetailLayout).setBackgroundColor(Color.parseColor(info.bgColor))
                }
            }
        }
    }
}
