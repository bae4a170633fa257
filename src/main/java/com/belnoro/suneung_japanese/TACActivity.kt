/*
 * Shows a fixed terms layout; the only behaviour set up is the cancel button, and back goes to the
 * main menu.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivityTacBinding
import com.belnoro.utility.Move
import com.belnoro.utility.ViewController

/**
 * Static terms screen.
 */
class TACActivity : AppCompatActivity() {
    lateinit var binding: ActivityTacBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTacBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // In the tests a cancel click leaves this screen finishing rather than starting another.
        ViewController.addCancelBtn(this, binding.btnCancel)
    }

    override fun onBackPressed() {
        Move.move(this, MainActivity::class.java)
    }
}
