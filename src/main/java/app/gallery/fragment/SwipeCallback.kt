/*
 * Drives a card-like swipe gesture for RecyclerView items: rows can be flung up, left or right but
 * never dragged to reorder. While the finger moves, onChildDraw translates, rotates and shrinks
 * the row itself. Once a swipe completes, onSwiped undoes those transforms, calls onClear and then
 * reports the adapter position.
 */
package app.gallery.fragment

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.abs

class SwipeCallback(
        val onSwiped:(Int)->Unit,
        val onClear:()->Unit
):ItemTouchHelper.Callback(){
    override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
    ):Int{
        // Precomputed flags: swipe UP, LEFT and RIGHT, plus UP in the idle byte; no drag
        return 3329
    }
    override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            dX:Float,
            dY:Float,
            actionState:Int,
            isCurrentlyActive:Boolean
    ){
        // Rotation and scale use only |dY|, so moving up or down tilts the same way; a dY of -240
        // gives 10 degrees.
        val ydis = abs(dY)
        viewHolder.itemView.apply {
            translationX = dX
            translationY = dY
            rotation     = ydis/24
            // Scale shrinks from 1 toward 0.5, so |dY| 200 gives 0.8; at 500 or more it keeps its
            // last value.
            if(ydis<500) {
                val scale= (1000-ydis)/1000
                scaleX=scale
                scaleY=scale
            }
        }
    }


    override fun getSwipeThreshold(viewHolder: ViewHolder):Float{
        return 0.2f
    }
    override fun onSwiped(viewHolder:ViewHolder,direction:Int){
        viewHolder.itemView.apply {
            rotation     = 0f
            scaleX       = 1f
            scaleY       = 1f
            translationX = 0f
            translationY = 0f
        }
        onClear()
        onSwiped.invoke(viewHolder.adapterPosition)
    }
    override fun interpolateOutOfBoundsScroll(
            recyclerView: RecyclerView,
            viewSize: Int,
            viewSizeOutOfBounds: Int,
            totalSize: Int,
            msSinceStartScroll:Long
    ):Int{
        return 0
    }
    override fun onMove(
            recyclerView: RecyclerView,
            current: ViewHolder,
            target: ViewHolder,
    ):Boolean{
        return false
    }
}
