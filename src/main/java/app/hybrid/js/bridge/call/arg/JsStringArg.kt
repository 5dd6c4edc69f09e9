package app.hybrid.js.bridge.call.arg

import org.json.JSONObject

/** A string argument, quoted and escaped for JavaScript. */
class JsStringArg(val value: String) : JsArg {
    override fun toJs(): String = JSONObject.quote(value)
}
