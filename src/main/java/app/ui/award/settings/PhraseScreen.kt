package app.ui.award.settings

/** The wallet's reward ladder: the higher the balance, the smaller the range (in thousandths) a reward is drawn from; a reward video doubles it. */
class PhraseScreen : Ladder {
    private val items = listOf(3000..5000, 1000..3000, 300..1000, 50..300, 10..50)
    private val steps = floatArrayOf(10f, 30f, 60f, 80f)

    override fun indexFor(b: Float) = steps.count { b >= it }

    override fun multiplierFor(b: Float) = 2

    override fun getItems() = items
}
