/*
 * Each emission from the observed list re-reads the fragment's binding and gives both buttons the
 * same state. The primary and secondary buttons are therefore always enabled or disabled together.
 * Only emptiness matters, never the list's contents or size.
 */
package app.cylelor.ui

import androidx.lifecycle.Observer

/**
 * LiveData 观察者，根据列表是否为空切换两个按钮的可点击状态与透明度。
 *
 * @param owner 关联的 DocumentCleanFragment 实例，用于访问视图绑定
 */
class ButtonStateObserver(
    private val owner: DocumentCleanFragment
) : Observer<List<*>> {
    /**
     * 列表为空时禁用两个按钮并设为半透明（alpha 0.5f），否则启用并恢复不透明（alpha 1.0f）。
     */
    override fun onChanged(value: List<*>) {
        if (value.isEmpty()) {
            owner.binding.primaryButton.isClickable = false
            owner.binding.primaryButton.alpha = 0.5f
            owner.binding.secondaryButton.isClickable = false
            owner.binding.secondaryButton.alpha = 0.5f
        } else {
            owner.binding.primaryButton.isClickable = true
            owner.binding.primaryButton.alpha = 1f
            owner.binding.secondaryButton.isClickable = true
            owner.binding.secondaryButton.alpha = 1f
        }
    }
}
