/*
 * Finishes a Flutter method call when an already pending provider sign-in completes, logging the
 * result and replying with the user's uid.
 */
package com.example.alltracker_flutter

import android.util.Log
import com.google.firebase.auth.AuthResult
import io.flutter.plugin.common.MethodChannel

internal class CheckPendingSuccessCallback(private val activity: MainActivity, private val result: MethodChannel.Result) : (AuthResult) -> Unit {
    fun onCheckPendingSuccess(authResult: AuthResult) {
        Log.d(activity.tag, "checkPending:onSuccess:$authResult")
        // Replies with null when there is no user.
        result.success(authResult.user?.uid)
    }

    override fun invoke(authResult: AuthResult) = onCheckPendingSuccess(authResult)
}
