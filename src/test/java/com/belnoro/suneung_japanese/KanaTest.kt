/*
 * Drives the kana screens through the app's own navigation. The first test checks the sixteen-row
 * table, the switch between hiragana and katakana, the card opened from a row and that the script
 * choice is stored. The other two start the kana test from the main menu's dialog, whose button
 * picks the script, and check the scoring and the setting that swaps question and answer. kana
 * builds a map from each non-empty kana to its reading, the same pairing TestActivity uses for its
 * questions.
 */
package com.belnoro.suneung_japanese

import android.content.DialogInterface
import android.view.View
import com.belnoro.utility.Move
import com.belnoro.utility.Storage
import com.belnoro.utility.Values
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowAlertDialog

class KanaTest : AppTest() {
    @Test
    fun kanaTableSwitchesScriptAndOpensTheCardOfARow() {
        val list = click(open<MainActivity>(), R.id.btn_alphabet) as WordListActivity
        assertEquals(16, list.binding.rvWord.adapter!!.itemCount)
        // Row 15 is the last of the 16; with hiragana shown it contains ぽ.
        assertTrue(row(list, 15).tvLeft.text.contains("ぽ"))
        // Turning the switch off shows katakana, so row 0 now contains ア.
        list.binding.swtAlpha.isChecked = false
        assertTrue(row(list, 0).tvLeft.text.contains("ア"))
        assertEquals(Move.TEST_ALPHA, click(list, R.id.btn_test).intent.getIntExtra("mode", 0))

        row(list, 1).root.performClick()
        val card = next(list) as AlphabetCardActivity
        assertEquals("カ 카 2 / 16", card.binding.run { "${tvA.text} ${tvAp.text} ${tvNumber.text}" })
        // The card was opened on row 1, so one left click reaches the first row, whose left arrow
        // is then hidden.
        card.binding.btnLeft.performClick()
        assertEquals(View.INVISIBLE, card.binding.btnLeft.visibility)
        card.binding.swtAlpha.isChecked = true
        assertEquals("あ", card.binding.tvA.text)
        // Switching the card back to hiragana is stored, so Storage reports it from the list's
        // context too.
        assertTrue(Storage.isHiragana(list))
        card.onBackPressed()
        // Back from the card hands the current row, now 0, to the list.
        assertEquals(0, next(card).intent.getIntExtra("position", -1))
    }

    private fun kana(script: IntArray) = Values.pronArray.indices.flatMap { row ->
        getApplication().resources.let { it.getStringArray(script[row]).zip(it.getStringArray(Values.pronArray[row])) }
    }.filter { it.first != "" }.toMap()

    private fun startKanaTest(script: Int): TestActivity {
        val main = open<MainActivity>()
        main.findViewById<View>(R.id.btn_alpha_test)!!.performClick()
        // BUTTON_NEGATIVE picks katakana and BUTTON_POSITIVE hiragana, as the two tests below rely
        // on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(script).performClick()
        return next(main) as TestActivity
    }

    @Test
    fun kanaTestAsksTheChosenScriptAndCountsRightAnswers() {
        val test = startKanaTest(DialogInterface.BUTTON_NEGATIVE)
        // Only the first of ten answers is given rightly, so the result reads "1 / 10"; answerAll
        // also checks that each question has exactly one right button.
        assertEquals("1 / 10", answerAll(test, kana(Values.katakanaArray)) { it == 0 }.binding.tvScore.text)
    }

    @Test
    fun settingTurnsTheKanaQuestionRound() {
        (click(open<MainActivity>(), R.id.btn_setting) as SettingActivity).binding.swtAlphaQuestion.isChecked = false
        // A freshly opened settings screen still shows the switch off, so the change was stored.
        assertFalse((click(open<MainActivity>(), R.id.btn_setting) as SettingActivity).binding.swtAlphaQuestion.isChecked)

        val test = startKanaTest(DialogInterface.BUTTON_POSITIVE)
        // With the kana question off, the reading is asked and a kana is the answer; since one
        // reading can belong to several kana, answers are grouped by reading and exactly one
        // button must be among them.
        val byReading = kana(Values.hiraganaArray).entries.groupBy({ it.value }, { it.key })
        val choices = listOf(test.binding.btnAnswer1, test.binding.btnAnswer2, test.binding.btnAnswer3)
        assertEquals(1, choices.count { it.text in byReading[test.binding.tvQuestion.text.toString()]!! })
    }
}
