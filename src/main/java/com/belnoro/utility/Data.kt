/*
 * Builds word lists as left/right pairs, either from the favorite and incorrect database tables or
 * from paired string-array resources picked by chapter. Table rows go through read, which fills
 * left from the first queried column and right from the second.
 */
package com.belnoro.utility

import android.content.Context
import android.database.Cursor

object Data
{
    fun getFavoriteData(context: Context): ArrayList<WordData>
    {
        return read(DatabaseManager.getInstance(context).queryFavoriteDB(COLUMNS, null, null, null, null, null))
    }

    fun getIncorrectData(context: Context): ArrayList<WordData>
    {
        return read(DatabaseManager.getInstance(context).queryIncorrectDB(COLUMNS, null, null, null, null, null))
    }

    // The words a list of the given mode shows: a theme, a 수능 chapter, or a stored table.
    fun getWordData(context: Context, mode: Int, chapter: Int): ArrayList<WordData>
    {
        if (mode == Move.WORD_FAVORITE) return getFavoriteData(context)
        if (mode == Move.WORD_INCORRECT) return getIncorrectData(context)
        val theme = mode == Move.WORD_THEME
        val korean = context.resources.getStringArray((if (theme) Values.themeKorIdList else Values.suneungKorIdList)[chapter])
        // Words pair by position, so the Korean array must be at least as long as this one, or
        // korean[i] throws.
        return context.resources.getStringArray((if (theme) Values.themeForIdList else Values.suneungForIdList)[chapter])
                .mapIndexedTo(ArrayList()) { i, word -> WordData(word, korean[i]) }
    }

    private val COLUMNS = arrayOf("alien", "korean")

    private fun read(cursor: Cursor): ArrayList<WordData>
    {
        val list = ArrayList<WordData>()
        // An empty table gives an empty list, and use closes the cursor even if reading throws.
        cursor.use { while (it.moveToNext()) list.add(WordData(it.getString(0), it.getString(1))) }
        return list
    }
}
