/*
 * Starts the test server and resolves the launcher activity from the package's launch intent. It
 * builds that activity through Robolectric's full lifecycle and runs the looper once. It then
 * prints the screen's visible text and input fields as one flat, indented list.
 */
package com.eltevel.kusum_benef

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): the replacement server up, then the app launched the way Android
 * launches it, from its launcher activity; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = TestSupport.server()
        println("Replacement server: " + server.baseUrl())
        val context = TestSupport.context
        // Uses the launcher entry declared in the manifest; the !! fails the run if the package
        // declares none.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // A condition that is already true runs the main looper once and returns, so work posted
        // during setup runs.
        TestSupport.waitFor { true }
        println("Screen: " + activity.javaClass.simpleName + " (" + activity.title + ")")
        show(activity.window.decorView, "  ")
    }

    private fun show(view: View, indent: String) {
        // A view that is invisible or gone hides its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // EditText is tested before TextView because it is a subclass of it; an empty field prints
        // its hint instead. Children are printed with the same indent, so the output stays flat.
        when (view) {
            is EditText -> println(indent + "[" + view.javaClass.simpleName + ": " + (view.text.ifEmpty { view.hint ?: "" }) + "]")
            is TextView -> if (view.text.isNotBlank()) println(indent + view.javaClass.simpleName + ": " + view.text)
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i), indent)
        }
    }
}
