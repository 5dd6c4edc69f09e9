package mirorio.fragment.internal

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** What the scratch card's wallet observer updates: its page. */
interface WalletBalanceHost {
    val fragment: MirorioFragment
}
