package lib.observable

import kotlinx.coroutines.flow.MutableSharedFlow

// Keeps the last emitted value for new collectors
class BehaviorSubject<T> : MutableSharedFlow<T> by MutableSharedFlow(replay = 1)
