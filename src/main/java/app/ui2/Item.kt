/*
 * Holds five mutable fields, an int id and four strings, and is serialized by ItemSerializer. Its
 * value equality, hash and string form are all built from every one of the five fields.
 */
package app.ui2

import kotlinx.serialization.Serializable

@Serializable(with = ItemSerializer::class)
class  Item(
    var id: Int = 0,
    var key: String = "",
    var app: String = "",
    var type: String = "",
    var secret: String = "") {

    override fun equals(o: Any?) : Boolean {
     if (o === this) return true
     if (o !is Item) return false
        if (id != o.id) return false
        if (key != o.key) return false
        if (app != o.app) return false
        if (type != o.type) return false
        if (secret != o.secret) return false
        return true
    }

    /**
     * hashCode reads every var, so changing a field of an Item already stored in a hash-based
     * collection leaves it filed under its old hash.
     */
    override fun hashCode() : Int {
        var result = java.lang.Integer.hashCode(id)
        result = 31*result + key.hashCode()
        result = 31*result + app.hashCode()
        result = 31*result + type.hashCode()
        result = 31*result + secret.hashCode()
        return result
    }

    override fun toString() : String
          { return ("Item(id=" + id + ", key=" + key + ", app=" + app + ", type=" + type + ", secret=" + secret + ")") }

}
