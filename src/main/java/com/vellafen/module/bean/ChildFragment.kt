package com.vellafen.module.bean

/** Which clean page the media clean screen shows */
enum class ChildFragment {
    IMG, VIDEO, DOCUMENT
}
