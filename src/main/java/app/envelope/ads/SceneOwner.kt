/*
 * Lets a step reach the EnvelopeActivity it runs on through one read-only property.
 */
package app.envelope.ads

import app.envelope.EnvelopeActivity

/** 场景页上的一步：它所在的场景页 */
interface SceneOwner {
    val scenesActivity: EnvelopeActivity
}
