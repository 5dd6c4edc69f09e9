package app.camera.scene.model

import app.cache.model.RankedItem

/** A scene that carries a ranked list (the red-packet scene's measured apps): its landing header shows [styles]. */
interface StyledSceneGuide {
    var styles: List<RankedItem>

    /** The list as the envelope test page hands it over. */
    var envelopeList: List<RankedItem>
        get() = styles
        set(value) {
            styles = value
        }
}
