package com.belnoro.suneung_japanese

import android.app.Activity
import android.view.View
import com.belnoro.billing.Billing
import com.belnoro.suneung_japanese.databinding.WordListBinding
import com.belnoro.utility.DatabaseManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Base of the screen tests: follows the app from one screen to the next as it moves. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun reset() {
        // Each test has a new application.
        DatabaseManager::class.java.getDeclaredField("myDBManager").apply { isAccessible = true }.set(null, null)
        Billing.answerPaid(false)
    }

    inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java).setup().get()

    /** The screen that the activity started last. */
    @Suppress("UNCHECKED_CAST")
    fun next(activity: Activity): Activity {
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    fun click(activity: Activity, id: Int): Activity {
        activity.findViewById<View>(id)!!.performClick()
        return next(activity)
    }

    /** Answers by the map, rightly where right(i), and opens the result. */
    fun answerAll(test: TestActivity, answers: Map<String, String>, right: (Int) -> Boolean): TestResultActivity {
        val buttons = listOf(test.binding.btnAnswer1, test.binding.btnAnswer2, test.binding.btnAnswer3)
        var i = 0
        while (!test.isFinishing) {
            val answer = answers[test.binding.tvQuestion.text.toString()]!!
            assertEquals(1, buttons.count { it.text == answer })
            val rightly = right(i++)
            buttons.first { (it.text == answer) == rightly }.performClick()
        }
        return next(test) as TestResultActivity
    }

    /** A word list's row, bound by the app's adapter. */
    fun row(list: WordListActivity, position: Int): WordListBinding {
        val adapter = list.binding.rvWord.adapter as WordRecViewAdapter
        val holder = adapter.createViewHolder(list.binding.rvWord, 0)
        adapter.bindViewHolder(holder, position)
        return WordListBinding.bind(holder.itemView)
    }
}
