package com.tz.gg.zz.adsmodule

import androidx.core.content.FileProvider as rMKj


class AdsFileProvider : rMKj() {
}
