/*
 * Shows a bottom-anchored dialog where a three-step seek bar picks the text scale. When the view
 * is created, it reports an event, gives the seek bar and the single-click button listeners that
 * hold this fragment, moves the bar to the manager's saved position, and writes the current time
 * to MMKV. applyTextScale turns a step into a scale and pushes it to the manager's scale holder.
 * binding is set only in inflateBinding, so that must run before onViewCreated, or reading the
 * lateinit field throws.
 */
package app.dialog.ui.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.codec.StringDecoder
import app.codec.text.TextDecoder
import app.common.click.ClickUtils
import app.dazibao.data.DazibaoPrefs
import app.dazibao.databinding.DazibaoDialogChooseTextScaleBinding
import app.report.EventReporter
import app.textscale.TextScaleManager
import app.core.internal.common.dialog.BaseDialogFragment
import app.ui.config.DialogConfig

class TextScaleDialogFragment : BaseDialogFragment() {

    lateinit var binding: DazibaoDialogChooseTextScaleBinding

    override fun getContentLayout(): Int {
        return DialogConfig.defaultContentLayout()
    }

    // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
    override fun getGravity(): Int {
        // Gravity.BOTTOM (80) OR Gravity.CENTER_HORIZONTAL (1) gives 81.
        return 81
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventReporter.report(TextDecoder.decode(byteArrayOf(), 226))
        binding.seekBar.setOnSeekBarChangeListener(TextScaleSeekBarListener(this))
        // three scale steps: 0..2
        binding.seekBar.max = 2
        // SeekBar clamps progress to 0..max, so a saved position above 2 would show as 2.
        binding.seekBar.progress = TextScaleManager.getInstance().getScalePosition()
        val button = binding.button
        ClickUtils.setSingleClickListener(button, TextScaleButtonListener(this))
        val prefs = DazibaoPrefs.getInstance()
        val currentTimeMillis = System.currentTimeMillis()
        // MMKV's encode with a Long stores the timestamp in milliseconds.
        prefs.mmkv.encode(TextDecoder.decode(byteArrayOf(), 64), currentTimeMillis)
    }

    /**
     * 应用文字缩放
     */
    fun applyTextScale(position: Int) {
        val manager = TextScaleManager.getInstance()
        val scale = manager.getScale(position)
        // position is the seek bar step, 0 to 2.
        manager.scaleHolder.update(scale)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DazibaoDialogChooseTextScaleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 167))
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 89)
        }
    }
}
