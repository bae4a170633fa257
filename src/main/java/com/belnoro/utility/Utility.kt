package com.belnoro.utility

object Utility
{
    // max is a count, so the index is kept within min until max: paging stops at both ends.
    fun getIndexBound(min: Int, max: Int, index: Int): Int
    {
        return index.coerceIn(min, max - 1)
    }

    // Counts from 1, for example index 0 of 16 gives "1 / 16".
    fun getNumberString(index: Int, max: Int): String
    {
        return "${index + 1} / $max"
    }
}
