package mirorio.fragment.internal

import android.content.Context
import app.game.core.mirorio.databinding.FragmentMirorioBinding
import app.report.EventReporter
import com.airbnb.lottie.LottieComposition
import java.util.Objects

class ResetMirorioLambda(val host: ResetMirorioHost) : (LottieComposition) -> Unit {
    override fun invoke(p1: LottieComposition) {
        p1.run {
            EventReporter.report(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 56))
            val context: Context = host.fragment.requireContext()
            o0oooO0o.oO00ooOo.oO0ooO0o.ooOoO0o0.oO0ooO0o_4.clear()
            o0oooO0o.oO00ooOo.oO0ooO0o.o0O0oO.o0oooO0o_2.OOOO0O0.oO0ooO0o.o00o0oOO(-1)
            o0oooO0o.oO00ooOo.oO0ooO0o.o00o0oOO.OOOO0O0(context).OOOO0O0().run {
                if (exists()) {
                    if (listFiles()?.isEmpty() == false) {
                        listFiles()?.forEach {
                            it.delete()
                        }
                    }
                    delete()
                }
            }
            Objects.requireNonNull(host.fragment.viewModel)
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
                composition = p1
                oOoOO0oo()
            }
        }
    }
}
