/*
 * Builds one of two composable bodies, chosen by a variant code, as a callable that receives a
 * scope, a composer and change flags. Each public constructor fixes the variant and stores its
 * three arguments in the shared first, second and third fields. invoke casts those fields back
 * according to the variant. Variant 0 emits a full-size centered box that reacts to taps and
 * clicks and holds a label. Variant 1 emits a column with either a friend header or a username
 * input, followed by hints and an optional name input. Both emit their nodes by hand through the
 * composer, so the order of remember reads, node starts and setter calls must stay the same across
 * recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.input.pointer.pointerInput

/**
 * variant selects the branch in invoke, and any value other than 0 runs the friend-form branch.
 * Because the primary constructor is private, only the values 0 and 1 from the public constructors
 * ever reach it.
 */
class ContentBlock private constructor(
    @JvmField val variant: Int,
    @JvmField val number: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : ob.q_2<Any?, Any?, Any?, Any?> {

    /**
     * Variant 0 stores onTap in first, onClick in second and text in third. This order differs
     * from the parameter order and must match the casts at the top of the variant 0 branch.
     */
    constructor(number: Int, text: String, onTap: ob.a_2<*>, onClick: ob.a_2<*>) :
        this(0, number, onTap, onClick, text)

    /**
     * Variant 1 stores friend in first, the username state in second and the name state in third.
     * number is read later as the selection, where -1 shows the new-username form instead of the
     * friend header.
     */
    constructor(number: Int, friend: app.chat.Friend, username: e1.c1_2<Any?>, name: e1.c1_2<Any?>) :
        this(1, number, friend, username, name)

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val onTap = first as ob.a_2<*>
                val onClick = second as ob.a_2<*>
                val text = third as String
                val changed = changedArg as Int
                val composer = composerArg as e1.t_2
                // When the composer reports that nothing needs to run, the else branch skips to
                // the end of the group and the previously emitted box is kept as it was.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fill: FillElement = androidx.compose.ui.Modifier.fillMaxSize()
                    // The non-short-circuit or makes both changed checks run every time. Each
                    // check records its argument in a composer slot, so skipping one would shift
                    // every remembered slot read after it.
                    val lambdasChanged = composer.changed(onTap) or composer.changed(onClick)
                    var tapHandler = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The gesture handler is built on first composition, when the slot still holds
                    // Composer.Empty, and rebuilt whenever either lambda changed. Otherwise the
                    // stored TapGestureHandler is reused.
                    if (lambdasChanged || tapHandler === empty) {
                        tapHandler = TapGestureHandler(2, onTap, onClick)
                        composer.updateRememberedValue(tapHandler)
                    }
                    val pointerModifier = fill.pointerInput(Unit, tapHandler as PointerInputEventHandler)
                    val clickChanged = composer.changed(onClick)
                    var clickAction = composer.rememberedValue()
                    if (clickChanged || clickAction === empty) {
                        // Wraps onClick so the stored action returns Unit and fits the () -> Unit
                        // cast below. It is rebuilt only when onClick itself changes.
                        clickAction = { onClick(); Unit }
                        composer.updateRememberedValue(clickAction)
                    }
                    val clickableModifier =
                        helpers.WalletCalls.clickable(pointerModifier, null, clickAction as () -> Unit, 15)
                    val measurePolicy = helpers.ComposeNodes.boxPolicy(androidx.compose.ui.Alignment.Center, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = helpers.ComposeNodes.materialize(composer, clickableModifier)
                    val constructor = helpers.ComposeNodes.constructor()
                    // A new layout node is created only while inserting, and on recomposition the
                    // existing node is reused. The setter calls that follow then apply the measure
                    // policy, locals, key hash and modifier to whichever node is current.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, measurePolicy, helpers.ComposeNodes.setMeasurePolicy())
                    helpers.ComposeNodes.set(composer, locals, helpers.ComposeNodes.setCompositionLocals())
                    val setCompositeKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    // The key hash is written only on insertion or when the stored value differs
                    // from the current hash, so an unchanged node is not updated again.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        helpers.ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    helpers.ComposeNodes.set(composer, materialized, helpers.ComposeNodes.setModifier())
                    // The label is the only child of the box and receives number and text.
                    StringResources.Label(number, 0, composer, text)
                    // Closes the node opened by startReusableNode. Every start in this method is
                    // paired with exactly one endNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val friend = first as app.chat.Friend
                val usernameState = second as e1.c1_2<Any?>
                val nameState = third as e1.c1_2<Any?>
                val changed = changedArg as Int
                val composer = composerArg as e1.t_2
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The outer column stacks its children from the top with start alignment. It
                    // uses the plain Modifier, with no size constraint of its own.
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = androidx.compose.ui.Modifier
                    val materialized = helpers.ComposeNodes.materialize(composer, modifier)
                    val constructor = helpers.ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The four setters are fetched once here and reused for the avatar and title
                    // boxes below, which are built with the same node constructor as the column.
                    val setMeasurePolicy = helpers.ComposeNodes.setMeasurePolicy()
                    helpers.ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = helpers.ComposeNodes.setCompositionLocals()
                    helpers.ComposeNodes.set(composer, locals, setLocals)
                    val setCompositeKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        helpers.ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = helpers.ComposeNodes.setModifier()
                    helpers.ComposeNodes.set(composer, materialized, setModifier)
                    val selected = number
                    val empty = androidx.compose.runtime.Composer.Empty
                    // A number other than -1 shows the friend header. The else branch opens and
                    // closes an empty group under a different key, so switching between the two
                    // cases replaces the content instead of reusing the header's slots.
                    if (selected != -1) {
                        composer.startReplaceGroup(-1593547444)
                        val center = androidx.compose.ui.Alignment.Center
                        val fillMax: FillElement = androidx.compose.ui.Modifier.fillMaxWidth()
                        val avatarPolicy = helpers.ComposeNodes.boxPolicy(center, false)
                        val avatarHash = composer.compositeKeyHashCode.hashCode()
                        val avatarLocals = composer.currentCompositionLocalMap
                        val avatarModifier = helpers.ComposeNodes.materialize(composer, fillMax)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        helpers.ComposeNodes.set(composer, avatarPolicy, setMeasurePolicy)
                        helpers.ComposeNodes.set(composer, avatarLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != avatarHash) {
                            helpers.ComposeNodes.setKeyHash(avatarHash, composer, avatarHash, setCompositeKeyHash)
                        }
                        helpers.ComposeNodes.set(composer, avatarModifier, setModifier)
                        val friendName = friend.name
                        val avatarUrl = friend.key
                        val avatarKey = friend.profile
                        // This callback is remembered only on first composition and never
                        // replaced, so every recomposition passes Avatar the same SimpleActions
                        // instance.
                        var onAvatarClick = composer.rememberedValue()
                        if (onAvatarClick === empty) {
                            onAvatarClick = SimpleActions(23)
                            composer.updateRememberedValue(onAvatarClick)
                        }
                        app.chat.Widgets.Avatar(
                            friendName, 128, true, avatarUrl, avatarKey, false,
                            onAvatarClick as ob.a_2<*>, composer, 1769904, 0
                        )
                        composer.endNode()
                        // A 5 dp spacer separates the avatar box from the title box, and a 20 dp
                        // spacer follows the title before the group closes.
                        helpers.ComposeNodes.spacer(composer, modifier.height(androidx.compose.ui.unit.Dp(5f)))
                        val titlePolicy = helpers.ComposeNodes.boxPolicy(center, false)
                        val titleHash = composer.compositeKeyHashCode.hashCode()
                        val titleLocals = composer.currentCompositionLocalMap
                        val titleModifier = helpers.ComposeNodes.materialize(composer, fillMax)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        helpers.ComposeNodes.set(composer, titlePolicy, setMeasurePolicy)
                        helpers.ComposeNodes.set(composer, titleLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != titleHash) {
                            helpers.ComposeNodes.setKeyHash(titleHash, composer, titleHash, setCompositeKeyHash)
                        }
                        helpers.ComposeNodes.set(composer, titleModifier, setModifier)
                        // Shows the friend's name at 20 sp inside a full-width box centered by its
                        // box policy, with 10 as the first padding value.
                        helpers.MaterialCalls.text(
                            friend.name, helpers.MaterialCalls.padding(modifier, 10f, 0.0f, 0.0f, 0.0f, 14), 0L,
                            helpers.WalletCalls.sp(20), null, null, StringResources.fontFamily(), 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 24624, 0, 261996
                        )
                        composer.endNode()
                        helpers.ComposeNodes.spacer(composer, modifier.height(androidx.compose.ui.unit.Dp(20f)))
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1592760385)
                        composer.endReplaceGroup()
                    }
                    // -1 marks a new entry, for which the prompt text, a gap and the username
                    // input field are shown.
                    if (selected == -1) {
                        composer.startReplaceGroup(-1592722255)
                        helpers.MaterialCalls.text(
                            StringResources.getString("@pku_e"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142
                        )
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        val username = usernameState.value as String
                        var onUsernameChange = composer.rememberedValue()
                        if (onUsernameChange === empty) {
                            // The setter is remembered only on first composition, so it stays
                            // bound to the usernameState instance seen at that time.
                            onUsernameChange = app.studio.ValueSetter(usernameState, 17)
                            composer.updateRememberedValue(onUsernameChange)
                        }
                        app.chat.Widgets.InputField(
                            username, onUsernameChange as ob.l_2<*, *>, false, false, 0, false, 0,
                            StringResources.getString("@pku"), 0L, 0L, 0L, 0L, 0L, 0L, null, modifier, composer,
                            48, 196608, 32636
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1592555041)
                        composer.endReplaceGroup()
                    }
                    // This hint depends only on the username text, not on number. It appears
                    // whenever the text begins with a literal "@", compared case-sensitively.
                    if ((usernameState.value as String).startsWith("@", false)) {
                        composer.startReplaceGroup(-1592515206)
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        helpers.MaterialCalls.text(
                            StringResources.getString("@uw"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1592448897)
                        composer.endReplaceGroup()
                    }
                    // The error text needs both conditions: number must be -1 and
                    // Validators.hasError must report true for the current username. An existing
                    // entry never shows it.
                    if (app.chat.Validators.hasError(usernameState.value as String) && selected == -1) {
                        composer.startReplaceGroup(-1592390214)
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        helpers.MaterialCalls.text(
                            StringResources.getString("@fe"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1592323905)
                        composer.endReplaceGroup()
                    }
                    app.chat.Widgets.Gap(0, 0, composer, 1)
                    // The name field appears for an existing entry, or once a usable id or link was entered.
                    val enteredValue = usernameState.value as String
                    // Empty input fails the length check, so a new entry shows no name field until
                    // text is typed. A value that starts with the fixed link prefix, or is
                    // accepted by isValidId, passes the middle test. Even then, hasError returning
                    // true still makes validEntry false.
                    val validEntry = enteredValue.length > 0 &&
                        (enteredValue.startsWith("https://links.example/k/", false) ||
                            app.chat.Validators.isValidId(usernameState.value as String)) &&
                        !app.chat.Validators.hasError(usernameState.value as String)
                    if (validEntry || selected != -1) {
                        composer.startReplaceGroup(-1592158768)
                        helpers.MaterialCalls.text(
                            StringResources.getString("@fn"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142
                        )
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        val name = nameState.value as String
                        var onNameChange = composer.rememberedValue()
                        if (onNameChange === empty) {
                            // The setter receives both the name and the username states. Like the
                            // other callbacks it is remembered once and then reused.
                            onNameChange = app.chat.StateSetter(nameState, usernameState, 4)
                            composer.updateRememberedValue(onNameChange)
                        }
                        app.chat.Widgets.InputField(
                            name, onNameChange as ob.l_2<*, *>, false, false, 0, false, 0,
                            StringResources.getString("@fn"), 0L, 0L, 0L, 0L, 0L, 0L, null, modifier, composer,
                            48, 196608, 32636
                        )
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1591683073)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer column node opened at the start of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
