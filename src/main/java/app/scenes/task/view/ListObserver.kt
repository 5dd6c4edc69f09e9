/*
 * Replaces the fragment's media list with each observed list and redraws all of it, first
 * attaching mediaAdapter to the recycler view whenever HashUtils.adapterOf returns null.
 */
package app.scenes.task.view

import androidx.lifecycle.Observer
import app.ui.binding.layout.TaskBinding
import app.util.view.support.HashUtils

class ListObserver<T>(private val fragment: SceneTaskFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val list = value as List<Any>
        val binding = fragment.binding as TaskBinding
        if (HashUtils.adapterOf(byteArrayOf(), 73, binding.recyclerView) == null) {
            binding.recyclerView.adapter = fragment.mediaAdapter
        }
        fragment.mediaAdapter.items = list
        fragment.mediaAdapter.notifyDataSetChanged()
    }
}
