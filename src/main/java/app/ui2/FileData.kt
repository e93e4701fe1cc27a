/*
 * Holds one file's name, encName, type, size and uri, and compares, hashes and prints by all five
 * values. FileDataSerializer handles its serialization.
 */
package app.ui2

import kotlinx.serialization.Serializable

/**
 * File info data
 */
@Serializable(with = FileDataSerializer::class)
class FileData() {

    lateinit var name : String

    lateinit var encName : String

    lateinit var type : String

    var size = 0L

    lateinit var uri : String

    /**
     * This is the only path that sets all four lateinit strings. After the no-argument
     * constructor, equals, hashCode and toString throw UninitializedPropertyAccessException until
     * each string is assigned.
     */
    constructor(name: String, encName: String, type: String, size: Long, uri : String) : this() {
        this.name = name
        this.encName = encName
        this.type = type
        this.size = size
        this.uri = uri
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileData) return false
        if (name != other.name) return false
        if (encName != other.encName) return false
        if (type != other.type) return false
        if (size != other.size) return false
        if (uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + encName.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + size.hashCode()
        return result * 31 + uri.hashCode()
    }

    override fun toString(): String =
        "FileData(name=$name, encName=$encName, type=$type, size=$size, uri=$uri)"

}
