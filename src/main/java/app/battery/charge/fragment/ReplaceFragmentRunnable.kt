/*
 * When run, it replaces the lock-screen activity's whole content area with a new
 * EmptyScreenFragment, tagged with a decoded string. As a Runnable it can be posted to run later
 * rather than inline.
 */
package app.battery.charge.fragment

import app.ads.network.AnimRes
import app.news.emptyscreen.EmptyScreenFragment
import app.util.codec.string.internal.StringDecoder
import app.lock.LockScreenActivity

class ReplaceFragmentRunnable(@JvmField val activity: LockScreenActivity) : Runnable {
    override fun run() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Animations must be set before replace, because they apply only to operations added after
        // them.
        transaction.setCustomAnimations(
            AnimRes.fragment_replace_in_anim,
            AnimRes.fragment_replace_out_anim,
        )
        transaction.replace(
            android.R.id.content,
            EmptyScreenFragment(),
            StringDecoder.decode(byteArrayOf(), 245),
        )
        transaction.commit()
    }
}
