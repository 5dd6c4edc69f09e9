/*
 * TargetEvent that pairs its target with a VideoState value.
 */
package app.kits.tab.target.event

import com.tz.gg.thrid.kuaishou.VideoState

class VideoStateEvent(target: Any, val state: VideoState) : TargetEvent(target)
