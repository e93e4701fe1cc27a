/*
 * Holds a named, typed entry with an optional default text, and gives it value equality, a
 * matching hash and a readable text form that all take in every property.
 */
package app.premium

class Field(val name: String, val type: String, val default: String = "") {
    /**
     * Not a constructor parameter and never reassigned, so it is empty on every instance and
     * equality in practice depends only on name, type and default.
     */
    val summary: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Field) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (default != other.default) return false
        if (summary != other.summary) return false
        return true
    }

    /**
     * Mixes the same four properties that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + default.hashCode()
        result = result * 31 + summary.hashCode()
        return result
    }

    override fun toString(): String =
        "Field(name=$name, type=$type, default=$default, summary=$summary)"
}
