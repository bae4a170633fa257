/*
 * Menu of the bought book: one button opens the chapter list through SelectionActivity in WORD_SN
 * mode, the other opens the stored wrong answers directly as a word list.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivitySuneungBinding
import com.belnoro.utility.Move
import com.belnoro.utility.ViewController

/**
 * The bought 수능 단어장: its chapters and 오답 단어장.
 */
class SuneungActivity : AppCompatActivity() {
    lateinit var binding: ActivitySuneungBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuneungBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewController.addCancelBtn(this, binding.btnCancel)
        binding.btnWord.setOnClickListener { Move.move(this, SelectionActivity::class.java, Move.WORD_SN, 0) }
        // Data.getWordData ignores the chapter for WORD_INCORRECT, so the 0 here only fills the
        // argument.
        binding.btnIncorrect.setOnClickListener { Move.move(this, WordListActivity::class.java, Move.WORD_INCORRECT, 0) }
    }

    override fun onBackPressed() {
        Move.move(this, MainActivity::class.java)
    }
}
