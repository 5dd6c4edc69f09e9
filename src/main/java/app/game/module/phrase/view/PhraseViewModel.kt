/*
 * Owns the quiz's LiveData and runs its coroutines in viewModelScope. On creation it loads the
 * phrase data. submitAnswer then either advances and saves progress and asks for the next board,
 * or posts the cleared cell and opens the award dialog as a PIECE award. Both paths end by setting
 * isProcessing to false.
 */
package app.game.module.phrase.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.transition.ToastHelper
import app.animation.transition.showToast
import app.award.dialog2.AwardDialogPresenter
import app.award.dialog2.PhraseRepository
import app.award.model.AwardConfig
import app.award.model.AwardPair
import app.award.model.LabeledEntry
import app.game.module.phrase.data.PhraseItem
import app.phrase.observers.loadPhrase
import app.phrase.observers.loadPhraseData
import app.ui.award.settings.AdLoaderApi
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The idiom quiz: [phraseCount] is the board (a 4x4 grid with one blank and the answer choices), [balance] today's
 * progress. A right answer counts, flies coins to the wallet ([state] 1) and brings the next board; a wrong one
 * clears the blank and shows the wrong-answer tips. The reward dialog's gold flies from the reward button ([state] 2).
 */
class PhraseViewModel : ViewModel(), CoroutineScope {
    /**
     * Delegating to viewModelScope means launch calls on this object are cancelled when the view
     * model is cleared.
     */
    override val coroutineContext get() = viewModelScope.coroutineContext

    val repository = PhraseRepository()
    val phraseCount = MutableLiveData<AwardConfig>()
    val balance = MutableLiveData<AwardPair>()
    val notifyFlow = MutableLiveData<LabeledEntry>()
    val state = MutableLiveData<Int>()
    val screen = MutableLiveData<String>()
    /**
     * pendingResult and liveValue return the same LiveData instances as phraseCount and balance.
     */
    val pendingResult get() = phraseCount
    val liveValue get() = balance
    var isProcessing = false
    var hasPendingAnswer = false
    /**
     * Every progress or award result adds that amount of gold and sets state to 2; onAwardResult
     * ignores its type arguments and reuses onProgress.
     */
    val awardDialog = AwardDialogPresenter().also {
        it.listener = object : AwardDialogPresenter.ProgressListener {
            override fun onProgress(progress: Float) {
                AdLoaderApi.instance.addGold(progress)
                state.value = 2
            }

            override fun onAwardResult(pointer: Float, applyType: Int, Othertype: GameAwardType) = onProgress(pointer)
        }
    }

    init {
        launch {
            // loadPhrase is called before loadPhraseData within the same coroutine.
            loadPhrase()
            loadPhraseData(this@PhraseViewModel)
        }
    }

    fun phraseRepository() = repository

    /**
     * The right choice is the item whose name equals the board's label; the result is null when
     * there is no board or no item matches.
     */
    fun getPhraseItem(): PhraseItem? = phraseCount.value?.let { board -> board.items.firstOrNull { it.name == board.label } }

    fun showTip(tip: String) = ToastHelper.showToast(tip)

    /**
     * balance changes only after saveProgress returns, so observers see a level once it has been
     * stored.
     */
    suspend fun saveLevel(level: AwardPair) {
        repository.phraseStore.saveProgress(level.first, level.second)
        balance.value = level
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread. On the wrong path, a board
     * labelled X with the choice named Y, or no board at all, clears cell.text, posts the cell to
     * notifyFlow and shows a 0 award.
     */
    suspend fun submitAnswer(cell: LabeledEntry, item: PhraseItem, activity: FragmentActivity) {
        val board = phraseCount.value
        if (board == null || item.name != board.label) {
            cell.text = null
            notifyFlow.value = cell
            awardDialog.awardType = GameAwardType.PIECE
            awardDialog.showAward(0f, activity)
            isProcessing = false
            return
        }
        // Right path: the choice is made visible and state becomes 1 before the progress advances.
        item.visible = true
        state.value = 1
        // Without a published balance, the stored progress is read. The same object is changed in
        // place, e.g. hours 3 becomes 4, and likewise count and index, before saving.
        val level = balance.value ?: repository.getPhrase()
        level.first.hours++
        level.record.count++
        level.second.index++
        saveLevel(level)
        // hasPendingAnswer is cleared before loadPhraseData asks for the next board.
        hasPendingAnswer = false
        loadPhraseData(this)
        isProcessing = false
    }
}
