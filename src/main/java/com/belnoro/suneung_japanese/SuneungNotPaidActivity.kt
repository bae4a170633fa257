/*
 * Pages through the book's preview images and offers the purchase. Every arrow click clamps the
 * page index with Utility.getIndexBound and then calls updateView, which redraws both arrows, the
 * counter and the image from that index. Storage.setPurchased is called only when Billing.purchase
 * returns true; otherwise an alert is shown and the screen stays where it is.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.billing.Billing
import com.belnoro.suneung_japanese.databinding.ActivitySuneungNotPaidBinding
import com.belnoro.utility.Move
import com.belnoro.utility.Storage
import com.belnoro.utility.Utility
import com.belnoro.utility.Values
import com.belnoro.utility.ViewController

/**
 * Shown while 수능 단어장 is not bought: pages of what the book holds, and the buy button.
 */
class SuneungNotPaidActivity : AppCompatActivity() {
    lateinit var binding: ActivitySuneungNotPaidBinding
    private var index: Int = 0
    /**
     * Fixed when the activity is constructed; with five images the index runs 0..4 and the counter
     * reads "1 / 5" to "5 / 5".
     */
    private val maxNumber: Int = Values.paymentImageList.size

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuneungNotPaidBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewController.addCancelBtn(this, binding.btnCancel)
        binding.btnLeft.setOnClickListener {
            // At the first page this is getIndexBound(0, maxNumber, -1) = 0, so a left click there
            // leaves the page unchanged.
            index = Utility.getIndexBound(0, maxNumber, index - 1)
            updateView()
        }
        binding.btnRight.setOnClickListener {
            index = Utility.getIndexBound(0, maxNumber, index + 1)
            updateView()
        }
        // Only the store's answer unlocks the book.
        binding.btnBuy.setOnClickListener {
            if (Billing.purchase()) {
                // The flag is written before leaving, so the main menu opened next already shows
                // the book as bought.
                Storage.setPurchased(this, true)
                Move.move(this, MainActivity::class.java)
            } else {
                ViewController.directAlert(this, "구매", "결제되지 않았습니다. 수능 단어장은 잠겨 있습니다.")
            }
        }
        // Draws the first page; without this call the image and counter would stay as the layout
        // left them until the first arrow click.
        updateView()
    }

    private fun updateView() {
        binding.btnLeft.visibility = ViewController.setLBtnVisibility(0, index)
        binding.btnRight.visibility = ViewController.setRBtnVisibility(maxNumber, index)
        binding.tvNumber.text = Utility.getNumberString(index, maxNumber)
        // index stays within 0 until maxNumber because every change passes through getIndexBound.
        binding.ivPayment.setImageResource(Values.paymentImageList[index])
    }

    override fun onBackPressed() {
        Move.move(this, MainActivity::class.java)
    }
}
