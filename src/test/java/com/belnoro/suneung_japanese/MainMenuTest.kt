/*
 * Checks the main menu through the screens it opens. Each menu button is clicked on a fresh
 * MainActivity and the class of the started screen is compared. Quit and back must both raise the
 * same confirmation dialog, whose negative button keeps the menu open. The help pager is driven
 * past both ends, and the credits and terms screens are left by back and by cancel.
 */
package com.belnoro.suneung_japanese

import android.content.DialogInterface
import android.view.View
import com.belnoro.utility.Values
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

class MainMenuTest : AppTest() {
    @Test
    fun menuOpensEveryScreen() {
        // btn_suneung is expected to reach SuneungNotPaidActivity, the screen shown while the book
        // is not bought.
        val screens = mapOf(
            R.id.btn_alphabet to WordListActivity::class.java, R.id.btn_theme to SelectionActivity::class.java,
            R.id.btn_suneung to SuneungNotPaidActivity::class.java, R.id.btn_favorite to WordListActivity::class.java,
            R.id.btn_credits to CreditActivity::class.java, R.id.btn_tac to TACActivity::class.java,
            R.id.btn_setting to SettingActivity::class.java, R.id.btn_help to HelpActivity::class.java)
        // A new MainActivity for every button, so the screen one click started cannot be mistaken
        // for another's.
        for ((button, screen) in screens) assertEquals(screen, click(open<MainActivity>(), button).javaClass)
        // After all these screens have been opened, exactly one Timber tree must be planted.
        assertEquals(1, Timber.treeCount)
    }

    @Test
    fun quitAndBackAskFirstAndNoStays() {
        val main = open<MainActivity>()
        // Both ways of leaving go through the same checks in turn.
        for (ask in listOf({ main.findViewById<View>(R.id.btn_quit)!!.performClick() }, { main.onBackPressed() })) {
            ask()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("공부를 마치셨나요?", shadowOf(dialog).title)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            // Runs pending main-thread work, so any dismissal or finish the click posted has
            // happened before the check.
            ShadowLooper.idleMainLooper()
            assertFalse(dialog.isShowing || main.isFinishing)
        }
    }

    @Test
    fun helpPagesNineImagesAndStopsAtBothEnds() {
        val help = click(open<MainActivity>(), R.id.btn_help) as HelpActivity
        // A left click on the first page keeps it on page 0, with its left arrow hidden.
        help.binding.btnLeft.performClick()
        assertEquals(listOf(Values.helpTitleList[0], View.INVISIBLE), listOf(help.binding.tvHelp.text, help.binding.btnLeft.visibility))
        // Nine right clicks from page 0 would pass the last page, 8, by one, so the upper bound
        // must hold there.
        repeat(9) { help.binding.btnRight.performClick() }
        assertEquals(listOf(Values.helpTitleList[8], View.INVISIBLE), listOf(help.binding.tvHelp.text, help.binding.btnRight.visibility))
        // The last page shows the ninth image.
        assertEquals(R.drawable.help_9, shadowOf(help.binding.ivHelp.drawable).createdFromResId)
    }

    @Test
    fun creditsAndTermsShowAndLeave() {
        val credits = click(open<MainActivity>(), R.id.btn_credits) as CreditActivity
        credits.onBackPressed()
        assertEquals(MainActivity::class.java, next(credits).javaClass)
        val terms = click(open<MainActivity>(), R.id.btn_tac) as TACActivity
        // Cancel finishes the terms screen instead of starting a new one.
        terms.binding.btnCancel.performClick()
        assertTrue(terms.isFinishing)
    }
}
