package app.game.module.phrase.databinding

/** The quiz page's binding under the name PhraseFragment gives it; the phrase mapper builds it. */
typealias PhraseBinding = core.game.module.phrase.databinding.GamePhraseFragmentPhraseBinding
