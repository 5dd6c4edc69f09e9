package app.game.core.common.support

/** The game pages' guide overlay: a Lottie guide placed over an anchor view (the app's GuideLottieHelper). */
typealias ViewAnchorHelper = app.guide.overlay.GuideLottieHelper
