/*
 * Shows the score over the question count, both read from the extras that TestActivity passes
 * through Move.moveToTestResult. Mode and chapter are kept only so that back can reopen the word
 * list the test was taken on.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivityTestResultBinding
import com.belnoro.utility.Move
import com.belnoro.utility.ViewController

class TestResultActivity : AppCompatActivity() {
    lateinit var binding: ActivityTestResultBinding
    private var mode = 0
    private var chapter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to TEST_SN, so without a mode extra back leads to list mode TEST_SN - 4.
        mode = intent.getIntExtra("mode", Move.TEST_SN)
        chapter = intent.getIntExtra("chapter", 0)

        ViewController.addCancelBtn(this, binding.btnCancel)
        // With 3 questions and 3 right answers this reads "3 / 3"; missing extras show "0 / 0".
        binding.tvScore.text = "${intent.getIntExtra("score", 0)} / ${intent.getIntExtra("maxNumber", 0)}"
    }

    // Back to the list the test was taken on: test modes are the list modes plus four.
    override fun onBackPressed() {
        Move.move(this, WordListActivity::class.java, mode - 4, chapter)
    }
}
