/*
 * Small UI helpers shared across screens: dialog builders, a single reused toast, and visibility
 * rules for left and right paging buttons.
 */
package com.belnoro.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.Toast

object ViewController
{
    // Shared across calls, so the next makeToast can cancel the toast still on screen instead of
    // queuing behind it.
    private var mToast: Toast? = null

    fun addCancelBtn(a: Activity, btn: ImageButton)
    {
        btn.setOnClickListener { a.finish() }
    }

    fun makeAlert(context: Context, title: String, msg: String): AlertDialog.Builder
    {
        return AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
    }

    // Any exception from building or showing the dialog is printed and swallowed.
    fun directAlert(context: Context, title: String, msg: String)
    {
        try
        {
            AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg)
                    .create()
                    .show()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    fun makeToast(context: Context, text: String)
    {
        mToast?.cancel()
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        mToast!!.show()
    }

    fun setLBtnVisibility(min: Int, index: Int): Int
    {
        return if (index == min) View.INVISIBLE else View.VISIBLE
    }

    // max is a count: with max 5, index 4 hides the button and indexes 0 to 3 show it.
    fun setRBtnVisibility(max: Int, index: Int): Int
    {
        return if (index == max - 1) View.INVISIBLE else View.VISIBLE
    }
}
