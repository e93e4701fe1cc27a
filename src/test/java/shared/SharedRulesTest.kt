package shared

import androidx.compose.runtime.saveable.SaverScope
import app.chat.MediaState
import app.ui.ListSaver
import app.ui2.AppState
import app.ui2.InitAction
import app.ui2.PrefsStore
import encoding.UrlCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistent.PersistentList
import persistent.SmallPersistentVector

@RunWith(RobolectricTestRunner::class)
class SharedRulesTest {
    @Test
    fun urlCodecEscapesAndDecodes() {
        // a lone '%' and listed characters are escaped in upper-case hex, a valid escape is kept
        assertEquals("a%2Fb%25c%41", UrlCodec.encode("a/b%c%41", 0, 0, "/", 3))
        // flag 0x40 escapes non-ASCII as UTF-8 bytes; 0x20 leaves '+' alone
        assertEquals("%C3%A9+", UrlCodec.encode("é+", 0, 0, "", 3 or 0x40 or 0x20))
        assertEquals("ab", UrlCodec.encode("xaby", 1, 3, "", 0))
        // '+' is a space unless flag 4 keeps it; a malformed escape is copied as it is
        assertEquals("é x%G1", UrlCodec.decode("%C3%A9+x%G1", 0, 0, 3))
        assertEquals("a+b", UrlCodec.decode("a+b", 0, 0, 3 or 4))
    }

    @Test
    fun persistentVectorKeepsOrderThroughTrieAndTail() {
        var list: PersistentList = SmallPersistentVector.EMPTY
        val expected = ArrayList<Any?>()
        for (i in 0 until 100) { list = list.append(i); expected.add(i) }
        // inserts in the trie and in the tail shift what follows
        list = list.setAt(5, "a"); expected.add(5, "a")
        list = list.setAt(90, "b"); expected.add(90, "b")
        list = list.update(40, "c"); expected[40] = "c"
        list = list.removeAt(0); expected.removeAt(0)
        list = list.removeAt(70); expected.removeAt(70)
        assertEquals(expected, list.toList())
        assertEquals(expected, list)
        assertEquals(expected.reversed(), list.listIterator(list.size).let { generateSequence { if (it.hasPrevious()) it.previous() else null }.toList() })
    }

    @Test
    fun listSaverCopiesChecksAndSavesEmptyAsNull() {
        val scope = SaverScope { it !is Thread }
        val source = mutableListOf<Any?>("a", null, 2)
        val saved = ListSaver { _: Any?, _: Any? -> source }.invoke(scope, "x") as List<*>
        source.add("later")
        assertEquals(listOf("a", null, 2), saved)
        assertNull(ListSaver { _: Any?, _: Any? -> emptyList<Any?>() }.invoke(scope, "x"))
        val error = assertThrows(IllegalArgumentException::class.java) {
            ListSaver { _: Any?, _: Any? -> listOf("a", Thread()) }.invoke(scope, "x")
        }
        assertTrue(error.message!!.startsWith("item at index 1 can't be saved"))
    }

    @Test
    fun initActionKindsClearTheMediaValueAndSwitchTheLanguage() {
        // kind 23 (a button's long press) changes nothing; 10 and 11 clear the pending media value
        MediaState.pendingState.value = "key"
        assertEquals(Unit, InitAction(23).invoke())
        assertEquals("key", MediaState.pendingState.value)
        InitAction(11).invoke()
        assertEquals("", MediaState.pendingState.value)
        // 26 and 27 switch the language and keep it for the next start
        ui.applin.core.activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InitAction(26).invoke()
        assertEquals("en", AppState.fontFamily.value)
        assertEquals("en", PrefsStore.getPref("locale"))
        InitAction(27).invoke()
        assertEquals("fa", PrefsStore.getPref("locale"))
    }
}
