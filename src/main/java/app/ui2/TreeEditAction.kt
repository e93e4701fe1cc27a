/*
 * Applies one structural edit to an element list inside the global AppState.config: reorder,
 * duplicate or delete. The list is addressed by a slash-separated path plus a target index. The
 * path's first part picks an element, an optional second part picks a child of it, and targetIndex
 * picks the item inside that element's list. treeFlag chooses which of two roots the path starts
 * from, and opCode chooses the edit. resultText is cleared first and onDone runs at the end of
 * every branch.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * A zero-argument function object, so it fits wherever a () -> Unit callback is expected; only the
 * contents of treeFlag, resultText and the shared config can change after construction.
 */
class TreeEditAction(val path:String, val targetIndex: Int, val treeFlag: Ref.BooleanRef, val pageIndex: Int, val itemIndex: Int, val onDone: () -> Unit, val resultText: MutableState<Any?>, val opCode: Int):()->Unit {
    override fun invoke() {
        // This is cleared before any list is touched, so the field is emptied even if the edit
        // below throws on a bad index.
        resultText.value = ""
        val newPathList = path.split("/")
        // A missing or non-numeric first part falls back to 0, so an empty path splits to [""] and
        // addresses element 0.
        val pathIndex0 = newPathList.getOrNull(0)?.toIntOrNull() ?: 0
        // A second part that is absent or not a number becomes -1, which marks a one-level path.
        // Path "2" with targetIndex 4 gives pathIndex0 2, pathIndex1 4, pathIndex2 -1. Path "2/3"
        // with targetIndex 1 gives pathIndex0 2, pathIndex1 3, pathIndex2 1.
        val parsedIndex1 = newPathList.getOrNull(1)?.toIntOrNull() ?: -1
        val parsedIndex2 = newPathList.getOrNull(2)?.toIntOrNull() ?: -1
        // without a second path part the target index addresses the outer element
        val pathIndex1 = if(parsedIndex1 == -1) targetIndex else parsedIndex1
        // nested index, or -1 when the path has no second part
        val pathIndex2 = if(parsedIndex1 == -1) -1 else targetIndex
        // Codes 0 to 3 and 4 to 6 form parallel sets: 0 and 4 raise an item, 1 and 5 lower it, 2
        // and 6 duplicate it, and 3 deletes it. The sets differ only in calling swapUp/swapDown
        // versus moveUp/moveDown. Any other code, including negatives, falls through to delete.
        when (opCode) {
            0 -> {
                // move up
                if(targetIndex > 0) {
                    // treeFlag is read when invoke runs, not at construction, since it is a shared
                    // Ref. false walks pages[pageIndex].pages[itemIndex][pathIndex0], true walks
                    // pages[pageIndex].elements[pathIndex0], and itemIndex is used only on the
                    // false side.
                    when(treeFlag.element) {
                        false -> {
                            // -1 means a one-level path, so the outer element's list is reordered
                            // at pathIndex1; otherwise the child at pathIndex1 has its list
                            // reordered at pathIndex2. The moved index equals targetIndex in both
                            // cases, so the targetIndex > 0 guard keeps index 0 from moving to -1
                            // at either depth.
                            if(pathIndex2 == -1 ) {
                                AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements.swapUp(pathIndex1, pathIndex1 - 1)
                            } else {
                                AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements.swapUp(pathIndex2, pathIndex2 - 1)
                            }
                        }
                        else -> {
                            if(pathIndex2 == -1 ) {
                                AppState.config.pages[pageIndex].elements[pathIndex0].elements.swapUp(pathIndex1, pathIndex1 - 1)
                            } else {
                                AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements.swapUp(pathIndex2, pathIndex2 - 1)
                            }

                        }
                    }
                }

                // onDone is called whether or not a move happened, so a request on the first item
                // still completes.
                onDone()
            }
            1 -> {
                // move down
                when(treeFlag.element) {
                    false -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements.let {
                                // Only an item before the last is lowered: with three items
                                // lastIndex is 2, so index 2 stays in place.
                                if(pathIndex1 < it.lastIndex ) {
                                    it.swapDown(pathIndex1, pathIndex1 + 1)
                                }
                            }

                        } else {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements.let {
                                if(pathIndex2 < it.lastIndex ) {
                                    it.swapDown(pathIndex2, pathIndex2 + 1)
                                }
                            }
                        }
                    }
                    else -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements.let {
                                if(pathIndex1 < it.lastIndex ) {
                                    it.swapDown(pathIndex1, pathIndex1 + 1)
                                }
                            }
                        } else {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements.let {
                                if(pathIndex2 < it.lastIndex ) {
                                    it.swapDown(pathIndex2, pathIndex2 + 1)
                                }
                            }
                        }
                    }
                }
                onDone()
            }
            2 -> {
                // duplicate
                when(treeFlag.element) {
                    false -> {
                        if(pathIndex2 == -1 ) {
                            // The copy is appended to the end of the same list, not placed after
                            // the original, so duplicating index 1 of a four-item list puts the
                            // copy at index 4.
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements.add(ElementItem.copy(AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1]))
                        } else {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements.add(ElementItem.copy(AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements[pathIndex2]))
                        }
                    }
                    else -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements.add(ElementItem.copy(AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1]))
                        } else {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements.add(ElementItem.copy(AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements[pathIndex2]))
                        }
                    }
                }
                onDone()
            }
            3 -> {
                //delete
                when(treeFlag.element) {
                    false -> {
                        if(pathIndex2 == -1 ) {
                            // removeAt shifts every later item down one place, and no bounds check
                            // comes before it.
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements.removeAt(pathIndex1)
                        } else {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements.removeAt(pathIndex2)
                        }
                    }
                    else -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements.removeAt(pathIndex1)
                        } else {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements.removeAt(pathIndex2)
                        }
                    }
                }
                onDone()
            }
            // Same shape as code 0, including the targetIndex guard, with moveUp in place of
            // swapUp.
            4 -> {
                // move up
                if(targetIndex > 0) {
                    when(treeFlag.element) {
                        false -> {
                            if(pathIndex2 == -1 ) {
                                AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements.moveUp(pathIndex1, pathIndex1 - 1)
                            } else {
                                AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements.moveUp(pathIndex2, pathIndex2 - 1)
                            }
                        }
                        else -> {
                            if(pathIndex2 == -1 ) {
                                AppState.config.pages[pageIndex].elements[pathIndex0].elements.moveUp(pathIndex1, pathIndex1 - 1)
                            } else {
                                AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements.moveUp(pathIndex2, pathIndex2 - 1)
                            }
                        }
                    }
                }
                onDone()
            }
            // Mirrors code 1, including the lastIndex guard, but calls moveDown.
            5 -> {
                // move down
                when(treeFlag.element) {
                    false -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements.let {
                                if(pathIndex1 < it.lastIndex) {
                                    it.moveDown(pathIndex1, pathIndex1 + 1)
                                }
                            }
                        } else {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements.let {
                                if(pathIndex2 < it.lastIndex) {
                                    it.moveDown(pathIndex2, pathIndex2 + 1)
                                }
                            }
                        }
                    }
                    else -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements.let {
                                if(pathIndex1 < it.lastIndex) {
                                    it.moveDown(pathIndex1, pathIndex1 + 1)
                                }

                            }
                        } else {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements.let {
                                if(pathIndex2 < it.lastIndex ) {
                                    it.moveDown(pathIndex2, pathIndex2 + 1)
                                }
                            }
                        }
                    }
                }
                onDone()
            }
            // Identical to code 2: appends a copy of the addressed item to the end of its list.
            6 -> {
                // duplicate
                when(treeFlag.element) {
                    false -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements.add(ElementItem.copy(AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1]))
                        } else {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements.add(ElementItem.copy(AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements[pathIndex2]))
                        }
                    }
                    else -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements.add(ElementItem.copy(AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1]))
                        } else {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements.add(ElementItem.copy(AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements[pathIndex2]))
                        }
                    }
                }
                onDone()
            }
            else -> {
                //delete
                when(treeFlag.element) {
                    // Every code outside 0 to 6 reaches this branch, so an unexpected value
                    // deletes the addressed item rather than being ignored.
                    false -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements.removeAt(pathIndex1)
                        } else {
                            AppState.config.pages[pageIndex].pages[itemIndex][pathIndex0].elements[pathIndex1].elements.removeAt(pathIndex2)
                        }
                    }
                    else -> {
                        if(pathIndex2 == -1 ) {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements.removeAt(pathIndex1)
                        } else {
                            AppState.config.pages[pageIndex].elements[pathIndex0].elements[pathIndex1].elements.removeAt(pathIndex2)
                        }
                    }
                }
                // As in every branch, onDone runs only after the list change, so it runs against
                // the already edited config; an index that throws above skips it.
                onDone()
            }
        }
    }

}
