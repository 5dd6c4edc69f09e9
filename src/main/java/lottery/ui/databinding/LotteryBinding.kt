package lottery.ui.databinding

/** The lucky wheel page's binding under the name its red-packet listeners give it. */
typealias LotteryBinding = core.game.module.lottery.databinding.GameLotteryFragmentDialBinding
