package app.core.framework.support.utils.tool

/** A call to a tool; interceptors registered as providers stand between the call and the tool. */
object ToolCall {
    interface Interceptor
}
