/*
 * Plays a newly loaded Lottie composition on the fragment's animation view. Before playing, it
 * reports an event, clears Lottie's caches, checks that the view model exists and picks a random
 * image asset folder; it then sets the composition and starts it.
 */
package mirorio.fragment.internal

import android.content.Context
import app.game.core.mirorio.databinding.FragmentMirorioBinding
import app.report.EventReporter
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import java.util.Objects

class ResetMirorioLambda(val host: ResetMirorioHost) : (LottieComposition) -> Unit {
    override fun invoke(p1: LottieComposition) {
        p1.run {
            EventReporter.report(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 56))
            val context: Context = host.fragment.requireContext()
            // Lottie's own cache clear (its task cache, composition cache and network cache files, which it keeps private)
            LottieCompositionFactory.clearCache(context)
            // If the view model is null, this throws NullPointerException before any view is
            // touched.
            Objects.requireNonNull(host.fragment.viewModel)
            // The range is inclusive, so there are six possible values; index 5 matches no branch
            // below and leaves imageAssetsFolder at its previous value.
            val randomIndex: Int = (0..5).random()
            (host.fragment.bindingHolder as FragmentMirorioBinding).binding.lottieView.run {
                when (randomIndex) {
                    0 -> {
                        imageAssetsFolder = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 197)
                    }
                    1 -> {
                        imageAssetsFolder = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 190)
                    }
                    2 -> {
                        imageAssetsFolder = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 16)
                    }
                    3 -> {
                        imageAssetsFolder = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 191)
                    }
                    4 -> {
                        imageAssetsFolder = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 253)
                    }
                }
                // The folder is assigned first, so it is already in place when the composition is
                // attached and playback starts.
                setComposition(p1)
                playAnimation()
            }
        }
    }
}
