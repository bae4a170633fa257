/*
 * Reads and writes four boolean settings kept in one private SharedPreferences file named by name,
 * with each getter paired with a setter under the same key.
 */
package com.belnoro.utility

import android.content.Context

object Storage
{
    // Changing this string points every getter at a different file, so values saved under the old
    // name are no longer read.
    const val name = "com.belnoro.suneung_foreign"

    // Returns false until setPurchased stores a value; the other three flags default to true.
    fun isPurchased(context: Context): Boolean
    {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .getBoolean("suneung", false)
    }

    fun isAlphaQuestion(context: Context): Boolean
    {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .getBoolean("isAlphaQuestion", true)
    }

    fun isKorQuestion(context: Context): Boolean
    {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .getBoolean("isKorQuestion", true)
    }

    fun isHiragana(context: Context): Boolean
    {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .getBoolean("isHiragana", true)
    }

    // apply updates the in-memory value at once and writes to disk in the background, so a getter
    // called right after already sees the new flag.
    fun setPurchased(context: Context, flag: Boolean)
    {
        val storage = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor  = storage.edit()

        editor.putBoolean("suneung", flag)
        editor.apply()
    }

    fun setAlphaQuestion(context: Context, flag: Boolean)
    {
        val storage = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor  = storage.edit()

        editor.putBoolean("isAlphaQuestion", flag)
        editor.apply()
    }

    fun setKorQuestion(context: Context, flag: Boolean)
    {
        val storage = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor  = storage.edit()

        editor.putBoolean("isKorQuestion", flag)
        editor.apply()
    }

    fun setHiragana(context: Context, flag: Boolean)
    {
        val storage = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor  = storage.edit()

        editor.putBoolean("isHiragana", flag)
        editor.apply()
    }
}
