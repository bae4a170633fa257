/*
 * Holds fixed lookup tables that map an index to drawable or string-array resource ids and to
 * Korean titles. Several tables come in parallel groups of equal length, so one index picks
 * matching entries from each. These groups are help images with help titles, the suneung foreign
 * and Korean word arrays, theme titles with the theme foreign and Korean arrays, and the hiragana,
 * katakana and pronunciation arrays.
 */
package com.belnoro.utility

import com.belnoro.suneung_japanese.R

object Values
{
    // Nine images, matched by position to the nine titles in helpTitleList; repeated titles mark
    // several images from the same section.
    val helpImageList = intArrayOf(
        R.drawable.help_1, R.drawable.help_2, R.drawable.help_3,
        R.drawable.help_4, R.drawable.help_5, R.drawable.help_6,
        R.drawable.help_7, R.drawable.help_8, R.drawable.help_9
    )

    val helpTitleList = arrayOf(
        "메인 페이지",    "메인 페이지",    "기초 알파벳", "기초 알파벳", "기초 알파벳",
        "알파벳 테스트", "테마별 단어장", "테마별 단어장", "테마별 단어장"
    )

    // Holds 32 ids, aligned by index with suneungKorIdList, so a new chapter must be added to both
    // lists at the same position.
    val suneungForIdList = intArrayOf(
        R.array.s_for1,  R.array.s_for2,  R.array.s_for3,  R.array.s_for4,
        R.array.s_for5,  R.array.s_for6,  R.array.s_for7,  R.array.s_for8,
        R.array.s_for9,  R.array.s_for10, R.array.s_for11, R.array.s_for12,
        R.array.s_for13, R.array.s_for14, R.array.s_for15, R.array.s_for16,
        R.array.s_for17, R.array.s_for18, R.array.s_for19, R.array.s_for20,
        R.array.s_for21, R.array.s_for22, R.array.s_for23, R.array.s_for24,
        R.array.s_for25, R.array.s_for26, R.array.s_for27, R.array.s_for28,
        R.array.s_for29, R.array.s_for30, R.array.s_for31, R.array.s_for32
    )

    val suneungKorIdList = intArrayOf(
        R.array.s_kor1,  R.array.s_kor2,  R.array.s_kor3,  R.array.s_kor4,
        R.array.s_kor5,  R.array.s_kor6,  R.array.s_kor7,  R.array.s_kor8,
        R.array.s_kor9,  R.array.s_kor10, R.array.s_kor11, R.array.s_kor12,
        R.array.s_kor13, R.array.s_kor14, R.array.s_kor15, R.array.s_kor16,
        R.array.s_kor17, R.array.s_kor18, R.array.s_kor19, R.array.s_kor20,
        R.array.s_kor21, R.array.s_kor22, R.array.s_kor23, R.array.s_kor24,
        R.array.s_kor25, R.array.s_kor26, R.array.s_kor27, R.array.s_kor28,
        R.array.s_kor29, R.array.s_kor30, R.array.s_kor31, R.array.s_kor32
    )

    // Holds 18 titles, one for each entry in themeForIdList and themeKorIdList, so index i gives a
    // theme's title and both of its word arrays.
    val themeTitleList = arrayOf(
        "가족",  "감정", "단위", "문화", "방향", "사물",
        "시간 I", "시간 II", "신체 I",  "신체 II",  "여행",
        "음식",  "일상 I", "일상 II", "자연", "장소",
        "학교 I", "학교 II"
    )

    val themeForIdList = intArrayOf(
        R.array.theme_for1, R.array.theme_for2, R.array.theme_for3,
        R.array.theme_for4, R.array.theme_for5, R.array.theme_for6,
        R.array.theme_for7, R.array.theme_for8, R.array.theme_for9,
        R.array.theme_for10, R.array.theme_for11, R.array.theme_for12,
        R.array.theme_for13, R.array.theme_for14, R.array.theme_for15,
        R.array.theme_for16, R.array.theme_for17, R.array.theme_for18
    )

    val themeKorIdList = intArrayOf(
        R.array.theme_kor1, R.array.theme_kor2, R.array.theme_kor3,
        R.array.theme_kor4, R.array.theme_kor5, R.array.theme_kor6,
        R.array.theme_kor7, R.array.theme_kor8, R.array.theme_kor9,
        R.array.theme_kor10, R.array.theme_kor11, R.array.theme_kor12,
        R.array.theme_kor13, R.array.theme_kor14, R.array.theme_kor15,
        R.array.theme_kor16, R.array.theme_kor17, R.array.theme_kor18
    )

    // Declared var, unlike the lists above, so this and the arrays below can be replaced at run
    // time; the order starts with payment_5, followed by 1 to 4.
    var paymentImageList = intArrayOf(
        R.drawable.payment_5, R.drawable.payment_1, R.drawable.payment_2,
        R.drawable.payment_3, R.drawable.payment_4
    )

    // hiraganaArray, katakanaArray and pronArray each hold 16 ids, so any index valid in one is
    // valid in all three.
    var hiraganaArray = intArrayOf(
        R.array.hiragana1,  R.array.hiragana2,  R.array.hiragana3,  R.array.hiragana4,
        R.array.hiragana5,  R.array.hiragana6,  R.array.hiragana7,  R.array.hiragana8,
        R.array.hiragana9,  R.array.hiragana10, R.array.hiragana11, R.array.hiragana12,
        R.array.hiragana13, R.array.hiragana14, R.array.hiragana15, R.array.hiragana16
    )

    var katakanaArray = intArrayOf(
        R.array.katakana1,  R.array.katakana2,  R.array.katakana3,  R.array.katakana4,
        R.array.katakana5,  R.array.katakana6,  R.array.katakana7,  R.array.katakana8,
        R.array.katakana9,  R.array.katakana10, R.array.katakana11, R.array.katakana12,
        R.array.katakana13, R.array.katakana14, R.array.katakana15, R.array.katakana16
    )

    var pronArray = intArrayOf(
        R.array.pronounce1,  R.array.pronounce2,  R.array.pronounce3,  R.array.pronounce4,
        R.array.pronounce5,  R.array.pronounce6,  R.array.pronounce7,  R.array.pronounce8,
        R.array.pronounce9,  R.array.pronounce10, R.array.pronounce11, R.array.pronounce12,
        R.array.pronounce13, R.array.pronounce14, R.array.pronounce15, R.array.pronounce16
    )
}
