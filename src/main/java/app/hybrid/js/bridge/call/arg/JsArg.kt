package app.hybrid.js.bridge.call.arg

/** One argument of a JavaScript call, written as JavaScript source. */
interface JsArg {
    fun toJs(): String
}
