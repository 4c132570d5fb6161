/*
 * Supplies a custom emoticon tab whose pager is a five-column grid of server-provided images, led
 * by an "add" cell. Selecting the tab or calling refreshList runs initList, which fetches the list
 * off the main thread. It then refills the shared mList and notifies the adapter on the main
 * thread. The adapter holds that same mList instance, so the list is changed in place and never
 * reassigned. Tapping the first cell opens EmoticonActivity, and tapping any other cell passes its
 * URL to the click listener.
 */
package cn.rongcloud.im.im.module

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ItemCustomTabBinding
import cn.rongcloud.im.net.executeResponse
import cn.rongcloud.im.server.response.EmoticonListResponse
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.ui.activity.EmoticonActivity
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import io.rong.imageloader.core.ImageLoader
import io.rong.imkit.emoticon.IEmojiItemClickListener
import io.rong.imkit.emoticon.IEmoticonTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomEmojiTab : IEmoticonTab {

    lateinit var mAdapter: BaseBindingAdapter<EmoticonListResponse, ItemCustomTabBinding>
    val api = AppTask()
    /**
     * Shared by reference with the adapter; after each successful load, index 0 holds an empty
     * placeholder entry.
     */
    var mList: ArrayList<EmoticonListResponse> = ArrayList()
    lateinit var rv: RecyclerView
    /**
     * When null, taps on cells other than the first do nothing.
     */
    private var mOnItemClickListener: IEmojiItemClickListener? = null

    fun setOnItemClickListener(clickListener: IEmojiItemClickListener) {
        mOnItemClickListener = clickListener
    }

    fun refreshList() {
        initList()
    }

    override fun obtainTabDrawable(context: Context): Drawable {
        return context.resources.getDrawable(R.drawable.ic_custom_tab)
    }

    override fun obtainTabPager(context: Context): View {
        NLog.e("sk", "obtainTabPager")
        val v = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, null)
        rv = v.findViewById<RecyclerView>(R.id.rv_custom)!!
        // Five spans per row, scrolling vertically.
        rv.layoutManager = StaggeredGridLayoutManager(5, RecyclerView.VERTICAL)
        mAdapter =
            object : BaseBindingAdapter<EmoticonListResponse, ItemCustomTabBinding>(
                context,
                mList,
                R.layout.item_custom_tab
            ) {
                override fun onBindViewHolder(
                    holder: BaseBindingVH<ItemCustomTabBinding>,
                    position: Int
                ) {
                    super.onBindViewHolder(holder, position)
                    val binding = holder.binding
                    // Reads mList directly, which is valid because the adapter was built on the
                    // same list.
                    val item = mList[position]
                    ImageLoader.getInstance().displayImage(item.url, binding.iv, App.getOptions())
                    // The first entry is the "add emoticon" button
                    if (position==0){
                        binding.iv.setImageResource(R.drawable.ic_custom_add)
                    }
                    binding.iv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The position is captured when the cell is bound;
                            // notifyDataSetChanged rebinds the cells, so their listeners are
                            // replaced after a reload.
                            if (position==0){
                                context.startActivity(Intent(context, EmoticonActivity::class.java))
                            }else{
                                mOnItemClickListener?.onEmojiClick(item.url)
                            }
                        }

                    })
                }
            }
        rv.adapter = mAdapter
        return v
    }

    override fun onTableSelected(position: Int) {
        NLog.e("sk", "onTableSelected")
        initList()

    }

    fun initList() {
        GlobalScope.launch {
            // The request runs off the main thread; the result is applied on Main because the list
            // and adapter are touched by the UI.
            val emoticonList = api.getEmoticonList()
            withContext(Dispatchers.Main) {
                executeResponse(emoticonList.code, {
                    // If data is null, the current list is left unchanged.
                    emoticonList.data?.apply {
                        mList.clear()
                        // This blank entry becomes the add cell, so a response with 3 emoticons
                        // yields 4 cells.
                        mList.add(EmoticonListResponse())
                        mList.addAll(this)
                        mAdapter.notifyDataSetChanged()
                    }
                }, { })
            }
        }
    }
}
