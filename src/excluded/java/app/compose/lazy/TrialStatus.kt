/*
 * Packs many unrelated one-argument callbacks into one Function1 class, with the integer variant
 * fixed at construction choosing which branch of invoke runs and the receiver supplying the object
 * that branch casts and works on. invoke has one branch for each variant from 0 through 28, and
 * any other value falls into a final branch. The branches touch drag paging, offset clamping,
 * disposable effects, tree traversal, text selection, drawing, edit-command logging, client
 * cancellation and plugin installation. The branches share no state with each other; each reads or
 * changes only its receiver and its argument. A wrong pairing of variant and receiver or argument
 * type fails with a ClassCastException at the first cast.
 */
package app.compose.lazy

import app.placement.NodeContainer
import app.placement.NodeItem

import app.layout.DisposableEffectResult
import app.layout.DisposableFactory
import app.layout.PrefetchItem
import app.layout.PrefetchNodeHolder
import app.layout.RememberHolder

import app.node.TraversalResult
import app.node.TraversableNode
import app.node.TraversalUtil

import app.locals.KeyHolder

import app.ui.compose.ClampedOffsetState
import app.ui.compose.CursorKind

import app.ui.generated.DialogHolder
import app.ui.generated.DialogHost
import app.ui.generated.LayoutUtil

import app.material.SemanticsNodeImpl

import app.core.ItemState

import app.content.ContentEvents

import app.util.Coroutines

import app.graphics.CanvasFactory
import app.graphics.LayerScope

import app.drawing.PaintScope

import app.selection.AnchorSide
import app.selection.SelectionHandleKind
import app.selection.SelectionRequest
import app.selection.SelectionState
import app.selection.TextFieldState
import app.selection.TextSelectionMode

import app.semantics.ContentScope

import app.strings.FieldAppender

import app.checks.Preconditions

import app.channels.ChannelHolder

import app.contextmenu.ContextMenuHolder
import app.contextmenu.TextContextMenuDataNode

import app.menu.ContextMenuData

import app.focus.FocusHolder

import app.textinput.EditStateHolder

import app.editing.CommitTextCommand
import app.editing.DeleteAllCommand
import app.editing.EditCommand
import app.editing.FinishComposingTextCommand
import app.editing.RegionEditCommand
import app.editing.SelectionEditCommand
import app.editing.SetComposingTextCommand
import app.editing.SurroundingEditCommand
import app.editing.TextUnitCommand

import app.events.ListenerEntry
import app.events.ListenerHolder

import app.pointer.EffectScope

import app.fonts.SpanRequest
import app.fonts.SpanResolver

import app.client.ClientChild
import app.client.ClientJob

import app.plugins.PluginHolder
import app.plugins.PluginKey

import app.scope.PluginScope

import app.factories.ScopeFactory

import app.registry.PluginRegistry

import android.app.Dialog
import android.graphics.drawable.Drawable

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateObserver

import com.google.android.gms.internal.measurement.J1

import io.github.jan.supabase.logging.LogLevel
import io.github.jan.supabase.logging.SupabaseLogger

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

/**
 * Shared function object: [variant] selects the behaviour, [receiver] is the value it works on.
 */
