package app.battery.charge.fragment

import app.ads.network.AnimRes
import app.news.emptyscreen.EmptyScreenFragment
import app.util.codec.string.internal.StringDecoder
import oooo0000.o0o0O0O0.o0OOoOo0.oO0ooO0o
import app.lock.LockScreenActivity

class ReplaceFragmentRunnable(@JvmField val activity: LockScreenActivity) : Runnable {
    override fun run() {
        val transaction = oO0ooO0o(activity.supportFragmentManager)
        transaction.oooo0000(
            AnimRes.fragment_replace_in_anim,
            AnimRes.fragment_replace_out_anim,
        )
        transaction.ooOO0O0(
            android.R.id.content,
            EmptyScreenFragment(),
            StringDecoder.decode(byteArrayOf(), 245),
        )
        transaction.oO00ooOo()
    }
}
