/*
 * Activity registered at the router path /lottery/main that injects its routed fields and colors
 * the status bar. On first creation only, it obtains a fragment through the router and adds it
 * over the window content.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.core.ui.page.activity.BaseActivity
import com.common.util.text.StringCodec
import com.module.lottery.R

@Route(path = "/lottery/main")
class LotteryMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this) // 注入Activity依赖
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_lottery_main) // 设置状态栏颜色
        // Returning here keeps a second copy of the fragment from being stacked on top of the
        // restored one.
        if (savedInstanceState != null) return // 重建时首页已由系统恢复

        // The cast throws if navigation yields null or anything other than a Fragment.
        val mainFragment: Fragment = ARouter.getInstance()
                .build(StringCodec.decode(byteArrayOf(), 135))
                .navigation() as Fragment

        val transaction = supportFragmentManager.beginTransaction()
        // 设置转场动画（淡入淡出）
        transaction.setTransition(4099)
        // 展示功能模块首页
        transaction.add(android.R.id.content, mainFragment, mainFragment::class.java.simpleName)
        // commit schedules the transaction, so the fragment is attached after onCreate returns,
        // not immediately.
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun initViews() {

    }
}
