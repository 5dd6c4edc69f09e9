/*
 * Shows the mine page as one RecyclerView list of the profile row, the header card and the menu
 * rows, held in the model's listData and redrawn whenever it changes. The menu comes from the
 * settings store or, when nothing is saved, from the names resource, and is kept in the model so a
 * WeChat login result rebuilds the list with a new profile row around the same menu.
 */
package app.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.feature.tools.action.JunkExecutor
import app.main.feature.tools.data.ActionRepository
import app.mine.R
import app.mine.model.ApkDetail
import app.mine.model.ApkInfo
import app.mine.model.PlaylistHeader
import app.mine.ui.apk.adapter.ApkAdapter
import app.mine.ui.apk.adapter.MineItemDetailAdapter
import app.mine.ui.apk.adapter.MineMenuAdapter
import app.ui.base.BaseRecyclerAdapter
import app.wechat.login.WeChatLogin
import com.mc.cpyr.wxsdk.WXManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 我的页面：资料行、头部卡片和菜单（类型 0-5）；菜单按上次存下的样子（含角标）显示，点击交给 [JunkExecutor]
 */
@Route(path = "/app/mine")
class MineFragment : Fragment() {

    lateinit var viewModel: JunkExecutor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mine_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val repository = ActionRepository()
        // The factory hands the model the same repository whose store is read below;
        // ViewModelProvider reuses an existing model for this fragment, so the factory runs only
        // the first time.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = JunkExecutor(repository) as T
        }).get(JunkExecutor::class.java)

        val adapter = MultiTypeAdapter()
        adapter.register(ApkInfo::class.java, MineItemDetailAdapter())
        adapter.register(PlaylistHeader::class.java, ApkAdapter())
        // Positions include the two rows above the menu, so the first menu row reaches the model
        // as position 2.
        adapter.register(ApkDetail::class.java, MineMenuAdapter().apply {
            clickListener = BaseRecyclerAdapter.OnItemClickListener { v, position, item -> viewModel.onItemClick(v.context, position, item) }
        })
        view.findViewById<RecyclerView>(R.id.mine_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // 资料行：点击用微信登录
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(child: View) {
                    // Position 0 is the profile row because both lists set here put it first; the
                    // listener is set on attach since rows are recycled.
                    if (getChildAdapterPosition(child) == 0) child.setOnClickListener { WeChatLogin.instance.login(requireActivity(), true) }
                }
                override fun onChildViewDetachedFromWindow(child: View) {}
            })
        }
        viewModel.listData.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // countData carries one adapter position to redraw, not a number of items.
        viewModel.countData.observe(viewLifecycleOwner) { adapter.notifyItemChanged(it) }

        val names = resources.getStringArray(R.array.mine_menu_names)
        // With nothing saved, each name's index becomes its type: a names array of two entries
        // gives ApkDetail(0, first) and ApkDetail(1, second).
        val menu = repository.dao.load()?.tracks ?: names.mapIndexed { type, name -> ApkDetail(type, name) }
        viewModel.pending = menu
        viewModel.listData.value = listOf<Any>(ApkInfo(1, "", ""), PlaylistHeader()) + menu
        WeChatLogin.instance.resultStore.observe(viewLifecycleOwner) { info ->
            val profile = ApkInfo(1, info.nickname.orEmpty(), "").apply { avatar = info.headImgUrl.orEmpty() }
            viewModel.listData.value = listOf<Any>(profile, PlaylistHeader()) + viewModel.pending.orEmpty()
        }
        // 已登录：取回资料
        if (WXManager(requireActivity(), requireActivity()).loggedIn) WeChatLogin.instance.login(requireActivity(), false)
    }
}
