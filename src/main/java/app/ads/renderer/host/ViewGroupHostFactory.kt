@file:JvmName("ViewGroupHostFactory")

package app.ads.renderer.host

import android.view.ViewGroup

fun create(parent: ViewGroup) = ViewGroupHost(parent)
