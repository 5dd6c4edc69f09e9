package app.phrase.observers

/** The quiz's view model, screen and loading context under the names the observers give them. */
typealias PhraseViewModel = app.game.module.phrase.view.PhraseViewModel
typealias PhraseScreen = app.game.module.phrase.view.PhraseScreen
typealias AdRequestContext = app.game.module.phrase.view.PhraseViewModel
