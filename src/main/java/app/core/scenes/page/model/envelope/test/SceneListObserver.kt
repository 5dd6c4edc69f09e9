package app.core.scenes.page.model.envelope.test

import androidx.lifecycle.Observer
import app.cache.model.SceneGroup
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

/** Shows the running task group's name under the envelope test page's title. */
class SceneListObserver(private val fragment: EnvelopeTestFragment) : Observer<SceneGroup> {
    override fun onChanged(group: SceneGroup?) {
        group ?: return
        fragment.mBinding.layoutTop.tvSub.text = group.groupName
    }
}
