// Stand-in for the Flutter engine host, which no registry serves.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

/** Hands its engine to [configureFlutterEngine] once created, as Flutter's activity does. */
open class FlutterActivity : Activity() {
    /**
     * Built with the activity and runs no Dart code, unlike Flutter's engine.
     */
    val flutterEngine = FlutterEngine()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureFlutterEngine(flutterEngine)
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}
