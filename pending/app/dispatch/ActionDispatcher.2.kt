/*
 * The branches of the dispatcher's `when (kind)` each cast `target` and `arg` to the types that
 * kind expects, run one short action and most return Unit. Several branches react to a completion
 * cause: a null cause takes the normal close path, while a non-null Throwable is reused when it is
 * a CancellationException and otherwise wrapped with a message. Kind 22 is the largest: it sizes a
 * stroke from the scope and picks an overlay by the outline's runtime class, reusing a bitmap,
 * canvas, draw scope and path cached in `store.g` across calls. Kinds 23 and 24 carry state
 * between calls through a shared BooleanRef and the `style.e` remainder. Nothing checks that
 * `target` and `arg` match the kind, so a mismatch fails with ClassCastException.
 */
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.chat.SecretRegisterAction
import app.lists.ListLambdas
import app.studio.AppActions

        /**
         * Kind 0 decrements a counter shared through the client and acts only when it drops to
         * zero or below, so only the last release closes or cancels the client. A null cause
         * closes it normally.
         */
        0 -> {
            val client = target as u9.e_2
            val cause = arg as Throwable?
            if (t9.e_2.i.decrementAndGet(client) <= 0) {
                if (cause == null) {
                    client.close()
                } else {
                    // An existing CancellationException is passed on unchanged; any other
                    // Throwable becomes the cause of a new value carrying the "Client scope is
                    // canceled" message.
                    val base = cause as? CancellationException
                    zb.x_2.f(client, base ?: zb.x_2.a("Client scope is canceled", cause))
                }
            }
            Unit
        }
        /**
         * Kind 1 looks up the function registered under the bean's key in the scope's
         * LinkedHashMap; the `!!` makes a missing key throw NullPointerException. The instance
         * built from that function is first handed back to the bean with the scope and only then
         * recorded in the resolver under the same key.
         */
        1 -> {
            val bean = target as w9.t_2
            val scope = arg as q9.d_2
            val resolver = scope.m.a(w9.u_2.a, p1.e_2(5)) as na.f_2
            val fn = (scope.o.i as LinkedHashMap<*, *>)[bean.getKey()]!!
            @Suppress("UNCHECKED_CAST")
            val instance = bean.t(fn as Function1<Any?, Any?>)
            bean.v(instance, scope)
            resolver.e(bean.getKey(), instance)
            Unit
        }
        /**
         * Kind 2 invokes the function held in the injector with the builder and a value computed
         * from the injector and a composition local.
         */
        2 -> {
            val injector = target as r0.b_2
            val builder = arg as n0.a_2
            injector.g.invoke(builder, o2.f_2.h(injector, AndroidCompositionLocals_androidKt.b))
            Unit
        }
        /**
         * Kind 3 reverses the usual roles: `arg` is the function and the captured target is what
         * it is applied to.
         */
        3 -> {
            val injector = target as n0.a_2
            @Suppress("UNCHECKED_CAST")
            (arg as Function1<Any?, Any?>).invoke(injector)
            Unit
        }
        /**
         * Kind 4 forwards the node's field to the toggle and returns true only for nodes of type
         * r0.a_2; any other node reports the error message and the branch returns null.
         */
        4 -> {
            val toggle = target as ActionDispatcher
            val obj = arg as o2.e2_2
            if (obj is r0.a_2) {
                toggle.invoke(obj.a)
                true
            } else {
                y1.d_2.i("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                null
            }
        }
        /**
         * Kind 5 ignores `arg` and returns a new a1.l2_2 built from the constant 13 and the state.
         */
        5 -> {
            val state = target as s0.c_2
            a1.l2_2(13, state)
        }
        /**
         * Kind 6 passes a ScrollToOffset carrying the form and the Float height to zb.x_2.u, then
         * returns Unit.
         */
        6 -> {
            val item = target as Form
            val height = arg as Float
            zb.x_2.u(zb.x_2.b(ec.m.a), null, ScrollToOffset(item, height, null, 1), 3)
            Unit
        }
        /**
         * Kind 9 acts only when a Throwable arrives; a null arg leaves the client untouched.
         */
        9 -> {
            val client = target as q9.d_2
            if ((arg as Throwable?) != null) {
                client.n.x(ea.a_2.e)
            }
            Unit
        }
        10 -> {
            (target as u0.q_2).a(arg as e3.g_2)
            Unit
        }
        /**
         * Kind 11 closes the handle whatever `arg` is.
         */
        11 -> {
            val handle = target as id.g0_2
            handle.close()
            Unit
        }
        /**
         * Kind 12 ignores a null cause. A non-cancellation error is wrapped with its own message,
         * or with "Channel was cancelled" when its message is null.
         */
        12 -> {
            val bag = target as ua.c_2
            val e = arg as Throwable?
            if (e != null) {
                var caught = e as? CancellationException
                if (caught == null) {
                    val message = e.message
                    caught = zb.x_2.a(message ?: "Channel was cancelled", e)
                }
                // Checking `bag.c` first means the first cause wins: later causes neither replace
                // it nor close `bag.b` a second time.
                if (bag.c == null) {
                    bag.c = io.ktor.utils.io.h0_2(caught)
                    bag.b.close()
                }
            }
            Unit
        }
        /**
         * Kind 13 calls the callback with the holder's current value and with the holder's `f`
         * field passed through the converter's function, in that argument order.
         */
        13 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = target as Function2<Any?, Any?, Any?>
            val converter = v.d_2.j
            val holder = arg as v.i_2
            callback.invoke(holder.e.getValue(), converter.b.invoke(holder.f))
            Unit
        }
        /**
         * Kind 14 returns whatever the supplier returns, unlike kind 20, which discards it.
         */
        14 -> {
            val supplier = target as a1.f_2
            supplier.invoke()
        }
        /**
         * Kind 15 passes each element to m2.a1_2.g with the layer and 0, 0, in list order. The
         * size is read once before the loop, and every element must be an m2.b1_2 or the cast
         * fails.
         */
        15 -> {
            val items = target as ArrayList<*>
            val layer = arg as m2.a1_2
            val size = items.size
            for (index in 0 until size) {
                m2.a1_2.g(layer, items[index] as m2.b1_2, 0, 0)
            }
            Unit
        }
        16 -> {
            val wrapper = target as zb.a1_2
            wrapper.c0()
            Unit
        }
        /**
         * Kind 17 logs first in both cases. A failure cause is wrapped with "Engine failed" and
         * handed to `e`, while normal completion calls `c0` instead.
         */
        17 -> {
            val process = target as zb.n1_2
            val cause = arg as Throwable?
            val logger = w9.f0_2.a
            if (cause != null) {
                logger.e("Cancelling request because engine Job failed with error: $cause")
                process.e(zb.x_2.a("Engine failed", cause))
            } else {
                logger.e("Cancelling request because engine Job completed")
                process.c0()
            }
            Unit
        }
        18 -> {
            val owner = target as zb.i0_2
            owner.dispose()
            Unit
        }
        19 -> {
            (target as j1.k_2).b(arg as Int)
        }
        /**
         * The target's result is dropped so the branch always yields Unit.
         */
        20 -> {
            (target as a1.c4_2).invoke()
            Unit
        }
        21 -> {
            val composable = target as SecretRegisterAction
            composable.invoke()
            Unit
        }
        /**
         * Kind 22 draws only when the scaled width `scope.c() * store.i` is non-negative and the
         * smaller side of the size is positive; otherwise the result is built from w9.b_2(8).
         */
        22 -> {
            val store = target as x.s_2
            val scope = arg as u1.c_2
            val size = store.i
            val overlayValue: s2.b_2?
            if (scope.c() * size >= 0.0f && w1.e_2.c(scope.a.d()) > 0.0f) {
                // A width that l3.f_2.a matches against 0 becomes 1.0; otherwise the scaled width
                // is rounded up, so scale 2.5 and width 1.5 give ceil(3.75) = 4.
                val strokeWidth = if (l3.f_2.a(store.i, 0.0f)) {
                    1.0f
                } else {
                    Math.ceil((scope.c() * store.i).toDouble()).toFloat()
                }
                val minDimension = w1.e_2.c(scope.a.d())
                // The stroke is capped at half the smaller side, rounded up: for a 10 by 7 size
                // and a stroke of 6 the result is min(6, ceil(3.5)) = min(6, 4) = 4.
                val stroke = Math.min(strokeWidth, Math.ceil((minDimension / 2f).toDouble()).toFloat())
                val halfStroke = stroke / 2f
                // The same halfStroke float fills both 32-bit halves of the Long, matching the
                // size value, which the next lines read as width in the high bits and height in
                // the low bits.
                val topLeft = (floatToRawIntBits(halfStroke).toLong() shl 32) or (floatToRawIntBits(halfStroke).toLong() and 0xffffffffL)
                // Each side loses one whole stroke because half a stroke is inset on each edge:
                // width 100 with stroke 4 gives 96.
                val insetWidth = intBitsToFloat((scope.a.d() shr 32).toInt()) - stroke
                val insetHeight = intBitsToFloat((scope.a.d() and 0xffffffffL).toInt()) - stroke
                val insetSize = (floatToRawIntBits(insetWidth).toLong() shl 32) or (floatToRawIntBits(insetHeight).toLong() and 0xffffffffL)
                val doubleStroke = stroke * 2f
                // The stroke covers the whole area, so it is drawn as a fill
                val fillArea = doubleStroke > w1.e_2.c(scope.a.d())
                // Which overlay is built depends on the runtime class of this outline; each of the
                // three known classes gets its own branch.
                val outline = store.k.a(scope.a.d(), scope.a.getLayoutDirection(), scope)
                if (outline is x1.c0_2) {
                    val brush = store.j
                    val outlinePath = outline.e
                    // When the doubled stroke covers the smaller side, the outline is filled
                    // directly and no bitmap is drawn.
                    if (fillArea) {
                        overlayValue = scope.a(v.f1_2(5, outline, brush))
                    } else {
                        val filter: x1.l_2?
                        val bitmapConfig: Int
                        // A non-null brush gives a colour filter and bitmapConfig 1; no brush
                        // gives a null filter and 0. The config also decides whether the cached
                        // bitmap can be reused.
                        if (brush != null) {
                            val color = x1.r_2.b(brush.a, 1.0f)
                            filter = x1.l_2(color, 5)
                            bitmapConfig = 1
                        } else {
                            filter = null
                            bitmapConfig = 0
                        }
                        val bounds = outlinePath.b()
                        val boundsTop = bounds.b
                        val boundsLeft = bounds.a
                        // The cache object and its path are created lazily on the first call and
                        // reused after that; `d()` is called on the path each time before it is
                        // refilled.
                        if (store.g == null) {
                            store.g = x.o_2()
                        }
                        val cacheState = store.g!!
                        var maskPath = cacheState.d
                        if (maskPath == null) {
                            maskPath = x1.j_2.a()
                            cacheState.d = maskPath
                        }
                        maskPath.d()
                        val left = bounds.a
                        val bottom = bounds.d
                        val right = bounds.c
                        val top = bounds.b
                        // A NaN bound reports the error message; the rectangle is still set from
                        // the same values.
                        if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                            x1.j_2.b("Invalid rectangle, make sure no value is NaN")
                        }
                        if (maskPath.b == null) {
                            maskPath.b = RectF()
                        }
                        val rect = maskPath.b!!
                        rect.set(left, top, right, bottom)
                        val androidPath = maskPath.a
                        val pathRect = maskPath.b!!
                        // The mask starts as the bounds rectangle, added counter-clockwise, and is
                        // then combined with the outline path using op 0.
                        androidPath.addRect(pathRect, Path.Direction.CCW)
                        maskPath.c(maskPath, outlinePath, 0)
                        val drawImage = Ref.ObjectRef<x1.f_2>()
                        // The bitmap's width and height are the bounds' extents rounded up, so a
                        // width of 10.2 gives 11; bitmapSize packs width high and height low.
                        val roundToInt = Math.ceil((bounds.c - boundsLeft).toDouble()).toFloat().toInt()
                        val roundToInt2 = Math.ceil((bounds.d - boundsTop).toDouble()).toFloat().toInt()
                        val bitmapSize = (roundToInt2.toLong() and 0xffffffffL) or (roundToInt.toLong() shl 32)
                        val cache = store.g!!
                        val cachedBitmap = cache.a
                        val cachedCanvas = cache.b
                        val currentConfig: x1.z_2? = if (cachedBitmap != null) x1.z_2(cachedBitmap.a()) else null
                        val configMatches: Int
                        // With no cached bitmap the result is 0. If the cached config is not 0, it
                        // matches only when it equals bitmapConfig. A cached config of exactly 0
                        // always counts as a match.
                        if (currentConfig == null || currentConfig.a != 0) {
                            val currentConfig2: x1.z_2? = if (cachedBitmap != null) x1.z_2(cachedBitmap.a()) else null
                            configMatches = if (currentConfig2 == null || bitmapConfig != currentConfig2.a) 0 else 1
                        } else {
                            configMatches = 1
                        }
                        val imageBitmap: x1.f_2
                        val canvas: x1.b_2
                        // The cache is reused only if the bitmap and canvas both exist, the
                        // scope's width and height fit inside the bitmap, and the config matches.
                        // Otherwise a new bitmap of bitmapSize and its canvas replace both cache
                        // entries.
                        if (cachedBitmap != null && cachedCanvas != null
                            && !(intBitsToFloat((scope.a.d() shr 32).toInt()) > cachedBitmap.a.width)
                            && !(intBitsToFloat((scope.a.d() and 0xffffffffL).toInt()) > cachedBitmap.a.height)
                            && configMatches != 0
                        ) {
                            imageBitmap = cachedBitmap
                            canvas = cachedCanvas
                        } else {
                            imageBitmap = x1.h0_2.g((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                            cache.a = imageBitmap
                            canvas = x1.h0_2.a(imageBitmap)
                            cache.b = canvas
                        }
                        var drawScope = cache.c
                        if (drawScope == null) {
                            drawScope = z1.b_2()
                            cache.c = drawScope
                        }
                        val drawContext = drawScope.d
                        val drawParams = drawScope.a
                        val drawSize = qb.a_2.X(bitmapSize)
                        val direction = scope.a.getLayoutDirection()
                        // The four draw-parameter fields are saved here and put back after the
                        // canvas call below, so the shared cached draw scope does not keep this
                        // call's density, direction, canvas or size.
                        val previousDensity = drawParams.a
                        val previousDirection = drawParams.b
                        val previousCanvas = drawParams.c
                        val previousSize = drawParams.d
                        drawParams.a = scope
                        drawParams.b = direction
                        drawParams.c = canvas
                        drawParams.d = drawSize
                        canvas.m()
                        z1.e_2.n0(drawScope, x1.r_2.b, 0L, drawSize, 0.0f, 58)
                        // `B` is called with the negated bounds origin before drawing and with the
                        // opposite values in the finally block, so the second call runs even if
                        // drawing throws.
                        val offsetX = -boundsLeft
                        val offsetY = -boundsTop
                        (drawContext.g as s2.b_2).B(offsetX, offsetY)
                        try {
                            // The outline is stroked at twice the stroke width. The mask is then
                            // drawn with each axis scaled by (size + 1) / size about the centre,
                            // so a width of 50 scales by 1.02. The inner finally pairs `m()` with
                            // `l()` and restores the saved size.
                            z1.e_2.k0(drawScope, outline.e, brush, 0.0f, z1.i_2(doubleStroke, 0.0f, 0, 0, 30), 52)
                            val scaleX = (intBitsToFloat((drawScope.d() shr 32).toInt()) + 1f) / intBitsToFloat((drawScope.d() shr 32).toInt())
                            val scaleY = (intBitsToFloat((drawScope.d() and 0xffffffffL).toInt()) + 1f) / intBitsToFloat((drawScope.d() and 0xffffffffL).toInt())
                            val center = drawScope.O()
                            val savedSize = drawContext.e()
                            drawContext.d().m()
                            try {
                                (drawContext.g as s2.b_2).z(scaleX, scaleY, center)
                                z1.e_2.k0(drawScope, maskPath, brush, 0.0f, null, 28)
                            } finally {
                                drawContext.d().l()
                                drawContext.m(savedSize)
                            }
                        } finally {
                            (drawContext.g as s2.b_2).B(-offsetX, -offsetY)
                        }
                        canvas.l()
                        drawParams.a = previousDensity
                        drawParams.b = previousDirection
                        drawParams.c = previousCanvas
                        drawParams.d = previousSize
                        imageBitmap.a.prepareToDraw()
                        // The finished bitmap is stored in an ObjectRef that the overlay object
                        // receives.
                        drawImage.element = imageBitmap
                        overlayValue = scope.a(x.r_2(bounds, drawImage, bitmapSize, filter))
                    }
                } else if (outline is x1.e0_2) {
                    val brush = store.j
                    val roundRect = outline.e
                    // If r1.n_2.v accepts the rounded rect, the overlay takes only the top-left
                    // corner radius together with the precomputed offsets, sizes and stroke style.
                    // Otherwise a path is built from the rounded rect.
                    if (r1.n_2.v(roundRect)) {
                        val cornerRadius = roundRect.e
                        val strokeStyle = z1.i_2(stroke, 0.0f, 0, 0, 30)
                        overlayValue = scope.a(x.q_2(fillArea, brush, cornerRadius, halfStroke, stroke, topLeft, insetSize, strokeStyle))
                    } else {
                        if (store.g == null) {
                            store.g = x.o_2()
                        }
                        val cacheState = store.g!!
                        var clipPath = cacheState.d
                        if (clipPath == null) {
                            clipPath = x1.j_2.a()
                            cacheState.d = clipPath
                        }
                        clipPath.d()
                        x1.h_2.a(clipPath, roundRect)
                        if (!fillArea) {
                            val innerPath = x1.j_2.a()
                            // The inner shape starts at (stroke, stroke) and is one stroke smaller
                            // in each dimension. Each corner radius is adjusted with the stroke
                            // through r1.n_2.z. Note that the bottom-right radius comes before the
                            // bottom-left one in the call.
                            val innerWidth = roundRect.c - roundRect.a - stroke
                            val innerHeight = roundRect.d - roundRect.b - stroke
                            val topLeftRadius = r1.n_2.z(roundRect.e, stroke)
                            val topRightRadius = r1.n_2.z(roundRect.f, stroke)
                            val bottomLeftRadius = r1.n_2.z(roundRect.h, stroke)
                            val bottomRightRadius = r1.n_2.z(roundRect.g, stroke)
                            x1.h_2.a(innerPath, w1.d_2(stroke, stroke, innerWidth, innerHeight, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                            clipPath.c(clipPath, innerPath, 0)
                        }
                        overlayValue = scope.a(v.f1_2(4, clipPath, brush))
                    }
                } else if (outline is x1.d0_2) {
                    val brush = store.j
                    val rectTopLeft = if (fillArea) 0L else topLeft
                    val rectSize = if (fillArea) scope.a.d() else insetSize
                    val style: z1.f_2 = if (fillArea) z1.h_2.a else z1.i_2(stroke, 0.0f, 0, 0, 30)
                    overlayValue = scope.a(x.p_2(brush, rectTopLeft, rectSize, style))
                } else {
                    // Any other outline class calls a9.c_2.d() and the branch yields null.
                    a9.c_2.d()
                    overlayValue = null
                }
            } else {
                overlayValue = scope.a(w9.b_2(8))
            }
            overlayValue
        }
        /**
         * Kind 23 uses a sticky flag. Once a node's `a` is true, the flag stays true and later
         * nodes are not even cast. The branch returns the negation, so it returns true only while
         * no such node has been seen.
         */
        23 -> {
            val flag = target as Ref.BooleanRef
            val node = arg as o2.e2_2
            val found: Boolean
            if (!flag.element) {
                found = (node as z.b1_2).a
            } else {
                found = true
            }
            flag.element = found
            !found
        }
        /**
         * Kind 24 applies only whole steps and carries the fraction. The new position (current +
         * direction + carry) is clamped to [0, d.k()], and style.e keeps the unapplied remainder.
         * Example: current 10, direction 0.7, carry 0.2, max 100 gives value 10.9, delta 0.9, a
         * step of 1, position 11 and carry -0.1, and the branch returns 0.7. When clamping changes
         * the value, the clamped delta is returned instead of direction.
         */
        24 -> {
            val style = target as x.l1_2
            val direction = arg as Float
            val it = style.a
            val value = it.k() + direction + style.e
            val coerced = r1.n_2.k(value, 0.0f, style.d.k().toFloat())
            val same = value == coerced
            val delta = coerced - it.k()
            val rounded = Math.round(delta)
            it.l(it.k() + rounded)
            style.e = delta - rounded
            if (same) direction else delta
        }
        /**
         * Kind 26 adds the header item first, then items.size entries whose keys come from
         * ListLambdas and whose content comes from LazyItemContent, both wrapping the same list.
         */
        26 -> {
            val items = target as o1.p_2
            val listScope = arg as f0.j_2
            f0.j_2.n(listScope, AppActions.headerItem)
            val size = items.size
            val itemKey = ListLambdas(items, 29)
            val itemContent = LazyItemContent(3, items)
            listScope.o(size, itemKey, m1.c_2(802480018, itemContent, true))
            Unit
        }
