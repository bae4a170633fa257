/*
 * Walks the word book screens that need no purchase. The first test opens the theme list, picks
 * the twelfth theme and checks its rows against the theme_for12 and theme_kor12 arrays. It then
 * checks that back restores the theme list with that theme in view. The second test stars a word
 * from a card, finds it once in the favourites list, and unstars it there until the table is
 * empty.
 */
package com.belnoro.suneung_japanese

import android.view.View
import com.belnoro.utility.Data
import com.belnoro.utility.Values
import org.junit.Assert.*
import org.junit.Test

class WordBookTest : AppTest() {
    @Test
    fun themeTitlesOpenTheirWordsAndBackReturnsToTheTheme() {
        val titles = click(open<MainActivity>(), R.id.btn_theme) as SelectionActivity
        val adapter = titles.binding.lvSelection.adapter
        // The theme list shows exactly Values.themeTitleList, in order.
        assertEquals(Values.themeTitleList.toList(), (0 until adapter.count).map { adapter.getItem(it) })
        // Position 11 is the twelfth theme, whose arrays are numbered 12.
        titles.binding.lvSelection.performItemClick(null, 11, 11)
        val list = next(titles) as WordListActivity
        val words = titles.resources.getStringArray(R.array.theme_for12)
        assertEquals(words.size, list.binding.rvWord.adapter!!.itemCount)
        // Row 0 joins the first Japanese word and its Korean meaning.
        assertEquals(words[0] + titles.resources.getStringArray(R.array.theme_kor12)[0], row(list, 0).run { "${tvLeft.text}${tvRight.text}" })
        list.onBackPressed()
        val back = (next(list) as SelectionActivity).binding.lvSelection
        // The list is laid out by hand at 100 pixels high so that the visible positions mean
        // something; row 11 must fall among them, which holds only if the saved position scrolled
        // it into view.
        back.measure(0, 0)
        back.layout(0, 0, 480, 100)
        assertTrue(11 in back.firstVisiblePosition..back.lastVisiblePosition)
    }

    @Test
    fun starredWordIsListedOnceInFavoritesAndLeavesWhenUnstarred() {
        val empty = click(open<MainActivity>(), R.id.btn_favorite) as WordListActivity
        assertTrue(empty.binding.tvEmptyAlert.run { visibility == View.VISIBLE && text.startsWith("나의 단어장이 비었습니다") })

        // Opened without extras, the list is expected to show the first theme; the card checks
        // theme_for1 with three words.
        val list = open<WordListActivity>()
        row(list, 1).root.performClick()
        val card = next(list) as WordCardActivity
        val word = card.resources.getStringArray(R.array.theme_for1)[1]
        assertEquals("$word 2 / 3 ☆", card.binding.run { "${tvWord.text} ${tvNumber.text} ${btnStar.text}" })
        card.binding.btnStar.performClick()
        assertEquals("★", card.binding.btnStar.text)
        // The third word is not starred, and as the last word it hides the right arrow.
        card.binding.btnRight.performClick()
        assertEquals("☆", card.binding.btnStar.text)
        assertEquals(View.INVISIBLE, card.binding.btnRight.visibility)
        card.binding.btnLeft.performClick()
        // One left click returns to the starred word at index 1, which back passes on as the
        // position.
        card.onBackPressed()
        assertEquals(1, next(card).intent.getIntExtra("position", -1))

        val favorites = click(open<MainActivity>(), R.id.btn_favorite) as WordListActivity
        // Starring once gives exactly one favourite row.
        assertEquals(1, favorites.binding.rvWord.adapter!!.itemCount)
        row(favorites, 0).root.performClick()
        val again = next(favorites) as WordCardActivity
        assertEquals("$word ★", again.binding.run { "${tvWord.text} ${btnStar.text}" })
        // Unstarring from the card opened out of the favourites list empties the table.
        again.binding.btnStar.performClick()
        assertTrue(Data.getFavoriteData(again).isEmpty())
    }
}
