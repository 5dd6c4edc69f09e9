/*
 * A LinearLayout that writes a log line for each basic touch action and consumes down, move, up,
 * cancel and outside events itself. Every other action goes to the default View handling. Because
 * ACTION_DOWN returns true, this view receives the rest of that gesture.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o
import oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0

class TouchLayout : LinearLayout {

    /**
     * Only the constructor taking an AttributeSet exists, so the view can be inflated from XML but
     * not created in code with only a Context.
     */
    constructor(context: Context?, attributeSet: AttributeSet) : super(context, attributeSet) {

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event yields a null action, which matches no case and falls through to super.
        return when (event?.action) {
            (MotionEvent.ACTION_DOWN) -> {
                // Returning true here claims the gesture. Without it, move and up events would not
                // be delivered to this view when no child consumes the down.
                Log.d(oOo0o0O0(byteArrayOf(7,16,-6,1,-36,-10,-75,-41,10,60,102,32,-35,57,123,-70,-55,-26,-45,-108,114,-22,10,107,-54,110,-38,-16,-48,-7,88,-61,103), 155), oOo0o0O0(byteArrayOf(-28,-33,111,-17,-120,4,-118,41,25,-43,80,-22,-73,41,15,-31,-93,94,81,-82,55,81,43,-28,94,95,-68,59,10,51,-91,-86,-114,67,91,24,-30,39,-35,-3,-110,-11,19,-29,-108,-76,-21,-95,15,100,95,112,-87,109), 44))
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // The event!! cannot throw here, because a null event never matches ACTION_MOVE.
                // The logged x and y are relative to this view.
                Log.d(oOo0o0O0(byteArrayOf(41,69,-69,-39,31,19,19,-12,-6,-126,108,-49,77,-42,-63,116,22,-70,-69,59,-24,-83,-2,-27,-83,-67,-82,84,-53), 113), oO0ooO0o(byteArrayOf(13,-88,-41,16,-50,113,47,102,-94,66,-44,-22,53,-93,-38,105,81,11,-30,-116,27,55,-23,-35,-36,1,2,-21,-11,-60,-92,-90,60,63,1,16,-16), 110) + event!!.x + oOo0o0O0(byteArrayOf(), 222) + event.y)
                true
            }
            MotionEvent.ACTION_UP -> {
                Log.d(oO0ooO0o(byteArrayOf(105,62,-62,-117,17,-50,-60,-111,-88,42,-48,118,-72,103,-125,-10,121,-53,-114,18,102,-69,-64,11,123,11,-16,60,14,115,-84,-15,3), 187), oO0ooO0o(byteArrayOf(-112,-110,90,-19,-52,60,-40,-5,17,-48,-7,66,117,17,-115,37,-123,-70,-104,-110,117,10,-77,-77,-6,-85,-70,102,61,-46,-116,20,1), 142))
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(oOo0o0O0(byteArrayOf(-95,102,-16,-53,105,-11,-60,-53,-19,-10,-26,-60,79,60,-95,-80,-43,32,-81,57,-96,18,87,51,-32,-6), 54), oOo0o0O0(byteArrayOf(-49,19,-116,19,14,6,36,-1,-16,-123,-91,90), 169))
                true
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(oO0ooO0o(byteArrayOf(126,67,82,19,117,-94,15,-13,81,77,38,16,109,111,113,125,25,-9,-31,90,-65,34,-113,48,48,89,-13,127,4), 234), oO0ooO0o(byteArrayOf(93,-82,118,23,25,-43,97,-123,-12,-53,-98,119), 196))
                true
            }
            else -> {
                // Actions such as multi-touch pointer events are left to the standard View
                // handling.
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * 在View上调用此方法来阻止事件传播到父布局
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // This only forwards to LinearLayout, so a child's call still stops ancestors from
        // intercepting, exactly as in a plain LinearLayout.
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
