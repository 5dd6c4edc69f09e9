/*
 * Internal ad statuses and their mapping to the public status type.
 */
package com.vellafen.apiimpl.ad.entity

/**
 * 广告加载/展示过程中的内部状态，可换算为对外的 [com.vellafen.api.biz.ad.entity.ad.AdStatus]。
 */
enum class AdStatus {
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    OPEN,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    ERROR,
    SHOW_FAILED,
    CLOSE;

    /**
     * Several internal statuses share one public status: LOAD_START and LOADING give LOADING, and
     * LOAD_FAILED and ERROR give ERROR; OPEN gives null, which AdSession leaves unreported.
     */
    fun toApiStatus(): com.vellafen.api.biz.ad.entity.ad.AdStatus? = when (this) {
        LOAD_START, LOADING -> com.vellafen.api.biz.ad.entity.ad.AdStatus.LOADING
        LOAD_SUCCESS -> com.vellafen.api.biz.ad.entity.ad.AdStatus.LOADED
        LOAD_FAILED, ERROR -> com.vellafen.api.biz.ad.entity.ad.AdStatus.ERROR
        LOAD_END -> com.vellafen.api.biz.ad.entity.ad.AdStatus.LOAD_END
        OPEN -> null
        SHOW_SUCCESS -> com.vellafen.api.biz.ad.entity.ad.AdStatus.SHOWED
        CLICK -> com.vellafen.api.biz.ad.entity.ad.AdStatus.CLICKED
        REWARD -> com.vellafen.api.biz.ad.entity.ad.AdStatus.REWARD
        SHOW_FAILED -> com.vellafen.api.biz.ad.entity.ad.AdStatus.SHOW_FAIL
        CLOSE -> com.vellafen.api.biz.ad.entity.ad.AdStatus.CLOSE
    }
}
