package app.news.lockscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.media.track.ResultCallback
import app.news.common.host.TabItem
import app.news.manager.NewsCacheManager
import app.feed.listing.ContainerFragment
import com.baidu.mobads.sdk.api.AppActivity

/**
 * [NewsFragmentProvider] 是锁屏新闻片段工厂。
 *
 * 实现 [TabItem.FragmentFactory] 接口，提供 [checkReady] 检查预加载状态，
 * 以及 [createFragment] 创建锁屏内容片段。此处创建 [ContainerFragment]，并将传入的位置与标签写入其参数。
 */
class NewsFragmentProvider : TabItem.FragmentFactory {

    init {
        // 調用 AppActivity 靜態方法，允許上層應用在鎖屏上顯示內容(界面)
        AppActivity.canLpShowWhenLocked(true)
    }

    /**
     * [checkReady] 通过 [NewsCacheManager] 判断内容是否已完成加载
     *
     * @param callback 异步回调，携带当前预加载是否已完成；交由 [NewsCacheManager.load] 处理
     */
    override fun checkReady(callback: ResultCallback<Boolean>) {
        NewsCacheManager.get().load(callback)
    }

    /**
     * [createFragment] 创建用于显示新闻内容的锁屏容器片段
     *
     * @param position 锁屏位置标识，作为 [ContainerFragment] 的 position 透传 [ContainerFragment#arguments]
     * @param tag 锁屏标签，作为 [ContainerFragment] 的 tag 透传 [ContainerFragment#arguments]
     * @return 构造好的 [ContainerFragment] 实例
     */
    override fun createFragment(position: Int, tag: String): Fragment {
        val bundle = Bundle()
        bundle.putInt(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 48), position)
        bundle.putString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 219), tag)
        val fragment: Fragment = ContainerFragment()
        fragment.arguments = bundle
        return fragment
    }

}
