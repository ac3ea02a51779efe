// Stand-in for Firebase Authentication, a sign-in service.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.TaskCompletionSource

/** Signs in on a provider's page, [signIn], until the person there ends it. */
object FirebaseAuth {
    var signIn: TaskCompletionSource<AuthResult>? = null

    val pendingAuthResult get() = signIn?.task?.takeUnless { it.isComplete }

    fun getInstance() = this

    /**
     * Ignores activity and provider and opens no page, unlike Firebase; the task stays pending
     * until a test ends signIn.
     */
    fun startActivitySignInWithProvider(activity: Activity, provider: OAuthProvider) =
        TaskCompletionSource<AuthResult>().also { signIn = it }.task
}

/** A signed-in user. */
class FirebaseUser(val uid: String)

/** What a sign-in gives. */
class AuthResult(val user: FirebaseUser?)

/** An OAuth provider such as apple.com, built with the scopes to ask for. */
class OAuthProvider {
    class Builder(var scopes: List<String> = listOf()) {
        fun build() = OAuthProvider()
    }

    companion object {
        fun newBuilder(providerId: String) = Builder()
    }
}
