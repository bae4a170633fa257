package com.belnoro.utility

// One row of a word list: the Japanese word (or kana) left, the Korean meaning (or reading) right.
data class WordData(val left: String, val right: String)
