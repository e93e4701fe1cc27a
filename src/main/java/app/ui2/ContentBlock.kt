package app.ui2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * `variant` 0 holds (onTap, onClick, text) in `first`/`second`/`third`. `variant` 1 holds (friend,
 * username state, name state). Only the two constructors set it, and any value other than 0 takes
 * the second branch.
 */
class ContentBlock private constructor(
    @JvmField val variant: Int,
    @JvmField val number: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : ob.q_2<Any?, Any?, Any?, Any?> {

    constructor(number: Int, text: String, onTap: ob.a_2<*>, onClick: ob.a_2<*>) :
        this(0, number, onTap, onClick, text)

    constructor(number: Int, friend: app.chat.Friend, username: e1.c1_2<Any?>, name: e1.c1_2<Any?>) :
        this(1, number, friend, username, name)

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val onTap = first as ob.a_2<*>
                val onClick = second as ob.a_2<*>
                val text = third as String
                // A cast to Int, not Number, so `changedArg` must arrive boxed as an Int.
                val changed = changedArg as Int
                val composer = composerArg as e1.t_2
                // The second argument is false only when bit 0 is clear and bit 4 (16) is set in
                // `changed`. 0x11 masks just those two bits.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val lambdasChanged = composer.f(onTap) or composer.f(onClick)
                    var tapHandler = composer.O()
                    val empty = e1.n_2.a
                    // The pointer handler captures both lambdas, so it is rebuilt when
                    // `composer.f` reports either of them. It is also built when nothing is stored
                    // yet.
                    if (lambdasChanged || tapHandler === empty) {
                        tapHandler = l0.b0_2(2, onTap, onClick)
                        composer.j0(tapHandler)
                    }
                    val pointerModifier = i2.h0_2.a(fill, bb.z_2.a, tapHandler as PointerInputEventHandler)
                    val clickChanged = composer.f(onClick)
                    var clickAction = composer.O()
                    // The click action captures only `onClick`, so a new `onTap` alone leaves it
                    // in place.
                    if (clickChanged || clickAction === empty) {
                        clickAction = ActionInvoker(onClick, 5)
                        composer.j0(clickAction)
                    }
                    val clickableModifier =
                        androidx.compose.foundation.a_2.e(pointerModifier, null, clickAction as ob.a_2<*>, 15)
                    val measurePolicy = d0.l_2.d(q1.d_2.j, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = q1.a_2.c(composer, clickableModifier)
                    val constructor = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, measurePolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setCompositeKeyHash = o2.i_2.f
                    // The hash is written only when `composer.S` is set or the stored value
                    // differs from `compositeKeyHash`.
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)
                    StringResources.Label(number, 0, composer, text)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return bb.z_2.a
            }

            else -> {
                val friend = first as app.chat.Friend
                val usernameState = second as e1.c1_2<Any?>
                val nameState = third as e1.c1_2<Any?>
                val changed = changedArg as Int
                val composer = composerArg as e1.t_2
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.p_2.a
                    val materialized = q1.a_2.c(composer, modifier)
                    val constructor = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composer, locals, setLocals)
                    val setCompositeKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, materialized, setModifier)
                    // `number` is -1 for an entry that does not exist yet. Any other value shows
                    // the avatar and title and hides the username input.
                    val selected = number
                    val empty = e1.n_2.a
                    if (selected != -1) {
                        composer.Z(-1593547444)
                        val center = q1.d_2.j
                        val fillMax: FillElement = androidx.compose.foundation.layout.d_2.a
                        val avatarPolicy = d0.l_2.d(center, false)
                        val avatarHash = composer.T.hashCode()
                        val avatarLocals = composer.l()
                        val avatarModifier = q1.a_2.c(composer, fillMax)
                        composer.d0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.m0()
                        }
                        e1.b_2.x(composer, avatarPolicy, setMeasurePolicy)
                        e1.b_2.x(composer, avatarLocals, setLocals)
                        if (composer.S || composer.O() != avatarHash) {
                            x.p0_2.c(avatarHash, composer, avatarHash, setCompositeKeyHash)
                        }
                        e1.b_2.x(composer, avatarModifier, setModifier)
                        val friendName = friend.name
                        val avatarUrl = friend.avatarUrl
                        val avatarKey = friend.avatarHash
                        var onAvatarClick = composer.O()
                        if (onAvatarClick === empty) {
                            onAvatarClick = SimpleActions(23)
                            composer.j0(onAvatarClick)
                        }
                        // 128 is the avatar size argument. The click action is built once and then
                        // reused, since it captures nothing from this instance.
                        app.chat.Widgets.Avatar(
                            friendName, 128, true, avatarUrl, avatarKey, false,
                            onAvatarClick as ob.a_2<*>, composer, 1769904, 0
                        )
                        composer.p(true)
                        // The 5f spacer separates the avatar from the title, and the 20f spacer
                        // below separates the title from the fields.
                        d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, 5f))
                        val titlePolicy = d0.l_2.d(center, false)
                        val titleHash = composer.T.hashCode()
                        val titleLocals = composer.l()
                        val titleModifier = q1.a_2.c(composer, fillMax)
                        composer.d0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.m0()
                        }
                        e1.b_2.x(composer, titlePolicy, setMeasurePolicy)
                        e1.b_2.x(composer, titleLocals, setLocals)
                        if (composer.S || composer.O() != titleHash) {
                            x.p0_2.c(titleHash, composer, titleHash, setCompositeKeyHash)
                        }
                        e1.b_2.x(composer, titleModifier, setModifier)
                        a1.p8_2.b(
                            friend.name, androidx.compose.foundation.layout.c_2.l(modifier, 10f, 0.0f, 0.0f, 0.0f, 14), 0L,
                            td.h_2.J(20), null, null, StringResources.fontFamily(), 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 24624, 0, 261996
                        )
                        composer.p(true)
                        d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, 20f))
                        composer.p(false)
                    } else {
                        composer.Z(-1592760385)
                        composer.p(false)
                    }
                    if (selected == -1) {
                        composer.Z(-1592722255)
                        a1.p8_2.b(
                            StringResources.getString("@pku_e"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142
                        )
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        val username = usernameState.value as String
                        var onUsernameChange = composer.O()
                        if (onUsernameChange === empty) {
                            onUsernameChange = ValueSetter(usernameState, 17)
                            composer.j0(onUsernameChange)
                        }
                        app.chat.Widgets.InputField(
                            username, onUsernameChange as ob.l_2<*, *>, false, false, 0, false, 0,
                            StringResources.getString("@pku"), 0L, 0L, 0L, 0L, 0L, 0L, null, modifier, composer,
                            48, 196608, 32636
                        )
                        composer.p(false)
                    } else {
                        composer.Z(-1592555041)
                        composer.p(false)
                    }
                    if (wb.p_2.L(usernameState.value as String, "@", false)) {
                        composer.Z(-1592515206)
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        a1.p8_2.b(
                            StringResources.getString("@uw"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142
                        )
                        composer.p(false)
                    } else {
                        composer.Z(-1592448897)
                        composer.p(false)
                    }
                    // The error text appears only while entering a new entry. For an existing one
                    // the username field is hidden, so the message would refer to nothing visible.
                    if (app.chat.Validators.hasError(usernameState.value as String) && selected == -1) {
                        composer.Z(-1592390214)
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        a1.p8_2.b(
                            StringResources.getString("@fe"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142
                        )
                        composer.p(false)
                    } else {
                        composer.Z(-1592323905)
                        composer.p(false)
                    }
                    app.chat.Widgets.Gap(0, 0, composer, 1)
                    // The name field appears for an existing entry, or once a usable id or link was entered.
                    val enteredValue = usernameState.value as String
                    // An empty value is never valid. Otherwise the value must start with the fixed
                    // link prefix or pass `isValidId`, and `hasError` must also be false for it.
                    val validEntry = enteredValue.length > 0 &&
                        (wb.p_2.L(enteredValue, "https://invites.example/k/", false) ||
                            app.chat.Validators.isValidId(usernameState.value as String)) &&
                        !app.chat.Validators.hasError(usernameState.value as String)
                    // For an existing entry the name field is always shown, even when the stored
                    // username would fail the check above.
                    if (validEntry || selected != -1) {
                        composer.Z(-1592158768)
                        a1.p8_2.b(
                            StringResources.getString("@fn"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142
                        )
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        val name = nameState.value as String
                        var onNameChange = composer.O()
                        if (onNameChange === empty) {
                            // The name setter receives both states, so editing the name can also
                            // read or change the username.
                            onNameChange = app.chat.StateSetter(nameState, usernameState, 4)
                            composer.j0(onNameChange)
                        }
                        app.chat.Widgets.InputField(
                            name, onNameChange as ob.l_2<*, *>, false, false, 0, false, 0,
                            StringResources.getString("@fn"), 0L, 0L, 0L, 0L, 0L, 0L, null, modifier, composer,
                            48, 196608, 32636
                        )
                        app.chat.Widgets.Gap(0, 0, composer, 1)
                        composer.p(false)
                    } else {
                        composer.Z(-1591683073)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.U()
                }
                return bb.z_2.a
            }
        }
    }
}
