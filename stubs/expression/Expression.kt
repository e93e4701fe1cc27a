// Stand-in for the arithmetic expression evaluator library that the app's "evaluate into a
// variable" command (app/ui2/ActionRunner kind 15) uses under the obfuscated package e5, which the
// app's sources lack: numbers, + - * / % ^, parentheses and signs; anything else fails.
package e5

/** An arithmetic expression in [text]; [evaluate] works it out or throws on a malformed one. */
class Expression(private val text: String) {

    /** A worked-out value. */
    class Value(private val number: Double) {
        fun toNumber(): Double = number
    }

    private var pos = 0

    fun evaluate(): Value {
        pos = 0
        val value = sum()
        skipSpaces()
        if (pos < text.length) throw IllegalArgumentException("Unexpected '${text[pos]}' at $pos in: $text")
        return Value(value)
    }

    private fun skipSpaces() {
        while (pos < text.length && text[pos].isWhitespace()) pos++
    }

    private fun take(c: Char): Boolean {
        skipSpaces()
        if (pos < text.length && text[pos] == c) { pos++; return true }
        return false
    }

    private fun sum(): Double {
        var value = product()
        while (true) value = when {
            take('+') -> value + product()
            take('-') -> value - product()
            else -> return value
        }
    }

    private fun product(): Double {
        var value = power()
        while (true) value = when {
            take('*') -> value * power()
            take('/') -> value / power()
            take('%') -> value % power()
            else -> return value
        }
    }

    private fun power(): Double {
        val base = unary()
        return if (take('^')) Math.pow(base, power()) else base
    }

    private fun unary(): Double = when {
        take('-') -> -unary()
        take('+') -> unary()
        else -> atom()
    }

    private fun atom(): Double {
        if (take('(')) {
            val value = sum()
            if (!take(')')) throw IllegalArgumentException("Missing ')' in: $text")
            return value
        }
        skipSpaces()
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
        return text.substring(start, pos).toDoubleOrNull() ?: throw IllegalArgumentException("A number expected at $start in: $text")
    }
}
