package com.vellafen.module.tx

/** The clean list's category titles: files (type 1), media (type 4) and the rest. */
class CategoryTitles(val fileTitle: String, val mediaTitle: String, val otherTitle: String)
