package app.award.dialog

import androidx.databinding.ViewDataBinding

/**
 * 不带类型参数的奖励对话框，binding 为 ViewDataBinding
 */
typealias UntypedBaseDialogFragment = BaseDialogFragment<ViewDataBinding>