class TrialStatus
(@JvmField val receiver: Any?, @JvmField val variant: Int) : Function1<Any?, Any?> {
        // The third argument is ignored.
        constructor(variant: Int, receiver: Any?, extra: Any?) : this(receiver, variant)

    // Casts receiver and p1 to the types the chosen branch expects, with no checks beforehand, and
    // returns that branch's own result, which may be Unit, a Float, a String, a Boolean, a
    // traversal result or an effect result.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (this.variant) {
            0 -> run {
                val state: DragState = this.receiver as DragState
                // The incoming drag amount is negated before use, and the final -delta negates it
                // back, so the returned value has the same sign as p1.
                var delta: Float = -(p1 as Float)
                // A drag toward a side that cannot move is dropped whole: delta becomes 0 and the
                // branch returns 0 without touching pendingScroll.
                if ((delta < 0.0f) && !state.canMoveForward() || (delta > 0.0f) && !state.canMoveBackward()) {
                    delta = 0.0f
                } else {
                    // Requires that no more than half a unit is left over from an earlier drag
                    // before this one is added.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    state.dragStarted = true
                    state.pendingScroll += delta
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pending: Float = state.pendingScroll
                        // Only whole steps move the page: a delta of -1.2 gives steps =
                        // round(-1.2) = -1, and the rest stays in pendingScroll for
                        // applyRemainder.
                        val steps: Int = Math.round(pending)
                        var page: ScrollPage? = state.currentPage.value.shifted(steps, !state.reverseDirection)
                        if (page != null) {
                            val secondary: ScrollPage? = state.secondaryPage
                            if (secondary != null) {
                                // When a secondary page exists it must shift by the same steps; if
                                // it cannot, page becomes null and neither page is applied, so the
                                // two stay in step.
                                val shiftedSecondary: ScrollPage? = secondary.shifted(steps, true)
                                if (shiftedSecondary != null) {
                                    state.secondaryPage = shiftedSecondary
                                } else {
                                    page = null
                                }
                            }
                        }
                        if (page != null) {
                            state.applyPage(page, state.reverseDirection, true)
                            state.pageChanged.value = Unit
                            // The remainder passed on is the scroll that applyPage did not use up,
                            // found as the pending value before the call minus pendingScroll after
                            // it.
                            state.applyRemainder(pending - state.pendingScroll, page)
                        } else {
                            // With no page to apply, a remeasure is asked for and the remainder is
                            // applied against the current page snapshot.
                            state.remeasureHandle?.remeasure()
                            state.applyRemainder(pending - state.pendingScroll, state.pageSnapshot())
                        }
                    }
                    // Anything above half a unit that is still pending is taken out of delta and
                    // cleared, so the caller gets back only the part that was used and the next
                    // drag starts from zero.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                }
                -delta
            }
            1 -> run {
                val factory: DisposableFactory = this.receiver as DisposableFactory

                (p1 as DisposableEffectScope?)

                // The effect scope is cast and not used; the result wraps the factory together
                // with the tag 0, and variants 2, 14, 22 and 23 follow the same pattern with their
                // own tags.
                DisposableEffectResult(factory, 0)
            }
            2 -> run {
                val holder: RememberHolder = this.receiver as RememberHolder
                (p1 as DisposableEffectScope?)
                DisposableEffectResult(holder, 2)
            }
            3 -> run {
                val registry: SaveableStateRegistry? = this.receiver as SaveableStateRegistry?
                if (registry != null) {
                    // Without a registry every value counts as saveable; with one, a null p1
                    // throws at the non-null assertion.
                    registry.canBeSaved(p1!!)
                } else {
                    true
                }
            }
            4 -> run {
                val ref: Ref.ObjectRef<MutableList<PrefetchItem>?> = this.receiver as Ref.ObjectRef<MutableList<PrefetchItem>?>
                val node: TraversableNode = p1 as TraversableNode
                val item: PrefetchItem = (node as PrefetchNodeHolder).prefetchState
                // Builds the list lazily: the first visited node creates it, later ones append,
                // and the ref always ends up holding the list.
                var list: MutableList<PrefetchItem>? = ref.element
                if (list != null) {
                    list.add(item)
                } else {
                    list = mutableListOf(item)
                }
                ref.element = list
                // Prefetch holders are collected without descending into their children, while the
                // walk goes on over sibling subtrees.
                TraversalResult.SkipSubtreeAndContinueTraversal
            }
            5 -> run {
                val selection: SelectionState = this.receiver as SelectionState

                val scope: ContentScope = p1 as ContentScope
                // Puts a cursor-kind selection request at the current handle position, anchored in
                // the middle, into the content scope under the handle key.
                val request = SelectionRequest(CursorKind.Cursor, selection.handlePosition(), AnchorSide.Middle, true)
                scope.set(SelectionHandleKind.key, request)
                Unit
            }
            6 -> run {
                val clamped: ClampedOffsetState = this.receiver as ClampedOffsetState

                var delta: Float = p1 as Float
                val offset = clamped.offset
                val target: Float = offset.floatValue + delta
                val max = clamped.maxOffset
                // Clamps the offset into 0..max and returns the change actually applied; for
                // example, offset 10, max 50 and delta 45 give target 55, so delta becomes 40 and
                // the offset ends at 50.
                if (target > max.floatValue) {
                    delta = max.floatValue - offset.floatValue
                } else if (target < 0.0f) {
                    delta = -offset.floatValue
                }
                offset.floatValue = offset.floatValue + delta
                delta
            }
            7 -> run {
                // Renders one element when a collection is turned into text, and puts a
                // placeholder in place of the collection itself so that a self-reference does not
                // recurse.
                if (p1 === this.receiver) "(this Collection)" else p1.toString()
            }
            8 -> run {
                val entry = p1 as Map.Entry<*, *>
                val builder = StringBuilder()
                val key: Any? = entry.key
                // Applies the same self-reference guard to the key and to the value of a map
                // entry, joined by '='.
                builder.append(if (key === this.receiver) "(this Map)" else key.toString()).append('=')
                val value: Any? = entry.value
                builder.append(if (value !== this.receiver) value.toString() else "(this Map)").toString()
            }
            9 -> run {
                val drawable: Drawable = this.receiver as Drawable
                val scope: PaintScope = p1 as PaintScope
                val canvas = scope.drawContext().canvas()
                val size: Long = scope.size()
                // The size Long holds two float bit patterns, width in the high 32 bits and height
                // in the low 32; each is truncated, so 100.7 by 50.2 gives bounds of 100 by 50.
                val width: Int = Float.fromBits((size shr 32).toInt()).toInt()
                val height: Int = Float.fromBits((size and 0xffffffffL).toInt()).toInt()
                drawable.setBounds(0, 0, width, height)
                drawable.draw(CanvasFactory.nativeCanvas(canvas))
                Unit
            }
            10 -> run {
                val holder: ChannelHolder = this.receiver as ChannelHolder

                (p1 as Throwable?)
                // The throwable is ignored; the holder finishes with null whether the completion
                // was normal or failed.
                holder.finish(null)
                Unit
            }
            11 -> run {
                val holder: ContextMenuHolder = this.receiver as ContextMenuHolder
                val contextMenuData: ContextMenuData = p1 as ContextMenuData
                // Passes the menu data to the consumer together with the value that the holder
                // reads for the local key.
                holder.consumer.invoke(contextMenuData, TraversalUtil.readLocal(holder, KeyHolder.localKey))
                Unit
            }
            12 -> run {
                val data: ContextMenuData = this.receiver as ContextMenuData

                val action: (ContextMenuData) -> Any? = p1 as (ContextMenuData) -> Any?
                action.invoke(data)
                Unit
            }
            13 -> run {
                val consumer: TrialStatus = this.receiver as TrialStatus
                val node: TraversableNode = p1 as TraversableNode
                // Every node reached under this traversal key must be a TextContextMenuDataNode;
                // its data goes to the wrapped callback, and true is returned after each one.
                if (node !is TextContextMenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                consumer.invoke(node.data)
                true
            }
            14 -> run {
                val holder: FocusHolder = this.receiver as FocusHolder
                (p1 as DisposableEffectScope?)
                DisposableEffectResult(holder, 6)
            }
            15 -> run {
                val holder: EditStateHolder = this.receiver as EditStateHolder
                // A non-EditCommand argument fails at the cast before the holder sees it.
                holder.process(p1 as EditCommand)
                Unit
            }
            16 -> run {
                val holder: ListenerHolder = this.receiver as ListenerHolder
                // Sends p1 to each listener's owner in list order, with that entry's key; the cast
                // requires the entries to be an ArrayList.
                for (entry in holder.entries as ArrayList<ListenerEntry>) {
                    entry.owner.dispatch(p1, entry.key)
                }
                Unit
            }
            17 -> run {
                val handler: J1 = this.receiver as J1
                val change: EffectScope = p1 as EffectScope
                val position: Long = change.position
                val state: TextFieldState = handler.d as TextFieldState
                var started: Boolean = false
                // A selection starts only when the field is active, its text is not empty and a
                // layout result exists; the pointer change is consumed only in that case.
                if (state.isActive() && state.value().annotatedString.text.length != 0) {
                    val layoutRef = state.layoutRef
                    if (layoutRef != null && layoutRef.layoutResult() != null) {
                        handler.e(state.value(), position, false, TextSelectionMode.standard)
                        started = true
                    }
                }
                if (started) {
                    change.consume()
                }
                Unit
            }
            18 -> run {
                val items: ArrayList<NodeItem> = this.receiver as ArrayList<NodeItem>
                val container: NodeContainer = p1 as NodeContainer
                val size: Int = items.size
                var index: Int = 0
                while (index < size) {
                    // Places every item at offset 0,0 in index order, so later items sit at the
                    // same origin as earlier ones.
                    NodeContainer.place(container, items.get(index), 0, 0)
                    index += 1
                }
                Unit
            }
            19 -> run {
                val resolver: SpanResolver = this.receiver as SpanResolver
                val request: SpanRequest = p1 as SpanRequest
                // Resolves a copy of the request whose first field is null while the glyph state,
                // both modes and the cache key are kept.
                val copy = SpanRequest(null, request.glyphState, request.firstMode, request.secondMode, request.cacheKey)
                resolver.resolve(copy).value
            }
            20 -> run {
                val current: EditCommand = this.receiver as EditCommand
                val command: EditCommand = p1 as EditCommand
                // The current command is marked with " > " and every other with three spaces, so
                // the lines of a command log stay aligned.
                val marker: String = if (current === command) " > " else "   "
                val builder: StringBuilder = StringBuilder().append(marker)
                val text: String = if (command is CommitTextCommand) {
                    val details = StringBuilder("CommitTextCommand(text.length=")
                    details.append(command.text.text.length)
                    details.append(", newCursorPosition=")
                    FieldAppender.appendClosing(details, command.newCursorPosition, ')')
                } else if (command is SetComposingTextCommand) {
                    val details = StringBuilder("SetComposingTextCommand(text.length=")
                    details.append(command.text.text.length)
                    details.append(", newCursorPosition=")
                    FieldAppender.appendClosing(details, command.newCursorPosition, ')')
                } else if (command is TextUnitCommand) {
                    command.toString()
                } else if (command is SurroundingEditCommand) {
                    command.toString()
                } else if (command is SelectionEditCommand) {
                    command.toString()
                } else if (command is RegionEditCommand) {
                    command.toString()
                } else if (command is FinishComposingTextCommand) {
                    "FinishComposingTextCommand()"
                } else if (command is DeleteAllCommand) {
                    "DeleteAllCommand()"
                } else {
                    // Any other command type is named by its simple class name; an anonymous class
                    // has none, so a fixed placeholder is used.
                    val simpleName: String? = command::class.simpleName
                    "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                }
                builder.append(text).toString()
            }
            21 -> run {
                val item: ItemState = this.receiver as ItemState
                val scope: LayerScope = p1 as LayerScope
                val value: Float = (item.currentValue() as Number).toFloat()
                val target: Float = LayoutUtil.targetExtent(scope, value)
                val base: Float = LayoutUtil.baseExtent(scope, value)

                // Scales by target over base, with a zero base giving a scale of 1 so there is no
                // division by zero; target 120 over base 100 gives 1.2.
                scope.setScale(if (base == 0.0f) 1.0f else target / base)
                scope.setOrigin(LayoutUtil.origin)
                Unit
            }
            22 -> run {
                val dialog: Dialog = this.receiver as DialogHolder
                (p1 as DisposableEffectScope?)
                // The dialog is shown as soon as the effect starts, and the returned result is
                // tagged 7.
                dialog.show()
                DisposableEffectResult(dialog, 7)
            }
            23 -> run {
                val host: DialogHost = this.receiver as DialogHost
                (p1 as DisposableEffectScope?)

                DisposableEffectResult(host, 8)
            }
            24 -> run {
                val scope: ContentScope = this.receiver as ContentScope
                val node: SemanticsNodeImpl = p1 as SemanticsNodeImpl
                node.visited = true
                node.block.invoke(scope)
                TraversalUtil.refresh(node)
                false
            }
            25 -> run {
                val logger: SupabaseLogger = this.receiver as SupabaseLogger
                val level: LogLevel = p1 as LogLevel
                SupabaseLogger.a(logger, level)
            }
            26 -> run {
                val job: ClientJob = this.receiver as ClientJob
                // A ClientChild whose active count is still above zero after the decrement does
                // nothing here, so only the last one to complete goes on to close or cancel the
                // job; a count of 2 becomes 1 and the branch returns.
                val cause: Throwable? = p1 as Throwable?
                if (job is ClientChild && ClientChild.activeCount.decrementAndGet(job) > 0) {
                    Unit
                } else {
                    // A normal completion closes the job, while a failure cancels it.
                    if (cause == null) {

                        job.close()
                    } else {

                        val cancellation: CancellationException? = cause as? CancellationException
                        val reason: CancellationException
                        if (cancellation == null) {

                            // A cause that is not a CancellationException is wrapped in one with
                            // the message "Client scope is canceled", so that cancel always gets
                            // that type.
                            reason = Coroutines.cancellationOf("Client scope is canceled", cause)
                        } else {

                            reason = cancellation
                        }
                        Coroutines.cancel(job, reason)
                    }
                    Unit
                }
            }
            27 -> run {
                val holder: PluginHolder = this.receiver as PluginHolder
                val scope: PluginScope = p1 as PluginScope
                // Fetches the plugin registry from the scope attributes, creating it through
                // ScopeFactory(25) on first use, so every plugin installed into one scope shares
                // it.
                val registry: PluginRegistry = scope.attributes.computeIfAbsent(PluginKey.registry, ScopeFactory(25)) as PluginRegistry
                // Throws if the scope configuration has no entry for this plugin's key; the entry
                // is then used as the configuration block passed to prepare.
                val config: Any = scope.config.plugins.get(holder.getKey())!!
                val prepared: Any? = holder.prepare(config as (Any?) -> Unit)
                holder.install(prepared, scope)
                // The prepared plugin is stored under its key only after install returns, so a
                // failed install leaves it out of the registry.
                registry.put(holder.getKey(), prepared)
                Unit
            }
            28 -> run {
                val observer: SnapshotStateObserver = this.receiver as SnapshotStateObserver

                SnapshotStateObserver.c(observer, p1)
            }
            else -> run {
                val scope: PluginScope = this.receiver as PluginScope

                // Any variant not matched above ends here: a non-null throwable raises the failed
                // event on the scope monitor, and a null one does nothing.
                if ((p1 as Throwable?) != null) {

                    scope.monitor.raise(ContentEvents.failed)
                }
                Unit
            }
        }
    }
}
