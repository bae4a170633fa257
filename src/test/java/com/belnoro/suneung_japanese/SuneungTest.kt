/*
 * Follows the paid book from the lock to its tests. The first test checks that the menu shows the
 * book as locked, that the preview stops at five pages, and that buying fails until Billing is
 * told to answer paid; after that the lock is gone and the book's own menu opens. The second test
 * buys at once and runs chapter 3's test twice, first all wrong and then all right. It then checks
 * the chapter titles, the single Test row and the contents of the Incorrect table.
 */
package com.belnoro.suneung_japanese

import android.view.View
import android.widget.Button
import com.belnoro.billing.Billing
import com.belnoro.utility.DatabaseManager
import com.belnoro.utility.Storage
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class SuneungTest : AppTest() {
    @Test
    fun bookStaysLockedUntilTheStoreAnswersPaid() {
        val main = open<MainActivity>()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_lock)!!.visibility)
        // The locked book's button carries no text.
        assertEquals("", main.findViewById<Button>(R.id.btn_suneung)!!.text.toString())
        val shop = click(main, R.id.btn_suneung) as SuneungNotPaidActivity
        assertEquals(R.drawable.payment_5, shadowOf(shop.binding.ivPayment.drawable).createdFromResId)
        // Four right clicks from page 1 reach the fifth and last page.
        repeat(4) { shop.binding.btnRight.performClick() }
        assertEquals("5 / 5", shop.binding.tvNumber.text)
        assertEquals(View.INVISIBLE, shop.binding.btnRight.visibility)

        shop.binding.btnBuy.performClick()
        // The failed purchase only raises the alert: nothing is stored and no screen is started.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("잠겨"))
        assertFalse(Storage.isPurchased(shop))
        assertNull(shadowOf(shop).nextStartedActivity)

        // From here Billing answers paid, so the same button stores the purchase and returns to
        // the menu.
        Billing.answerPaid(true)
        shop.binding.btnBuy.performClick()
        val menu = next(shop) as MainActivity
        assertEquals(View.GONE, menu.findViewById<View>(R.id.iv_lock)!!.visibility)
        assertEquals(SuneungActivity::class.java, click(menu, R.id.btn_suneung).javaClass)
    }

    @Test
    fun chapterTestFillsIncorrectWordsAndKeepsOneScoreAChapter() {
        Billing.answerPaid(true)
        val shop = open<SuneungNotPaidActivity>()
        shop.binding.btnBuy.performClick()
        val book = click(next(shop), R.id.btn_suneung) as SuneungActivity
        val empty = click(book, R.id.btn_incorrect) as WordListActivity
        assertTrue(empty.binding.tvEmptyAlert.text.startsWith("오답 단어장이 비었습니다"))

        // The Korean is asked by default, with Japanese answers.
        val answers = book.resources.getStringArray(R.array.s_kor3).zip(book.resources.getStringArray(R.array.s_for3)).toMap()
        // The wrong run comes first, so all three words go into the Incorrect table; the right run
        // then replaces the chapter's score with 3.
        for (score in listOf("0 / 3", "3 / 3")) {
            val chapters = click(open<SuneungActivity>(), R.id.btn_word) as SelectionActivity
            // Position 2 opens the third chapter, whose words the answers map holds.
            chapters.binding.lvSelection.performItemClick(null, 2, 2)
            val test = click(next(chapters), R.id.btn_test) as TestActivity
            // Three questions, because the chapter holds three words and take(10) keeps them all.
            assertEquals(score, answerAll(test, answers) { score != "0 / 3" }.binding.tvScore.text)
        }
        val titles = (click(book, R.id.btn_word) as SelectionActivity).binding.lvSelection.adapter
        // One title for each of the 32 수능 word arrays.
        assertEquals(32, titles.count)
        // Chapter 1 has no score and shows the bare title; chapter 3 shows the later score 3, not
        // the earlier 0.
        assertEquals("Chapter 1 Chapter 3   (최근 점수: 3)", "${titles.getItem(0)} ${titles.getItem(2)}")
        // Two finished tests on one chapter leave one Test row, because the second updates the
        // first.
        assertEquals(1, DatabaseManager.getInstance(book).queryTestDB(null, null, null, null, null, null).use { it.count })

        val incorrect = click(open<SuneungActivity>(), R.id.btn_incorrect) as WordListActivity
        // The incorrect list's first three rows hold the three missed Japanese words.
        assertEquals(answers.values.toSet(), (0 until 3).map { row(incorrect, it).tvLeft.text.toString() }.toSet())
        incorrect.onBackPressed()
        // Back from the incorrect list is expected to lead to the book's menu.
        assertEquals(SuneungActivity::class.java, next(incorrect).javaClass)
    }
}
