/*
 * Switches between screens. Each move overload starts the target activity with its extras, plays
 * the fade/hold transition and finishes the caller. moveToTestResult opens the result screen on
 * top of the caller without finishing it. The seven constants give the distinct mode numbers 0 to
 * 6.
 */
package com.belnoro.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.belnoro.suneung_japanese.R
import com.belnoro.suneung_japanese.TestResultActivity

object Move
{
    const val WORD_THEME     = 0
    const val WORD_SN        = 1
    const val WORD_ALPHA     = 2
    const val WORD_FAVORITE  = 3
    const val WORD_INCORRECT = 4
    const val TEST_SN        = 5
    const val TEST_ALPHA     = 6

    // c1 must be an Activity, or the cast throws ClassCastException; finishing it removes the
    // caller from the back stack, so Back does not return to it.
    fun move (c1: Context, c2: Class<*>)
    {
        val activity = c1 as Activity

        c1.startActivity(Intent(c1, c2))
        activity.overridePendingTransition(R.anim.fade, R.anim.hold)
        activity.finish()
    }

    fun move (c1: Context, c2: Class<*>, key: String, value: Boolean)
    {
        val activity = c1 as Activity
        val intent = Intent(c1, c2)

        intent.putExtra(key, value)

        c1.startActivity(intent)
        activity.overridePendingTransition(R.anim.fade, R.anim.hold)
        activity.finish()
    }

    // The receiving screen reads these extras under the keys mode and chapter, and under position
    // as well in the next overload.
    fun move(c1: Context, c2: Class<*>, mode: Int, chapter: Int)
    {
        val activity: Activity = c1 as Activity
        val intent = Intent(c1, c2)

        intent.putExtra("mode",    mode)
        intent.putExtra("chapter", chapter)

        c1.startActivity(intent)
        activity.overridePendingTransition(R.anim.fade, R.anim.hold)
        activity.finish()
    }

    fun move(c1: Context, c2: Class<*>, mode: Int, chapter: Int, position: Int)
    {
        val activity: Activity = c1 as Activity
        val intent = Intent(c1, c2)

        intent.putExtra("mode",     mode)
        intent.putExtra("chapter",  chapter)
        intent.putExtra("position", position)

        c1.startActivity(intent)
        activity.overridePendingTransition(R.anim.fade, R.anim.hold)
        activity.finish()
    }

    // Unlike move, this does not finish the caller, so it stays beneath the result screen; max is
    // sent under the key maxNumber.
    fun moveToTestResult(c1: Context, max: Int, score: Int, mode: Int, chapter: Int)
    {
        val activity: Activity = c1 as Activity
        val intent = Intent(c1, TestResultActivity::class.java)

        intent.putExtra("mode",      mode)
        intent.putExtra("score",     score)
        intent.putExtra("chapter",   chapter)
        intent.putExtra("maxNumber", max)

        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.fade, R.anim.hold)
    }
}
