package com.vellafen.sceneslib.ui.zenroRex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.zenrorex.viewmodel.ZenroRexViewModel
import app.zenrorex.viewmodel.ZenroRexViewModelFactory

/** The grouped clean list: its groups and items live in [ZenroRexViewModel], which the list's listeners update. */
class ZenroRexFragment : Fragment() {

    val viewModel: ZenroRexViewModel by lazy {
        ViewModelProvider(this, ZenroRexViewModelFactory())[ZenroRexViewModel::class.java]
    }

    companion object {
        fun getViewModel(fragment: ZenroRexFragment): ZenroRexViewModel = fragment.viewModel
    }
}
