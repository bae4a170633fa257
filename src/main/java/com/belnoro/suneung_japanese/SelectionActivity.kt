/*
 * Builds a single list screen whose rows are either the theme titles or numbered chapter titles,
 * depending on the mode extra. A clicked row passes its position, with the same mode, on to the
 * word list. Chapter titles are joined with the scores read from the Test table. The incoming
 * position scrolls the list back to where the user left it.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivitySelectionBinding
import com.belnoro.utility.DatabaseManager
import com.belnoro.utility.Move
import com.belnoro.utility.Values
import com.belnoro.utility.ViewController

/**
 * Mode 0 lists the themes, mode 1 the 수능 chapters; an item opens its word list.
 */
class SelectionActivity : AppCompatActivity() {
    lateinit var binding: ActivitySelectionBinding
    /**
     * Read from the intent in onCreate; any value other than WORD_THEME is treated as the chapter
     * list, both for the titles and in onBackPressed.
     */
    private var mode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mode = intent.getIntExtra("mode", 0)

        ViewController.addCancelBtn(this, binding.btnCancel)
        val titles = if (mode == Move.WORD_THEME) Values.themeTitleList.toList() else getChapterTitles()
        binding.lvSelection.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, titles)
        // Brings back the row the user last opened, so returning from a word list keeps that item
        // in view; without the extra it starts at the top.
        binding.lvSelection.setSelection(intent.getIntExtra("position", 0))
        binding.lvSelection.setOnItemClickListener { _, _, position, _ ->
            Move.move(this, WordListActivity::class.java, mode, position)
        }
    }

    // Each chapter with its last test score from the Test table, where it has one.
    private fun getChapterTitles(): List<String> {
        val scores = HashMap<Int, Int>()
        // Reads every row of the Test table into a map from chapter to score; TestActivity keeps
        // at most one row per chapter, so each chapter maps to its latest score.
        DatabaseManager.getInstance(this).queryTestDB(arrayOf("i", "score"), null, null, null, null, null).use {
            while (it.moveToNext()) scores[it.getInt(0)] = it.getInt(1)
        }
        // One title per 수능 word array, so the count follows suneungForIdList; for example i = 2
        // with stored score 3 gives "Chapter 3   (최근 점수: 3)", and a chapter with no row gives just
        // "Chapter 3".
        return Values.suneungForIdList.indices.map { i ->
            "Chapter ${i + 1}" + (scores[i]?.let { "   (최근 점수: $it)" } ?: "")
        }
    }

    override fun onBackPressed() {
        if (mode == Move.WORD_THEME) Move.move(this, MainActivity::class.java)
        else Move.move(this, SuneungActivity::class.java)
    }
}
