/*
 * Holds per-tab SDK settings that Gson fills from a JSON object whose keys tab1 through tab4 each
 * map to an SdkConfig. A slot stays null when its key is absent or null, and four positional
 * getters expose the same slots under role names. SdkConfig compares and hashes on four fields and
 * leaves promoteId out of both.
 */
package app.ads.settings

import app.util.runtime.support.ModelSupport
import app.util.strings.codec.xor.StringDecoder
import codec.bytes.ByteStringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 各标签页的SDK配置模型
 */
class TabConfigHolder {
    
    /**
     * 单个SDK配置信息
     */
    class SdkConfig(
        @SerializedName("type")
        val type: String = "",          // 类型
        
        @SerializedName("sdkType")
        val sdkType: String = "",       // sdk类型

        @SerializedName("sdkAppid")
        val sdkAppid: String = "",      // 广告appid
        
        @SerializedName("sdkCode")
        val sdkCode: String = "",       // sdk代码
        
        @SerializedName("promoteId")
        val promoteId: String = ""      // 推广id
    ) {

        // promoteId 不参与比较
        override fun equals(other: Any?): Boolean {
            // Any other type falls through to the identity check, which gives false here because
            // other cannot be this object.
            if (other is SdkConfig) {
                return type == other.type
                        && sdkType == other.sdkType
                        && sdkAppid == other.sdkAppid
                        && sdkCode == other.sdkCode
            }
            return super.equals(other)
        }

        /**
         * Mixes the same four fields that equals compares, so two configs that differ only in
         * promoteId hash alike, as the equals contract requires.
         */
        override fun hashCode(): Int {
            val result = type.hashCode() * 31
            val withSdkType = ModelSupport.hashCombine(sdkType, result, 31)
            val withSdkAppid = ModelSupport.hashCombine(sdkAppid, withSdkType, 31)
            return sdkCode.hashCode() + withSdkAppid
        }

        /**
         * Appends every field, promoteId included, after its label, and
         * ModelSupport.appendDecodedToString turns the builder into the final text.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 112)).append(type)
                .append(StringDecoder.decode(byteArrayOf(), 66)).append(sdkType)
                .append(StringDecoder.decode(byteArrayOf(), 47)).append(sdkAppid)
                .append(ByteStringDecoder.decode(byteArrayOf(), 33))
                .append(sdkCode)
                .append(StringDecoder.decode(byteArrayOf(), 144)).append(promoteId)
            return ModelSupport.appendDecodedToString(byteArrayOf(), 223, builder)
        }
    }
    
    /**
     * The setters are private, so nothing outside this class can assign these slots, and Gson
     * writes them by reflection during deserialization.
     */
    @SerializedName("tab1")
    var tab1Config: SdkConfig? = null
        private set

    @SerializedName("tab2")
    var tab2Config: SdkConfig? = null
        private set
    
    @SerializedName("tab3")
    var tab3Config: SdkConfig? = null
        private set
    
    @SerializedName("tab4")
    var tab4Config: SdkConfig? = null
        private set

    // 调试台按位置读的四组配置
    val primary get() = tab1Config
    val secondary get() = tab2Config
    val fallback get() = tab3Config
    /**
     * Maps to tab4, and like the other three it reads the slot on every call, so it returns null
     * whenever that tab was missing from the JSON.
     */
    val extra get() = tab4Config

}
