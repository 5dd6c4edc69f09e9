package app.ui.award.settings

/** Puts the wallet value loaded from the settings into the wallet's balance. */
class BalanceCallback(private val api: AdLoaderApi) : (Float) -> Unit {
    override fun invoke(value: Float) {
        api.balanceData.setValue(value)
    }
}
