// Stand-in for Flutter's method channels, which no registry serves.
package io.flutter.plugin.common

/** Hands each call from the Dart side to the handler set for its channel's name. */
class BinaryMessenger {
    internal val handlers = mutableMapOf<String, (MethodCall, MethodChannel.Result) -> Unit>()

    /**
     * Unlike Flutter's, this runs the handler at once with a decoded call; a channel with no
     * handler replies notImplemented.
     */
    fun send(channel: String, call: MethodCall, result: MethodChannel.Result) =
        handlers[channel]?.invoke(call, result) ?: result.notImplemented()
}

/** A call by name from the Dart side. */
class MethodCall(val method: String)

/** A named channel on [messenger]. */
class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setMethodCallHandler(handler: (MethodCall, Result) -> Unit) {
        messenger.handlers[name] = handler
    }

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }
}
