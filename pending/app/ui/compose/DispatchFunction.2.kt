/*
 * Branches on kind and turns one untyped argument into a result. Branches 0 to 5 take the cursor
 * as the low 32 bits of a TextSelection's packed range. They build a DeleteAroundCommand reaching
 * back or forward to the next character, word or line boundary, or return null when there is none.
 * The remaining branches restore a ScrollerPosition, quote type names, find serializers, wrap a
 * map, notify snapshot observers, install client pipeline interceptors, describe the JSON element
 * kinds and format a map entry.
 */
import client.ClientConfig
import descriptors.DescriptorBuilder
import edit.DeleteAroundCommand
import encoding.StringQuoting
import factories.DescriptorFactory
import graphics.Snapshot
import graphics.SnapshotRegistry
import interceptors.PhaseInterceptor
import json.DeferredDescriptor
import json.JsonElement
import layout.Orientation
import lookup.SerializerLookup
import mapping.ClassMapping
import plugin.PluginDefaults
import plugin.ResponseHandler
import prefs.PreferenceMap
import reflect.TypeRef
import requests.RequestPhases
import responses.ResponsePhases
import serialization.InterfaceSerializer
import textfield.TextSelection
            0 -> {
                val state = o as TextSelection
                val text = state.value.text
                val range = state.range
                val stable = SelectionUtils.stable
                val cursor = (range and 0xFFFFFFFFL).toInt()
                // At offset 0 nothing precedes the cursor, so -1 is produced and the branch
                // returns null.
                val offsetByCodePoints = if (cursor > 0) {
                    val breaker = TextOffsets.breakFinder()
                    if (breaker == null) {
                        // Without a break finder the step is one code point, so a surrogate pair
                        // counts as one: in "ab" with the cursor at 2 the offset is 1, giving
                        // DeleteAroundCommand(1, 0).
                        if (cursor > 0) Character.offsetByCodePoints(text, cursor, -1) else -1
                    } else {
                        val previous = breaker.precedingBreak(text, cursor - 1)
                        // A negative break from the finder falls back to the same code-point step.
                        if (previous >= 0) previous else if (cursor > 0) Character.offsetByCodePoints(text, cursor, -1) else -1
                    }
                } else -1
                // Backward branches put cursor minus boundary in the first argument and 0 in the
                // second; forward branches put 0 first and boundary minus cursor second.
                return if (offsetByCodePoints == -1) null else DeleteAroundCommand(
                    (state.range and 0xFFFFFFFFL).toInt() - offsetByCodePoints,
                    0
                )
            }
            1 -> {
                val state = o as TextSelection
                val text = state.value.text
                val range = state.range
                val stable = SelectionUtils.stable
                val next = TextOffsets.followingBreak(text, (range and 0xFFFFFFFFL).toInt())
                // For example, cursor 3 and next break 5 give DeleteAroundCommand(0, 2); -1 means
                // no following break.
                return if (next == -1) null else DeleteAroundCommand(
                    0,
                    next - (state.range and 0xFFFFFFFFL).toInt()
                )
            }
            2 -> {
                val state = o as TextSelection
                val number = state.previousWordOffset()
                // A null offset means no previous word boundary; otherwise cursor 10 and boundary
                // 4 give the command (6, 0).
                return if (number == null) null else DeleteAroundCommand(
                    (state.range and 0xFFFFFFFFL).toInt() - number.toInt(),
                    0
                )
            }
            3 -> {
                val state = o as TextSelection
                val number = state.nextWordOffset()
                return if (number == null) null else DeleteAroundCommand(
                    0,
                    number.toInt() - (state.range and 0xFFFFFFFFL).toInt()
                )
            }
            4 -> {
                val state = o as TextSelection
                val number = state.previousLineOffset()
                return if (number == null) null else DeleteAroundCommand(
                    (state.range and 0xFFFFFFFFL).toInt() - number.toInt(),
                    0
                )
            }
            5 -> {
                val state = o as TextSelection
                val number = state.nextLineOffset()
                return if (number == null) null else DeleteAroundCommand(
                    0,
                    number.toInt() - (state.range and 0xFFFFFFFFL).toInt()
                )
            }
            6 -> {
                val list = o as List<*>
                val saver = ScrollerPosition.saver
                // The saved list holds the offset at index 0 and the orientation flag at index 1,
                // so [12f, true] restores a vertical position at 12f.
                val vertical = list[1]
                return ScrollerPosition(
                    if (vertical as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    list[0] as Float
                )
            }
            7 -> {
                val type = o as TypeRef
                val classifier = type.classifier()
                // An e_2 classifier is shown through its e() text; any other type falls back to
                // the type's own string, both inside single quotes.
                return if (classifier is kotlin.jvm.internal.e_2) "'" + classifier.e() + "'" else "'" + type + "'"
            }
            8 -> {
                val classRef = o as kotlin.jvm.internal.e_2
                val serializer = SerializerLookup.find(classRef)
                // Lookup comes first; an interface class with no serializer found gets an
                // InterfaceSerializer, and any other class yields null.
                return if (serializer == null) {
                    if (ClassMapping.toJavaClass(classRef).isInterface) InterfaceSerializer(classRef) else null
                } else serializer
            }
            9 -> {
                val classRef = o as kotlin.jvm.internal.e_2
                val serializer = SerializerLookup.find(classRef)
                val result = serializer ?: if (ClassMapping.toJavaClass(classRef).isInterface) InterfaceSerializer(classRef) else null
                // Same lookup as branch 8; a found serializer is passed to b_2.Q, and null passes
                // through unchanged.
                return if (result == null) null else android.support.v4.media.session.b_2.Q(result)
            }
            12 -> {
                val map = o as Map<*, *>
                return PreferenceMap(map)
            }
            14 -> {
                // Notify every registered observer under the registry lock.
                synchronized(SnapshotRegistry.lock) {
                    val observers = SnapshotRegistry.observers as List<Function1<Any?, Any?>>
                    val size = observers.size
                    // The size is read once before the loop, and each observer gets the same
                    // argument while the lock is held.
                    for (j in 0 until size) observers[j].invoke(o)
                }
                return Unit
            }
            15 -> {
                val snapshot = o as Snapshot
                val defaultObserver = SnapshotRegistry.defaultObserver
                return Unit
            }
            16 -> {
                val config = o as ClientConfig
                val logger = PluginDefaults.logger
                // One interceptor goes on the request send phase and two on the response transform
                // phase, with the ResponseHandler registered before the second PhaseInterceptor.
                config.requestPipeline.intercept(RequestPhases.sendPhase, PhaseInterceptor(3, 3, null))
                val pipeline = config.responsePipeline
                val phase = ResponsePhases.transformPhase
                pipeline.intercept(phase, ResponseHandler(config, null))
                pipeline.intercept(phase, PhaseInterceptor(3, 4, null))
                return Unit
            }
            19 -> {
                val builder = o as DescriptorBuilder
                val primitiveFactory = DescriptorFactory(6)
                // Five named elements are added, one per JSON element kind, each wrapping its
                // DescriptorFactory, numbered 6 to 10, in a DeferredDescriptor.
                DescriptorBuilder.element(
                    builder,
                    "JsonPrimitive",
                    DeferredDescriptor(primitiveFactory)
                )
                val nullFactory = DescriptorFactory(7)
                DescriptorBuilder.element(
                    builder,
                    "JsonNull",
                    DeferredDescriptor(nullFactory)
                )
                val literalFactory = DescriptorFactory(8)
                DescriptorBuilder.element(
                    builder,
                    "JsonLiteral",
                    DeferredDescriptor(literalFactory)
                )
                val objectFactory = DescriptorFactory(9)
                DescriptorBuilder.element(
                    builder,
                    "JsonObject",
                    DeferredDescriptor(objectFactory)
                )
                val arrayFactory = DescriptorFactory(10)
                DescriptorBuilder.element(
                    builder,
                    "JsonArray",
                    DeferredDescriptor(arrayFactory)
                )
                return Unit
            }
            20 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // The key goes through StringQuoting.appendQuoted, then a colon and the value's
                // string follow with no space between.
                StringQuoting.appendQuoted(builder, key)
                builder.append(':').append(value)
                return builder.toString()
            }
