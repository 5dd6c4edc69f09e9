package app.game.core.mirorio.databinding

/** The scratch card page's binding under the name its listeners give it. */
typealias FragmentMirorioBinding = shared.scratch.game.ui.binding.GameScratchFragmentBinding
