package com.tz.gg.zz.adsmodule

import at.izb.jo.rMKj

class AdsFileProvider : rMKj() {
}
