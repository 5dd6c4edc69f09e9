/*
 * Ad lifecycle statuses. Callers branch on ordinals, so new constants go at the end to keep LOADED
 * at 2 through ERROR at 7; reordering would change what callers see.
 */
package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告状态，调用方按序号分支：2 加载完成，3 展示，4 点击，5 奖励，6 关闭，7 出错。
 */
enum class AdStatus {
    NORMAL,
    LOADING,
    LOADED,
    SHOWED,
    CLICKED,
    REWARD,
    CLOSE,
    ERROR,
    SHOW_FAIL,
    NO_FILL,
    LOAD_END,
    FILTERED;

    /**
     * Aliases are the same enum objects, not new constants, so CLOSED == CLOSE and adding an alias
     * changes no ordinal.
     */
    companion object {
        @JvmField val NONE = NORMAL
        @JvmField val REQUESTED = LOADING
        @JvmField val AD_LOADED = LOADED
        @JvmField val LOAD_SUCCESS = LOADED
        @JvmField val RENDERED = LOADED
        @JvmField val SHOW_SUCCESS = SHOWED
        @JvmField val DISPLAYED = SHOWED
        @JvmField val CLICK = CLICKED
        @JvmField val AD_CALL_BACK_COMPLETE = REWARD
        @JvmField val CLOSED = CLOSE
        @JvmField val AD_CLOSED = CLOSE
        @JvmField val FAILED = ERROR
        @JvmField val AD_CALL_BACK_ERROR = ERROR
        @JvmField val SHOWED_FAIL = SHOW_FAIL
        @JvmField val AD_SHOW_FAILED = SHOW_FAIL
    }
}
