/*
 * Shows one row of kana cards, five characters with their pronunciations, and lets the user step
 * between rows. onCreate takes the row count from Values.pronArray and the starting row from the
 * "position" extra, then initializeView wires the arrows and the hiragana/katakana switch. Each
 * control changes state and then calls updateView to redraw. The script choice is kept in Storage
 * rather than a field, so updateView reads it on every redraw. Back returns to the word list at
 * the current row.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivityAlphabetCardBinding
import com.belnoro.utility.Move
import com.belnoro.utility.Storage
import com.belnoro.utility.Utility
import com.belnoro.utility.Values
import com.belnoro.utility.ViewController

class AlphabetCardActivity : AppCompatActivity() {
    lateinit var binding: ActivityAlphabetCardBinding
    private var index: Int = 0
    private var maxNumber: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAlphabetCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same index is used on hiraganaArray and katakanaArray in updateView, so both need at
        // least as many entries as pronArray.
        maxNumber = Values.pronArray.size
        // Falls back to row 0 when the caller sends no "position" extra.
        index = intent.getIntExtra("position", 0)

        initializeView()
        updateView()
    }

    private fun initializeView() {
        ViewController.addCancelBtn(this, binding.btnCancel)

        binding.apply {
            btnLeft.setOnClickListener {
                index = Utility.getIndexBound(0, maxNumber, index - 1)
                updateView()
            }
            btnRight.setOnClickListener {
                index = Utility.getIndexBound(0, maxNumber, index + 1)
                updateView()
            }

            // 히라가나/가타카나 선택 스위치
            swtAlpha.isChecked = Storage.isHiragana(this@AlphabetCardActivity)
            // The listener is attached after isChecked is set, so the initial value does not write
            // to Storage or trigger an extra redraw.
            binding.swtAlpha.setOnCheckedChangeListener { _, isChecked ->
                Storage.setHiragana(this@AlphabetCardActivity, isChecked)
                updateView()
            }

        }

    }

    private fun updateView() {
        binding.apply {
            btnLeft.visibility = ViewController.setLBtnVisibility(0, index)
            btnRight.visibility = ViewController.setRBtnVisibility(maxNumber, index)

            tvNumber.text = Utility.getNumberString(index, maxNumber)

            // Each Values entry is a string-array resource id, resolved here through
            // getStringArray.
            val kanaArray: Array<out String>
            if (Storage.isHiragana(this@AlphabetCardActivity)) {
                kanaArray = resources.getStringArray(Values.hiraganaArray[index])
            } else {
                kanaArray = resources.getStringArray(Values.katakanaArray[index])
            }
            val pronArray = resources.getStringArray(Values.pronArray[index])

            // Positions 0 to 4 fill the a, i, u, e, o columns, so every row resource needs at
            // least five items or this throws ArrayIndexOutOfBoundsException.
            tvA.text = kanaArray[0]
            tvAp.text = pronArray[0]
            tvI.text = kanaArray[1]
            tvIp.text = pronArray[1]
            tvU.text = kanaArray[2]
            tvUp.text = pronArray[2]
            tvE.text = kanaArray[3]
            tvEp.text = pronArray[3]
            tvO.text = kanaArray[4]
            tvOp.text = pronArray[4]
        }
    }

    override fun onBackPressed() {
        // Returns to the list with the same arguments MainActivity uses to open it, plus the
        // current row index.
        Move.move(this, WordListActivity::class.java, Move.WORD_ALPHA, 0,
            index)
    }
}
