package ad.listener

import ads.errors.load.model.AdLoadError
import com.vimedia.ad.common.ADParam

/** The events of an ad load, as the SDK reports them. */
interface AdLoadListener {
    fun onLoadEnd()
    fun onLoadSuccess(param: ADParam?)
    fun onShow(param: ADParam?, error: AdLoadError?)
}
