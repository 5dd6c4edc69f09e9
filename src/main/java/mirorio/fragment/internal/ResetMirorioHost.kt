package mirorio.fragment.internal

/** What the scratch card's animation reset works on: its page (as for the wallet observer). */
typealias ResetMirorioHost = WalletBalanceHost
