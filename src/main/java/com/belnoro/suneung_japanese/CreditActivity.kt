/*
 * Shows the credits screen with a cancel button wired through ViewController.addCancelBtn. Back
 * goes to MainActivity through Move.move.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivityCreditsBinding
import com.belnoro.utility.Move
import com.belnoro.utility.ViewController

class CreditActivity : AppCompatActivity() {
    lateinit var binding: ActivityCreditsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewController.addCancelBtn(this, binding.btnCancel)
    }
    /**
     * super is not called, so the system back action does not finish this screen itself.
     */
    override fun onBackPressed() {
        Move.move(this, MainActivity::class.java)
    }
}
