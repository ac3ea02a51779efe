/*
 * Checks what MainActivity replies over its internal method channel when a sign-in at Apple's page
 * succeeds or is cancelled. The `replies` function drives every case. It builds the activity with
 * Robolectric, sends each method name on the channel, and then ends the stubbed sign-in. Finally
 * it runs the main looper and joins the collected replies into one string per method.
 */
package com.example.alltracker_flutter

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Prints the replies to `-Dmethods`, the sign-in at Apple's page ending as `-Duid`. */
@RunWith(RobolectricTestRunner::class)
class SignInExample {
    @Test
    fun run() = println(replies(System.getProperty("uid"), *System.getProperty("methods").split(",").toTypedArray()))
}

/** Each of [methods] with its reply, the sign-in ending as [uid] (cancelled if null). */
fun replies(uid: String?, vararg methods: String): String {
    val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine
    // A reply may arrive after `send` returns, so each builder stays open until the looper has
    // run.
    val replies = methods.map { method ->
        StringBuilder("$method:").also { reply ->
            engine.dartExecutor.binaryMessenger.send("ALLTRACKER_INTERNAL_CHANNEL", MethodCall(method),
                object : MethodChannel.Result {
                    override fun success(result: Any?) { reply.append(" $result") }
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        reply.append(" $errorCode $errorMessage")
                    }
                    override fun notImplemented() { reply.append(" notImplemented") }
                })
        }
    }
    // Only a sign-in that is still open gets an ending. `signIn` stays null when no method started
    // one, as with `signOut`.
    FirebaseAuth.getInstance().signIn?.takeUnless { it.task.isComplete }?.run {
        if (uid != null) setResult(AuthResult(FirebaseUser(uid))) else setException(Exception("cancelled"))
    }
    // Runs the work queued on the main looper, so replies waiting on the sign-in task are appended
    // before the builders are joined.
    ShadowLooper.idleMainLooper()
    return replies.joinToString("\n")
}

/** Runs the jobs of [MainActivity] as [SignInExample] starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val apple = "signInWithApple"

    @Test
    fun startedAndPendingSignInsReplyTheUid() = assertEquals("$apple: u1\n$apple: u1", replies("u1", apple, apple))

    @Test
    fun cancelledSignInRepliesBothErrors() = assertEquals(
        "$apple: activitySignIn:onFailure java.lang.Exception: cancelled\n" +
            "$apple: checkPending:onFailure java.lang.Exception: cancelled",
        replies(null, apple, apple),
    )

    @Test
    fun otherMethodIsNotImplemented() = assertEquals("signOut: notImplemented", replies("u1", "signOut"))
}
