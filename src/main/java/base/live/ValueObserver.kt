package base.live

import androidx.lifecycle.Observer

/** An observer of a live value. */
interface ValueObserver<T> : Observer<T>
