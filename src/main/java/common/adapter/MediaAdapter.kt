package common.adapter

/** The home lists' adapter. */
typealias MediaAdapter = com.drakeet.multitype.MultiTypeAdapter
