/*
 * Ad source platforms, plus an UNKNOWN value.
 */
package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告来源平台
 */
enum class AdSource {
    GDT,
    HEAD_LINE,
    KUAISHOU,
    TOPON,
    BAIDU,
    SIGMOB,
    MTG,
    UNKNOWN
}
