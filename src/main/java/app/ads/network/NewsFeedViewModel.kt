/*
 * Loads a news list ten items per page from the repository and wraps each item in a SectionItem
 * keyed by its category. It publishes the list as a Resource through itemsSubject, which the init
 * block forwards into list. refresh, loadMore and onResume all go through load, which lets one
 * request run at a time.
 */
package app.ads.network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.base.data.model.state.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import presenter.FeedPresenter

/** The items of one news list, page by page from [repository]; [state] is true while a page loads. */
class NewsFeedViewModel(
    private val repository: AdRepository.AdApi,
    private val presenter: FeedPresenter,
    val config: ConfigEntry,
) : ViewModel() {

    val itemsSubject: BehaviorSubject<Resource<List<Any>>> = BehaviorSubject.create()
    val list = MutableLiveData<Resource<List<Any>>>()
    val state = MutableLiveData<Boolean>()

    /**
     * This is the last page that loaded. It only moves on success, so a failed loadMore asks for
     * the same page again.
     */
    private var page = 0
    private var pending: Disposable? = null
    private val disposables = CompositeDisposable()

    init {
        disposables.add(itemsSubject.subscribe(list::setValue))
    }

    /**
     * Without force, load's guard drops a refresh while a request runs. Force disposes that
     * request so page 0 can start.
     */
    fun refresh(force: Boolean = false) {
        if (force) pending?.dispose()
        load(0)
    }

    fun loadMore(isRefresh: Boolean) = if (isRefresh) refresh(true) else load(page + 1)

    /** Loads the first page when nothing has been loaded yet. */
    fun onResume() {
        if (itemsSubject.value == null) load(0)
    }

    private fun load(next: Int) {
        if (pending?.isDisposed == false) return
        state.value = true
        // Carries the items already shown, so the list stays filled while the next page loads.
        itemsSubject.onNext(Resource.Loading(itemsSubject.value?.data))
        pending = repository.fetchHistory(next, 10)
            .map { items -> items.map { SectionItem(it.category.orEmpty(), it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { state.value = false }
            .subscribe({ cards ->
                page = next
                // Page 0 replaces the list and any other page appends to it. For example, 20 shown
                // items plus 10 new ones gives 30.
                val shown = if (next == 0) emptyList() else itemsSubject.value?.data.orEmpty()
                itemsSubject.onNext(Resource.Success(shown + cards))
            }, { e ->
                presenter.showError()
                itemsSubject.onNext(Resource.Error(e.message.orEmpty(), itemsSubject.value?.data))
            })
        // Being in disposables lets onCleared cancel a request that is still running.
        disposables.add(pending!!)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
