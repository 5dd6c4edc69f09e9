package com.ad.base.ui.dialog.full

/** The full-screen ad dialog and its parameters. */
typealias FullAdDialog = app.ad.dialog.AdDialogFragment

typealias FullAdParams = app.ad.dialog.AdDialogFragment.DialogParams
