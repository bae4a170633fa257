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
        assertTrue(row(list, 15).tvLeft.text.contains("ぽ"))
        list.binding.swtAlpha.isChecked = false
        assertTrue(row(list, 0).tvLeft.text.contains("ア"))
        assertEquals(Move.TEST_ALPHA, click(list, R.id.btn_test).intent.getIntExtra("mode", 0))

        row(list, 1).root.performClick()
        val card = next(list) as AlphabetCardActivity
        assertEquals(listOf("カ", "카", "2 / 16"), listOf(card.binding.tvA.text, card.binding.tvAp.text, card.binding.tvNumber.text).map { it.toString() })
        card.binding.btnLeft.performClick()
        assertEquals(View.INVISIBLE, card.binding.btnLeft.visibility)
        card.binding.swtAlpha.isChecked = true
        assertEquals("あ", card.binding.tvA.text)
        assertTrue(Storage.isHiragana(card))
        card.onBackPressed()
        assertEquals(0, next(card).intent.getIntExtra("position", -1))
    }

    private fun kana(script: IntArray) = Values.pronArray.indices.flatMap { row ->
        getApplication().resources.let { it.getStringArray(script[row]).zip(it.getStringArray(Values.pronArray[row])) }
    }.filter { it.first != "" }.toMap()

    private fun startKanaTest(which: Int): TestActivity {
        val main = open<MainActivity>()
        main.findViewById<View>(R.id.btn_alpha_test)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        return next(main) as TestActivity
    }

    @Test
    fun kanaTestAsksTheChosenScriptAndCountsRightAnswers() {
        val readings = kana(Values.katakanaArray)
        val test = startKanaTest(DialogInterface.BUTTON_NEGATIVE)
        val buttons = listOf(test.binding.btnAnswer1, test.binding.btnAnswer2, test.binding.btnAnswer3, test.binding.btnAnswer4)
        for (i in 0 until 10) {
            val reading = readings[test.binding.tvQuestion.text.toString()]!!
            assertEquals(1, buttons.count { it.text == reading })
            buttons.first { (it.text == reading) == (i == 0) }.performClick()
        }
        assertEquals("1 / 10", (next(test) as TestResultActivity).binding.tvScore.text)
    }

    @Test
    fun settingTurnsTheKanaQuestionRound() {
        val setting = click(open<MainActivity>(), R.id.btn_setting) as SettingActivity
        setting.binding.swtAlphaQuestion.isChecked = false
        assertFalse((click(open<MainActivity>(), R.id.btn_setting) as SettingActivity).binding.swtAlphaQuestion.isChecked)

        val hiragana = kana(Values.hiraganaArray)
        val test = startKanaTest(DialogInterface.BUTTON_POSITIVE)
        val reading = test.binding.tvQuestion.text.toString()
        assertTrue(reading in hiragana.values)
        val choices = listOf(test.binding.btnAnswer1, test.binding.btnAnswer2, test.binding.btnAnswer3, test.binding.btnAnswer4).map { it.text.toString() }
        assertTrue(choices.all { it in hiragana.keys })
        assertEquals(1, choices.count { hiragana[it] == reading })
    }
}
