/*
 * Returns a new MainViewModel whatever class is requested; the cast is unchecked, so a request for
 * another type fails only where the result is used.
 */
package com.app.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 创建 [MainViewModel]
 */
class MainViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel() as T
}
