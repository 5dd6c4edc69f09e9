package com.ad.sdk.core.api

/** The ad loader of the app and the host made from a view group that it loads into. */
typealias AdLoader = ad.loader.banner.AdManager

typealias AdContainer = app.ads.renderer.host.ViewGroupHostFactory
