/*
 * Supplies news widget parameters through DPWidgetNewsParams.obtain() with no fields set.
 */
package app.dp.news.fragment

import app.base.ApiViewModel
import com.bytedance.sdk.dp.DPWidgetNewsParams

/** 头条新闻页的 ViewModel：新闻组件的参数 */
class NewsViewModel : ApiViewModel() {
    fun buildParams(): DPWidgetNewsParams = DPWidgetNewsParams.obtain()
}
