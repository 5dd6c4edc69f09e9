package app.news.common.base.list

import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.list.BindingFragment

/**
 * 列表页的 BindingFragment，不带类型参数
 */
typealias BaseListFragment = BindingFragment<ViewDataBinding, ApiViewModel>
