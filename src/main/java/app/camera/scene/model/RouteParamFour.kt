package app.camera.scene.model

import app.util.text.codec.bytes.StringDecoder
import com.alibaba.android.arouter.facade.Postcard

/**
 *  路由参数：4
 */
val RouteParamFour: Postcard.() -> Unit = {
    withInt(StringDecoder.decode(byteArrayOf(), 179), 4)
}
