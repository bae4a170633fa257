package com.belnoro.suneung_japanese

import android.content.ContentValues
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivityTestBinding
import com.belnoro.utility.Data
import com.belnoro.utility.DatabaseManager
import com.belnoro.utility.Move
import com.belnoro.utility.Storage
import com.belnoro.utility.Utility
import com.belnoro.utility.Values
import com.belnoro.utility.ViewController
import com.belnoro.utility.WordData

/**
 * Multiple choice on the kana of the stored script (mode 6) or on a 수능 chapter's words (mode 5),
 * whose missed words go into the Incorrect table and whose score into the Test table.
 */
class TestActivity : AppCompatActivity() {
    lateinit var binding: ActivityTestBinding
    private var mode = 0
    private var chapter = 0
    private var index = 0
    private var score = 0
    // Asks the left of each word (Japanese or kana) and takes the right as the answer, or the reverse.
    private var askLeft = true
    private var words = listOf<WordData>()
    private var questions = listOf<WordData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mode = intent.getIntExtra("mode", Move.TEST_SN)
        chapter = intent.getIntExtra("chapter", 0)

        if (mode == Move.TEST_ALPHA) {
            askLeft = Storage.isAlphaQuestion(this)
            val kanaArray = if (Storage.isHiragana(this)) Values.hiraganaArray else Values.katakanaArray
            words = Values.pronArray.indices.flatMap { row ->
                resources.getStringArray(kanaArray[row]).zip(resources.getStringArray(Values.pronArray[row]), ::WordData)
            }.filter { it.left != "" }
        } else {
            askLeft = !Storage.isKorQuestion(this)
            words = Data.getWordData(this, Move.WORD_SN, chapter)
        }
        questions = words.shuffled().take(10)

        ViewController.addCancelBtn(this, binding.btnCancel)
        for (button in buttons()) button.setOnClickListener { answer(button.text.toString()) }
        updateView()
    }

    private fun buttons() = listOf(binding.btnAnswer1, binding.btnAnswer2, binding.btnAnswer3)
    private fun ask(word: WordData) = if (askLeft) word.left else word.right
    private fun answerOf(word: WordData) = if (askLeft) word.right else word.left

    private fun updateView() {
        val question = questions[index]
        binding.tvNumber.text = Utility.getNumberString(index, questions.size)
        binding.tvQuestion.text = ask(question)
        // Wrong choices come from words asked otherwise, so that no second choice is also right.
        val choices = (words.filter { ask(it) != ask(question) }.map(::answerOf).distinct().shuffled()
                .take(2) + answerOf(question)).shuffled()
        buttons().forEachIndexed { i, button -> button.text = choices[i] }
    }

    private fun answer(choice: String) {
        val question = questions[index]
        if (choice == answerOf(question)) score++
        else if (mode == Move.TEST_SN && question !in Data.getIncorrectData(this))
            DatabaseManager.getInstance(this).insertIncorrectDB(ContentValues().apply {
                put("alien", question.left)
                put("korean", question.right)
            })
        if (++index < questions.size) return updateView()

        if (mode == Move.TEST_SN) {
            // The chapter's first score is inserted, later ones replace it.
            val db = DatabaseManager.getInstance(this)
            if (db.queryTestDB(null, "i=?", arrayOf(chapter.toString()), null, null, null).use { it.count > 0 })
                db.updateTestDB(chapter, score)
            else db.insertTestDB(ContentValues().apply { put("i", chapter); put("score", score) })
        }
        Move.moveToTestResult(this, questions.size, score, mode, chapter)
        finish()
    }

    override fun onBackPressed() {
        Move.move(this, WordListActivity::class.java, mode - 4, chapter)
    }
}
