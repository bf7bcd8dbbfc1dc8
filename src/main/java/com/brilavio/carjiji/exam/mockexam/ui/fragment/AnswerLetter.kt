/*
 * Maps digits '1' to '5' onto letters A to E.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

private object AnswerLetter : Function1<Char, CharSequence> {
    override fun invoke(char: Char): CharSequence {
        // Other characters yield an empty string.
        return when (char) {
            '1' -> "A"
            '2' -> "B"
            '3' -> "C"
            '4' -> "D"
            '5' -> "E"
            else -> ""
        }
    }
}
