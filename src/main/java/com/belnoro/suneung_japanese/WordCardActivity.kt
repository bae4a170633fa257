/*
 * Shows one word of a list, with arrows to page through it and a star to toggle the word in the
 * Favorites table. The list is loaded once in onCreate through Data.getWordData, using the mode
 * and chapter of the word list it came from, and index starts at the position clicked there. Every
 * click changes index or the table and then calls updateView, which redraws arrows, counter, texts
 * and star from the current state. Back passes mode, chapter and index on, so the list can reopen
 * at the word last shown.
 */
package com.belnoro.suneung_japanese

import android.content.ContentValues
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivityWordCardBinding
import com.belnoro.utility.Data
import com.belnoro.utility.DatabaseManager
import com.belnoro.utility.Move
import com.belnoro.utility.Utility
import com.belnoro.utility.ViewController
import com.belnoro.utility.WordData

/**
 * One word of the list it was opened from, paged left and right; ☆ adds it to 나의 단어장.
 */
class WordCardActivity : AppCompatActivity() {
    lateinit var binding: ActivityWordCardBinding
    private var mode = 0
    private var chapter = 0
    private var index = 0
    /**
     * Loaded once; starring or unstarring here does not reload it, even in Favorites mode, so
     * paging stays within the words first loaded.
     */
    private var dataList = ArrayList<WordData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mode = intent.getIntExtra("mode", 0)
        chapter = intent.getIntExtra("chapter", 0)
        index = intent.getIntExtra("position", 0)
        dataList = Data.getWordData(this, mode, chapter)

        initializeView()
        updateView()
    }

    private fun initializeView() {
        ViewController.addCancelBtn(this, binding.btnCancel)
        binding.btnLeft.setOnClickListener {
            // getIndexBound keeps the result within 0 until dataList.size; for example at index 0
            // a left click stays at 0.
            index = Utility.getIndexBound(0, dataList.size, index - 1)
            updateView()
        }
        binding.btnRight.setOnClickListener {
            index = Utility.getIndexBound(0, dataList.size, index + 1)
            updateView()
        }
        // ☆ stores the word in the Favorites table, ★ takes it out again.
        binding.btnStar.setOnClickListener {
            val word = dataList[index]
            val db = DatabaseManager.getInstance(this)
            // Checked against a fresh read of the table; WordData is a data class, so equal left
            // and right count as the same word.
            if (word in Data.getFavoriteData(this))
                // Deletes by both columns, removing every stored row with this word and meaning.
                db.deleteFavoriteDB("alien=? AND korean=?", arrayOf(word.left, word.right))
            else
                db.insertFavoriteDB(ContentValues().apply { put("alien", word.left); put("korean", word.right) })
            updateView()
        }
    }

    private fun updateView() {
        binding.apply {
            btnLeft.visibility = ViewController.setLBtnVisibility(0, index)
            btnRight.visibility = ViewController.setRBtnVisibility(dataList.size, index)
            tvNumber.text = Utility.getNumberString(index, dataList.size)
            tvWord.text = dataList[index].left
            tvMeaning.text = dataList[index].right
            // Re-reads the Favorites table on each redraw, so the star follows the table rather
            // than any state kept in this activity.
            btnStar.text = if (dataList[index] in Data.getFavoriteData(this@WordCardActivity)) "★" else "☆"
        }
    }

    override fun onBackPressed() {
        // index goes back as the position; the tests expect position 1 after leaving from the
        // second word.
        Move.move(this, WordListActivity::class.java, mode, chapter, index)
    }
}
