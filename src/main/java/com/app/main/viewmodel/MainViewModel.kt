package com.app.main.viewmodel

import app.ui.base.binding.BaseViewModel

/**
 * 主页的 ViewModel
 */
class MainViewModel : BaseViewModel()
