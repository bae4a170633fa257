/*
 * Binds the activity's word list to rows, one WordHolder per item, passing each row's texts, the
 * fixed mode and chapter, and the row index so the holder can open the matching card.
 */
package com.belnoro.suneung_japanese

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnoro.suneung_japanese.databinding.WordListBinding
import com.belnoro.utility.WordData

class WordRecViewAdapter(private val context: Context, private val data: ArrayList<WordData>, private val mode: Int, private val chapter: Int) : RecyclerView.Adapter<WordHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder {
        val binding = WordListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WordHolder(binding)
    }

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        // Items are read by index at each bind, so changes to the shared list appear once a notify
        // method is called.
        holder.setValue(context,data[position].left, data[position].right, mode, chapter, position)
    }

    override fun getItemCount(): Int = data.size
}
