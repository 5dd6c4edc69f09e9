package lib.state

import androidx.lifecycle.LifecycleOwner

/** The lifecycle owner an animation is bound to. */
typealias AnimationHost = LifecycleOwner
