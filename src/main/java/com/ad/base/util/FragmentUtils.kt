/*
 * Gives FragmentTransactor a second name in this package; both names denote the same class.
 */
package com.ad.base.util

typealias FragmentUtils = app.storage.util.FragmentTransactor
