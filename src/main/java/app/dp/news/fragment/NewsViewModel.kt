package app.dp.news.fragment

import com.bytedance.sdk.dp.DPWidgetNewsParams
import app.base.ApiViewModel

class NewsViewModel : ApiViewModel() {

    val listener = NewsListener()

    fun buildParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        params.listener(listener)
        return params
    }

}
