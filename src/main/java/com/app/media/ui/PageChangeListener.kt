package com.app.media.ui

import androidx.viewpager.widget.ViewPager
import com.vellafen.module.cyleLor.VideoCleanFragment

/** Page changes of the video clean page: nothing to do on them (as the document page) */
class PageChangeListener(val fragment: VideoCleanFragment) : ViewPager.SimpleOnPageChangeListener()
