// Stand-in for the file that the Flutter tool writes from pubspec.yaml.
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

/** Registers the app's plugins with the engine: none here. */
object GeneratedPluginRegistrant {
    /**
     * Registers nothing, unlike the generated file, which registers each plugin.
     */
    fun registerWith(flutterEngine: FlutterEngine) {}
}
