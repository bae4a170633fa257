/*
 * Serves as the main menu, sending each button to another screen through Move.move. Some buttons
 * pass a mode constant and a row, and WordListActivity is opened with either WORD_ALPHA or
 * WORD_FAVORITE. The purchase flag in Storage decides once, at creation, whether the Suneung
 * button opens the word book or the purchase screen. Both the back key and the quit button end the
 * app only after a confirmation dialog.
 */
package com.belnoro.suneung_japanese

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.belnoro.suneung_japanese.databinding.ActivityMainBinding
import com.belnoro.utility.Move
import com.belnoro.utility.Storage
import com.belnoro.utility.ViewController
import kotlin.system.exitProcess
import timber.log.Timber

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeView()
        // Plants the debug tree only when none is planted, so recreating this activity does not
        // add duplicate trees that would log each message twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    private fun initializeView() {

        // 50음도
        binding.btnAlphabet.setOnClickListener {
            Move.move(this, WordListActivity::class.java, Move.WORD_ALPHA, 0)
        }

        // 가나 테스트
        binding.btnAlphaTest.setOnClickListener {
            // The chosen script is stored before TestActivity opens. Both buttons open it with the
            // same arguments, so only the stored flag differs. Dismissing the dialog leaves
            // the stored flag unchanged.
            ViewController.makeAlert(this, "가나 선택", "가나를 선택해주세요")
                .setPositiveButton("히라가나") { _, _ ->
                    Storage.setHiragana(this, true)
                    Move.move(this, TestActivity::class.java, Move.TEST_ALPHA, 0)
                }
                .setNegativeButton("가타카나") { _, _ ->
                    Storage.setHiragana(this, false)
                    Move.move(this, TestActivity::class.java, Move.TEST_ALPHA, 0)
                }
                .create()
                .show()
        }

        // 테마 설정
        binding.btnTheme.setOnClickListener {
            Move.move(this, SelectionActivity::class.java, Move.WORD_THEME, 0)
        }

        // 수능 단어장
        if(Storage.isPurchased(applicationContext)) {
            // 구매되어 있는 경우 잠금 해제
            binding.ivLock.visibility = View.GONE
            // Purchase state is read only while initializeView runs from onCreate, so a change in
            // Storage shows here only after the activity is recreated.
            binding.btnSuneung.text = "수능 단어장"

            binding.btnSuneung.setOnClickListener {
                Move.move(this, SuneungActivity::class.java)
            }
        } else {
            // 아직 구매되지 않은 경우 구매 옵션 선택할 수 있는 창으로 이동
            binding.ivLock.visibility = View.VISIBLE
            binding.btnSuneung.text = ""

            binding.btnSuneung.setOnClickListener {
                Move.move(this, SuneungNotPaidActivity::class.java)
            }
        }

        // 암기 단어장
        binding.btnFavorite.setOnClickListener {
            // Opens the same list screen as the 50음도 button, and only the mode constant differs.
            Move.move(this, WordListActivity::class.java, Move.WORD_FAVORITE, 0)
        }

        // CREDIT
        binding.btnCredits.setOnClickListener {
            Move.move(this, CreditActivity::class.java)
        }

        // TAC
        binding.btnTac.setOnClickListener {
            Move.move(this, TACActivity::class.java)
        }


        // 프로그램 종료
        binding.btnQuit.setOnClickListener {
            // Reuses onBackPressed so the quit button and the back key show the same confirmation.
            onBackPressed()
        }

        // 설정
        binding.btnSetting.setOnClickListener {
            Move.move(this, SettingActivity::class.java)
        }

        // 도움말
        binding.btnHelp.setOnClickListener {
            Move.move(this, HelpActivity::class.java)
        }

    }

    /**
     * super is not called, so back never closes this screen directly and always asks first.
     */
    override fun onBackPressed() {
        quitAlert()
    }

    private fun quitAlert() {
        ViewController.makeAlert(this, "공부를 마치셨나요?", "")
            .setPositiveButton("예") { _: DialogInterface?, _: Int ->
                ActivityCompat.finishAffinity(this)
                // finishAffinity closes this task's activities, and exitProcess(0) then ends the
                // process itself.
                exitProcess(0)
            }
            .setNegativeButton("아니오", null).create().show()
    }
}
