/*
 * Exposes one Flutter method channel through which Dart asks for Apple sign-in via Firebase. Each
 * call first checks whether the auth instance already holds a pending sign-in and waits on that
 * task. Only when there is none does it start a new provider flow in this activity. In both paths
 * the success callback classes reply with the uid, and the inline failure listeners reply with an
 * error built from the exception.
 */
package com.example.alltracker_flutter

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity: FlutterActivity() {
    /**
     * Internal so the callback classes can log under the same tag.
     */
    internal val tag = MainActivity::class.java.simpleName
    /**
     * Dart must open a channel with this exact name to reach the handler.
     */
    private val channelName = "ALLTRACKER_INTERNAL_CHANNEL"

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, channelName)
            .setMethodCallHandler { call, result ->
                if (call.method == "signInWithApple") {
                    val firebaseAuth = FirebaseAuth.getInstance()
                    val provider = OAuthProvider.newBuilder("apple.com")

                    // Asks Apple for the user's email and name.
                    provider.scopes = listOf("email", "name")

                    // Check if there's any pending auth process
                    val pendingAuthResult = firebaseAuth.pendingAuthResult
                    // Starts no second flow while the pending task still resolves the call.
                    if (pendingAuthResult != null) {
                        pendingAuthResult.addOnSuccessListener(CheckPendingSuccessCallback(this, result))
                            .addOnFailureListener { e ->
                                Log.w(tag, "checkPending:onFailure", e)
                                // The error message and details are both the exception's text.
                                result.error("checkPending:onFailure", e.toString(), e.toString())
                            }
                    } else {
                        Log.d(tag, "pending: null")

                        // Sign in with Apple
                        firebaseAuth
                            .startActivitySignInWithProvider(/* activity = */ this, /* provider = */ provider.build())
                            .addOnSuccessListener(ActivitySignInSuccessCallback(this, result))
                            .addOnFailureListener { e ->
                                Log.w(tag, "activitySignIn:onFailure", e)
                                result.error("activitySignIn:onFailure", e.toString(), e.toString())
                            }
                    }
                } else {
                    // Any method name other than signInWithApple is reported back to Dart as not
                    // implemented.
                    result.notImplemented()
                }
            }
    }
}
