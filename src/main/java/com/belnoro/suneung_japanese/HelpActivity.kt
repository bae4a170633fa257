/*
 * Pages through help images and their titles. index starts at 0, and each arrow passes the moved
 * index through Utility.getIndexBound with bounds 0 and maxNumber before redrawing. updateView
 * sets arrow visibility, image and title from the same index, so helpTitleList must be at least as
 * long as helpImageList.
 */
package com.belnoro.suneung_japanese

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnoro.suneung_japanese.databinding.ActivityHelpBinding
import com.belnoro.utility.Move
import com.belnoro.utility.Utility
import com.belnoro.utility.Values
import com.belnoro.utility.ViewController

class HelpActivity : AppCompatActivity() {
    lateinit var binding: ActivityHelpBinding
    private var index: Int = 0
    private var maxNumber: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be set before initializeViews, whose first updateView uses it for the right arrow's
        // visibility.
        maxNumber = Values.helpImageList.size

        initializeViews()
    }

    private fun initializeViews() {
        ViewController.addCancelBtn(this, binding.btnCancel)
        binding.btnLeft.setOnClickListener {
            index = Utility.getIndexBound(0, maxNumber, index - 1)
            updateView()
        }

        binding.btnRight.setOnClickListener {
            index = Utility.getIndexBound(0, maxNumber, index + 1)
            updateView()
        }

        binding.tvHelp.text = Values.helpTitleList[index]
        updateView()
    }

    private fun updateView() {
        binding.btnLeft.visibility = ViewController.setLBtnVisibility(0, index)
        binding.btnRight.visibility = ViewController.setRBtnVisibility(maxNumber, index)

        binding.ivHelp.setImageResource(Values.helpImageList[index])
        binding.tvHelp.text = Values.helpTitleList[index]
    }

    /**
     * Like CreditActivity, back goes to the main menu instead of finishing through super.
     */
    override fun onBackPressed() {
        Move.move(this, MainActivity::class.java)
    }
}
