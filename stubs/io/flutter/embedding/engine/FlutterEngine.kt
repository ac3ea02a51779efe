// Stand-in for the Flutter engine, which no registry serves.
package io.flutter.embedding.engine

import io.flutter.plugin.common.BinaryMessenger

/** Holds the messenger that the Dart side calls through. */
class FlutterEngine {
    val dartExecutor = DartExecutor()

    class DartExecutor(val binaryMessenger: BinaryMessenger = BinaryMessenger())
}
