package com.belnoro.suneung_japanese

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnoro.billing.Billing
import com.belnoro.suneung_japanese.databinding.WordListBinding
import com.belnoro.utility.DatabaseManager
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Base of the screen tests: starts screens as Move does and follows the app from one to the next. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun reset() {
        // Each test has a new application: drop the database singleton and the store's answer.
        DatabaseManager::class.java.getDeclaredField("myDBManager").apply { isAccessible = true }.set(null, null)
        Billing.answerPaid(false)
    }

    inline fun <reified T : Activity> open(mode: Int = 0, chapter: Int = 0): T =
        Robolectric.buildActivity(T::class.java, Intent(RuntimeEnvironment.getApplication(), T::class.java)
            .putExtra("mode", mode).putExtra("chapter", chapter)).setup().get()

    /** The screen that the activity started last, opened as the app opens it. */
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

    /** Row at position of a word list, bound by the app's adapter. */
    fun row(list: WordListActivity, position: Int): WordListBinding {
        val adapter = list.binding.rvWord.adapter as WordRecViewAdapter
        val holder = adapter.createViewHolder(list.binding.rvWord, 0)
        adapter.bindViewHolder(holder, position)
        return WordListBinding.bind(holder.itemView)
    }
}
