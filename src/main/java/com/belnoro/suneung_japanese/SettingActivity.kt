/*
 * Binds two switches to stored preferences and writes each change straight back through Storage,
 * with no separate save step, so TestActivity sees the new value the next time it reads Storage in
 * onCreate.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivitySettingBinding
import com.belnoro.utility.Move
import com.belnoro.utility.Storage
import com.belnoro.utility.ViewController

class SettingActivity : AppCompatActivity() {
    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewController.addCancelBtn(this, binding.btnCancel)
        binding.apply {
            // Listeners are attached after isChecked is set, so showing the stored values saves nothing.
            swtAlphaQuestion.isChecked = Storage.isAlphaQuestion(this@SettingActivity)
            // For the kana test, true means the kana itself is asked and its reading is the
            // answer; false swaps them.
            swtAlphaQuestion.setOnCheckedChangeListener { _, isChecked -> Storage.setAlphaQuestion(this@SettingActivity, isChecked) }
            swtKorQuestion.isChecked = Storage.isKorQuestion(this@SettingActivity)
            // Works the other way round: when on, TestActivity asks the Korean meaning and expects
            // the Japanese word.
            swtKorQuestion.setOnCheckedChangeListener { _, isChecked -> Storage.setKorQuestion(this@SettingActivity, isChecked) }
        }
    }

    override fun onBackPressed() {
        // Back always returns to the main menu.
        Move.move(this, MainActivity::class.java)
    }
}
