/*
 * Shows a scrolling list of word pairs for the mode and chapter taken from the launching intent.
 * Some modes also get a test button, some get an empty-list notice, and the kana mode gets a
 * hiragana/katakana switch. onCreate reads the extras and fills dataList through getData before
 * building the view, because both the adapter and the empty check read that list. The switch saves
 * the choice, refills the same list and tells the adapter to redraw.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnoro.suneung_japanese.databinding.ActivityWordListBinding
import com.belnoro.utility.Data
import com.belnoro.utility.Move
import com.belnoro.utility.Storage
import com.belnoro.utility.Values
import com.belnoro.utility.ViewController
import com.belnoro.utility.WordData

class WordListActivity : AppCompatActivity() {
    lateinit var binding: ActivityWordListBinding
    private var chapter = 0
    private var focus = 0
    private var mode = 0
    private var dataList = ArrayList<WordData>()
    private var alertText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mode = intent.getIntExtra("mode", 0)
        chapter = intent.getIntExtra("chapter", 0)
        // Two is subtracted so the list scrolls to a row slightly above the chosen one; position
        // 10 gives scroll target 8.
        focus = intent.getIntExtra("position", 0)-2
        getData(Storage.isHiragana(this))
        initializeView()
    }

    private fun initializeView() {
        ViewController.addCancelBtn(this, binding.btnCancel)
        // The adapter keeps this same list object, which is why getData clears and refills it
        // instead of assigning a new list.
        val myAdapter = WordRecViewAdapter(this, dataList, mode, chapter)
        val lm = LinearLayoutManager(this)
        binding.rvWord.adapter = myAdapter
        binding.rvWord.layoutManager = lm
        binding.rvWord.setHasFixedSize(true)
        binding.rvWord.scrollToPosition(focus)

        //변수 불러와 토글 설정
        if (mode == Move.WORD_ALPHA) {
            binding.swtAlpha.visibility = View.VISIBLE
            binding.swtAlpha.isChecked = Storage.isHiragana(this)
            binding.swtAlpha.setOnCheckedChangeListener { _, isChecked ->
                Storage.setHiragana(this, isChecked)
                getData(isChecked)
                myAdapter.notifyDataSetChanged()
            }
        }

        //모드별 테스트 버튼 및 빈 목록 안내 문구 설정
        when (mode) {
            Move.WORD_SN, Move.WORD_ALPHA -> {
                binding.btnTest.visibility = View.VISIBLE
                // The test screen gets the mode shifted by four, with the same chapter.
                binding.btnTest.setOnClickListener { Move.move(this, TestActivity::class.java, mode+4, chapter) }
            }
            Move.WORD_FAVORITE -> alertText = "나의 단어장이 비었습니다.\n단어장에서 ☆을 눌러 추가해주세요."
            Move.WORD_INCORRECT -> alertText = "오답 단어장이 비었습니다.\n단어 테스트를 응시해주세요"
        }
        //빈 화면 대체 처리
        if (dataList.isEmpty()) {
            binding.rvWord.visibility = View.GONE
            binding.tvEmptyAlert.visibility = View.VISIBLE
            binding.tvEmptyAlert.text = alertText
        } else {
            binding.rvWord.visibility = View.VISIBLE
            binding.tvEmptyAlert.visibility = View.GONE
        }
    }

    /**
     * Empties dataList and refills it for the current mode; isHiragana is only read in the kana
     * mode.
     */
    private fun getData(isHiragana: Boolean) {
        dataList.clear()
        when (mode) {
            Move.WORD_THEME, Move.WORD_SN -> dataList.addAll(Data.getWordData(this, mode, chapter))    //분야 단어장, 수능 단어장
            Move.WORD_ALPHA -> {  //50음도 단어장
                val fullArray = if (isHiragana) Values.hiraganaArray else Values.katakanaArray
                // Each resource id names one string array, which becomes a single row with all its
                // kana joined into the left text and an empty right text.
                for (id in fullArray) {
                    val reading = resources.getStringArray(id)
                    var readingItem = ""
                    for (kana in reading)
                        readingItem += if (kana != "") "  " + kana + "  " else "  　  "
                    dataList.add(WordData(readingItem, ""))
                }
            }
            Move.WORD_FAVORITE -> dataList.addAll(Data.getFavoriteData(this))    //나의 단어장
            Move.WORD_INCORRECT -> dataList.addAll(Data.getIncorrectData(this))    //오답 단어장
        }
    }

    override fun onBackPressed() {
        // 뒤로가기시 다른 목록으로 이동
        when (mode) {
            // Back navigation goes to a screen chosen by the mode instead of the default action;
            // the two word-list modes pass the chapter as both the chapter and the position.
            Move.WORD_THEME, Move.WORD_SN -> Move.move(this, SelectionActivity::class.java, mode, chapter, chapter)
            Move.WORD_ALPHA, Move.WORD_FAVORITE -> Move.move(this, MainActivity::class.java)
            Move.WORD_INCORRECT -> Move.move(this, SuneungActivity::class.java)
        }
    }
}
