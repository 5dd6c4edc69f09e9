package app.game.module.phrase.data

/** An answer choice of the idiom quiz, under the name PhraseFragment gives it. */
typealias PhraseItem = app.award.model.NamedItem
