/*
 * Pulls out the first piece of text enclosed between two copies of the same marker symbol.
 * get_code tries the markers in syme in string order and returns the first non-empty enclosed
 * piece, so a marker earlier in syme wins over one appearing earlier in the text.
 */
package com.dalsator.kotlin.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

object StringMatcherUtils {
    fun get_code(code: String): String {
        var s = ""
        val syme: String =
            "\u20ac\u00a3\u04b0\u20b4\$\u20b0\u00a2\u20a4\u00a5\u20b3\u20b2\u20aa\u20b5\u20a3\u20b1\u0e3f\u00a4\u20a1\u20ae\u20ad\u20a9\u0783\u20a2\u20a5\u20ab\u20a6\u0142\ufdfc\u20a0\u20a7\u20af\u010d\u0930\u20b9\u0192\u20b8\uffe0\u03a8\u03a9\u03b2\u03b4\u03b5\u03b6\u03be\u03c3\u03b7\u03b8\u03bb\u03bc\u03c6\u03c7\u03c8\u03c9\u03a0\u03a1\u03a3\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u0411"
        // Indices 0..65 read 66 characters of syme. Pattern.quote makes each one literal, and the
        // lazy group with the backreference takes the shortest run up to the next copy of that
        // symbol on the same line, e.g. c + "xy" + c + "z" + c gives "xy".
        for (i in 0..65) {
            val patt: Pattern = Pattern.compile(
                "(" + Pattern.quote(syme.toCharArray().get(i).toString()) + ")(.*?)\\1"
            ) // 匹配两个相同符号之间的字符串
            val m: Matcher = patt.matcher(code)
            if (m.find()) {
                val start = m.start(2) // 获取符号之间内容的起始位置

                val end = m.end(2) // 获取符号之间内容的末尾位置

                if (start != -1) {
                    s = code.substring(start, end)
                    // Two adjacent markers give an empty piece, so the search moves on to the next
                    // symbol; if none match, "" is returned.
                    if (!isStringNull(s)) {
                        return s
                    }
                }
            }
        }

        return s
    }

    /**
     * Only null and length 0 count as empty; whitespace does not.
     */
    fun isStringNull(code: String?): Boolean {
        return if (code == null) {
            true
        } else {
            code.length == 0
        }
    }
}
