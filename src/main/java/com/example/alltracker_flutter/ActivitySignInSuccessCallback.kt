/*
 * Finishes a Flutter method call when an activity-based provider sign-in succeeds, logging the
 * user and replying with its uid.
 */
package com.example.alltracker_flutter

import android.util.Log
import com.google.firebase.auth.AuthResult
import io.flutter.plugin.common.MethodChannel

internal class ActivitySignInSuccessCallback(private val activity: MainActivity, private val result: MethodChannel.Result) : (AuthResult) -> Unit {
    fun onActivitySignInSuccess(authResult: AuthResult) {
        Log.d(activity.tag, "activitySignIn:onSuccess:" + authResult.user)
        // Replies with null when the result has no user.
        result.success(authResult.user?.uid)
    }

    override fun invoke(authResult: AuthResult) = onActivitySignInSuccess(authResult)
}
