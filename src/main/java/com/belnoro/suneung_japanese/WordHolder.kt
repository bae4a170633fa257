package com.belnoro.suneung_japanese

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.paris.extensions.style
import com.belnoro.suneung_japanese.databinding.WordListBinding
import com.belnoro.utility.Move

class WordHolder(private val binding: WordListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setValue(context: Context, left: String, right: String, mode: Int, chapter: Int, pos: Int) {
        //50음도의 경우 별도 스타일로 표시하기 위한 조건문
        if (mode == Move.WORD_ALPHA) binding.tvLeft.style(R.style.TV_LIST_ALPHA)
        else binding.tvLeft.style(R.style.TV_LIST)
        binding.tvLeft.text = left
        binding.tvRight.text = right
        // Set on every bind, so a recycled holder opens the row it currently shows.
        binding.root.setOnClickListener {
            // The kana mode opens the kana card screen; other modes open the word card, with the same
            // extras.
            if (mode != Move.WORD_ALPHA) Move.move(context, WordCardActivity::class.java, mode, chapter, pos)
            else Move.move(context, AlphabetCardActivity::class.java, mode, chapter, pos)
        }
    }
}
