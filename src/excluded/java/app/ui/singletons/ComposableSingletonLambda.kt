/*
 * Packs many small two-argument function bodies into one class, and the kind field picks which
 * body invoke runs. Kinds 0 to 2 build a service and two view models from a DependencyScope passed
 * as the first argument. Most middle kinds take a Composer and a changed-flags Int, emit one text
 * or icon, and either run or skip as the composer decides. Kinds 4 and 9 return the ime insets, 10
 * and 11 index into text, 27 reads a scroll value, and every other kind computes a start-aligned
 * offset. Icon kinds build a vector once, store it in a static field and reuse it on later calls.
 * An instance holds nothing but kind.
 */
package app.ui.singletons

import addicon.AddIcons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import util.AppHelpersKt
import app.session.BookingViewModel
import chevronicons.ChevronRightIcons
import app.switchmap.ComposeUtils
import data.AppRepository
import app.salon.data.SalonRepository
import data.SalonService
import database.LocalDatabase
import di.DependencyScope
import direction.Direction
import font.TextWeights
import foundation.ScrollPosition
import graphics.ColorConstants
import graphics.SolidFill
import helpers.AppHelpers
import layout.InsetsHolder
import layout.InsetsLookup
import layout.SizeModifier
import material.IconComponent
import material.TextComponent
import modifier.ModifierRoot
import paths.PathRecorder
import schedule.ScheduleViewModel
import session.SessionManager
import text.TextMatch
import app.data.model.AppColors
import vector.Close
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.RelativeLineTo
import vector.VectorDefaults

// Several small lambda bodies merged into one class; kind selects the body.
class ComposableSingletonLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Both arguments arrive untyped, and each branch casts them to what that kind expects. Passing
     * the wrong type for a kind throws ClassCastException instead of returning null. Branches that
     * emit UI return Unit; the others return the object they build or the value they read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read for every kind, but only kinds 5, 19, 21, 22 and 25 use it, as the base they size
        // their icon from.
        val modifier = ModifierRoot.INSTANCE
        // Kinds 0 through 27 have their own branch. Every other value, negative numbers included,
        // falls to the else branch and is treated as the offset calculation.
        return when (kind) {
            0 -> {
                // The second argument is ignored here and in kinds 1 and 2. The repository is
                // resolved with a null second argument and cast, so whatever resolve throws, or a
                // mismatched type, propagates out of this call.
                val scope = p1 as DependencyScope
                SalonService(scope.resolve(SalonRepository::class, null) as SalonRepository)
            }
            1 -> {
                val scope = p1 as DependencyScope
                // Resolves the four dependencies in the order the constructor takes them:
                // database, app repository, salon repository, session manager. Each call
                // constructs a new view model.
                ScheduleViewModel(
                    scope.resolve(LocalDatabase::class, null) as LocalDatabase,
                    scope.resolve(AppRepository::class, null) as AppRepository,
                    scope.resolve(SalonRepository::class, null) as SalonRepository,
                    scope.resolve(SessionManager::class, null) as SessionManager
                )
            }
            2 -> {
                val scope = p1 as DependencyScope
                // Takes the same four dependencies in the same order as kind 1 but builds a
                // BookingViewModel, again new on every call.
                BookingViewModel(
                    scope.resolve(LocalDatabase::class, null) as LocalDatabase,
                    scope.resolve(AppRepository::class, null) as AppRepository,
                    scope.resolve(SalonRepository::class, null) as SalonRepository,
                    scope.resolve(SessionManager::class, null) as SessionManager
                )
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide the first argument. For example, changed = 2
                // gives 2 and 3 = 2, so the value is false and the composer may skip; changed = 0
                // or 3 makes it true. The lowest bit is passed along as the second argument. The
                // same check opens every UI kind except 4 and 9.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace calls are guarded so the key and label are handed over only while a
                    // trace is recording. Each start here is matched by the guarded end after the
                    // content.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1702487089, changed, -1,
                            "com.zenith.app.ui.components.ComposableSingletons\$ZenithPinDialogKt.lambda\$-1702487089.<anonymous> (ZenithPinDialog.kt:104)"
                        )
                    }
                    // Emits a fixed label with every styling argument at its zero or null value.
                    // Kinds 12, 13 and 14 follow the same pattern.
                    TextComponent.text("PIN", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the composer chooses to skip, the body emits nothing and jumps to the
                    // end of its group so the previous output stays in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // There is no skip check in this branch. It always opens a replace group keyed by
                // the same number as its outer trace event, reads the insets and closes the group,
                // so a fresh value is returned on every call.
                composer.startReplaceGroup(-1707993154)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1707993154, changed, -1,
                        "com.zenith.app.ui.screens.NewAppointmentSheet.<anonymous> (NewAppointmentSheet.kt:66)"
                    )
                }
                if (isTraceInProgress()) {
                    // A second, nested trace event wraps only the insets lookup. It must close
                    // before the outer one, which is why two separate traceEventEnd calls follow.
                    traceEventStart(
                        -1466917860, 6, -1,
                        "androidx.compose.foundation.layout.<get-ime> (WindowInsets.android.kt:160)"
                    )
                }
                val viewMap = InsetsHolder.viewMap
                // The lookup goes through the composer, so it runs while the replace group opened
                // above is still open.
                val ime = InsetsLookup.current(composer).ime
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Pairs with startReplaceGroup. An exception thrown between the two calls would
                // leave the group open.
                composer.endReplaceGroup()
                // Unlike the UI kinds, this branch hands the ime insets object itself back to the
                // caller.
                ime
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -346445294, changed, -1,
                            "com.zenith.app.ui.screens.calendar.ComposableSingletons\$CalendarScreenKt.lambda\$-346445294.<anonymous> (CalendarScreen.kt:69)"
                        )
                    }
                    // Icon cache: the static field is read first, and the vector is built only
                    // while it is still null, then stored back. Later calls, and any other code
                    // reading AddIcons.icon, reuse that same object.
                    var icon = AddIcons.icon
                    if (icon == null) {
                        // Declares a 24 by 24 size and viewport; the remaining arguments are
                        // passed as given.
                        val builder = ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidFill(ColorConstants.defaultFill)
                        // One closed outline traces a plus sign. It runs from (19,13) left to
                        // (13,13), down to (13,19), left to (11,19), up to (11,13), left to
                        // (5,13), up to (5,11), right to (11,11), up to (11,5), right to (13,5),
                        // down to (13,11), right to (19,11) and back down to the start. The arms
                        // are two units thick and span 5 to 19.
                        val path = PathRecorder(4, false)
                        path.moveTo(19.0f, 13.0f)
                        path.horizontalLineToRelative(-6.0f)
                        path.verticalLineToRelative(6.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(-6.0f)
                        path.horizontalLineTo(5.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(6.0f)
                        path.verticalLineTo(5.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(6.0f)
                        path.horizontalLineToRelative(6.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        // Adds the recorded nodes as a single path filled with the default solid
                        // color.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        AddIcons.icon = icon
                    }
                    // Drawn at size 28 with a content description, so accessibility services read
                    // that string for the icon.
                    IconComponent.icon(icon, "Nuovo Appuntamento", SizeModifier.size(modifier, 28), 0L, composer, 432, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2016453756, changed, -1,
                            "com.zenith.app.ui.screens.calendar.ComposableSingletons\$CalendarScreenKt.lambda\$2016453756.<anonymous> (CalendarScreen.kt:122)"
                        )
                    }
                    // A separate cache field from kind 5, so each icon has its own slot. A
                    // non-null value already stored there is drawn as it is.
                    var imageVector = ComposeUtils.defaultImageVector
                    if (imageVector == null) {
                        val builder = ImageVectorBuilder("Filled.ChevronLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidFill(ColorConstants.defaultFill)
                        // Nodes are listed directly instead of recorded through PathRecorder. The
                        // path starts at (15.41,7.41) and goes to (14,6), then a relative (-6,6)
                        // reaches the tip at (8,12). A relative (6,6) reaches (14,18), a relative
                        // (1.41,-1.41) reaches (15.41,16.59), then the path goes to (10.83,12) and
                        // closes, giving a left-pointing chevron.
                        val nodes = ArrayList<Any>(32)
                        nodes.add(MoveTo(15.41f, 7.41f))
                        nodes.add(LineTo(14.0f, 6.0f))
                        nodes.add(RelativeLineTo(-6.0f, 6.0f))
                        nodes.add(RelativeLineTo(6.0f, 6.0f))
                        nodes.add(RelativeLineTo(1.41f, -1.41f))
                        nodes.add(LineTo(10.83f, 12.0f))
                        nodes.add(Close.INSTANCE)
                        ImageVectorBuilder.addPath(builder, nodes, fill)
                        imageVector = builder.build()
                        ComposeUtils.defaultImageVector = imageVector
                    }
                    // No size modifier is passed, so the icon keeps its default size and is tinted
                    // with the coffee color.
                    IconComponent.icon(imageVector, "Mese Precedente", null, AppColors.INSTANCE.getCoffee(), composer, 3120, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1906667099, changed, -1,
                            "com.zenith.app.ui.screens.calendar.ComposableSingletons\$CalendarScreenKt.lambda\$-1906667099.<anonymous> (CalendarScreen.kt:130)"
                        )
                    }
                    // Kinds 5, 6 and 7 use three different cache fields, each filled on the first
                    // call that finds it null.
                    var imageVector2 = ChevronRightIcons.icon
                    if (imageVector2 == null) {
                        val builder = ImageVectorBuilder("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidFill(ColorConstants.defaultFill)
                        // Mirror of kind 6 around x = 12: 24 − 15.41 = 8.59 and 24 − 8 = 16, so
                        // the tip sits at (16,12). The points run (10,6), (8.59,7.41), (13.17,12),
                        // a relative (-4.58,4.59) to (8.59,16.59), (10,18), and a relative (6,-6)
                        // to (16,12), then the path closes.
                        val nodes = ArrayList<Any>(32)
                        nodes.add(MoveTo(10.0f, 6.0f))
                        nodes.add(LineTo(8.59f, 7.41f))
                        nodes.add(LineTo(13.17f, 12.0f))
                        nodes.add(RelativeLineTo(-4.58f, 4.59f))
                        nodes.add(LineTo(10.0f, 18.0f))
                        nodes.add(RelativeLineTo(6.0f, -6.0f))
                        nodes.add(Close.INSTANCE)
                        ImageVectorBuilder.addPath(builder, nodes, fill)
                        imageVector2 = builder.build()
                        ChevronRightIcons.icon = imageVector2
                    }
                    // Same tint and flags as kind 6; only the vector and the description differ.
                    IconComponent.icon(imageVector2, "Mese Successivo", null, AppColors.INSTANCE.getCoffee(), composer, 3120, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            892939725, changed, -1,
                            "com.zenith.app.ui.screens.calendar.ComposableSingletons\$DayDetailScreenKt.lambda\$892939725.<anonymous> (DayDetailScreen.kt:700)"
                        )
                    }
                    // Title weight and coffee color make this text a heading. Kinds 15, 17, 20,
                    // 23, 24 and 26 repeat the pattern with their own strings.
                    val weight = TextWeights.title
                    TextComponent.text("Cancellare appuntamento?", null, AppColors.INSTANCE.getCoffee(), 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same shape as kind 4 with its own group key and trace label, and it also returns
                // the current ime insets.
                composer.startReplaceGroup(620532459)
                if (isTraceInProgress()) {
                    traceEventStart(
                        620532459, changed, -1,
                        "com.zenith.app.ui.screens.calendar.NewDailyBookingSheet.<anonymous> (NewDailyBookingSheet.kt:57)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1466917860, 6, -1,
                        "androidx.compose.foundation.layout.<get-ime> (WindowInsets.android.kt:160)"
                    )
                }
                val viewMap = InsetsHolder.viewMap
                val ime = InsetsLookup.current(composer).ime
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                ime
            }
            10 -> {
                // Returns the character at index. For String input, an index outside 0 until
                // length throws instead of returning null.
                val charSequence = p1 as CharSequence
                val index = p2 as Int
                charSequence[index]
            }
            11 -> {
                // Same lookup as kind 10, but it indexes into the match's input instead of a bare
                // sequence.
                val match = p1 as TextMatch
                val index = p2 as Int
                match.input[index]
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            560246, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$DailyManagementScreenKt.lambda\$560246.<anonymous> (DailyManagementScreen.kt:394)"
                        )
                    }
                    TextComponent.text("Nome camera", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1931754529, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$DailyManagementScreenKt.lambda\$-1931754529.<anonymous> (DailyManagementScreen.kt:401)"
                        )
                    }
                    TextComponent.text("Max ospiti", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1878267518, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$DailyManagementScreenKt.lambda\$1878267518.<anonymous> (DailyManagementScreen.kt:408)"
                        )
                    }
                    TextComponent.text("Prezzo base (\u20ac/notte)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            260487096, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$ManagementScreenKt.lambda\$260487096.<anonymous> (ManagementScreen.kt:222)"
                        )
                    }
                    val weight = TextWeights.title
                    TextComponent.text("Solo amministratore", null, AppColors.INSTANCE.getCoffee(), 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1187519751, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$ManagementScreenKt.lambda\$-1187519751.<anonymous> (ManagementScreen.kt:228)"
                        )
                    }
                    // Body text uses the mocha color and no weight, unlike the coffee-colored
                    // titles in the neighboring kinds.
                    TextComponent.text("Per modificare servizi, orari o staff devi essere loggato come amministratore. Esci e rientra col PIN dell'admin.", null, AppColors.INSTANCE.getMocha(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            949030814, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$ManagementScreenKt.lambda\$949030814.<anonymous> (ManagementScreen.kt:332)"
                        )
                    }
                    val weight = TextWeights.title
                    TextComponent.text("Disattivare servizio?", null, AppColors.INSTANCE.getCoffee(), 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1867090997, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$RoomDetailScreenKt.lambda\$-1867090997.<anonymous> (RoomDetailScreen.kt:81)"
                        )
                    }
                    // The builder label is Rounded.ArrowBack and the result is cached in
                    // AppHelpersKt.peopleIcon. Any code that reads or writes that field shares
                    // this vector.
                    var imageVector3 = AppHelpersKt.peopleIcon
                    if (imageVector3 == null) {
                        val builder = ImageVectorBuilder("Rounded.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidFill(ColorConstants.defaultFill)
                        // Outline of a rounded left arrow. The shaft runs from (19,11) to x =
                        // 7.83, and the upper head edge climbs to (12.71,6.12), rounds over to
                        // (11.30,4.70) and drops to the tip near (4.71,11.29). It rounds to
                        // (4.71,12.70), runs down to (11.30,19.29), rounds back to (12.71,17.88),
                        // returns to (7.83,13) and extends to (19,13).
                        val path = PathRecorder(4, false)
                        path.moveTo(19.0f, 11.0f)
                        path.horizontalLineTo(7.83f)
                        path.lineToRelative(4.88f, -4.88f)
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
                        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.lineToRelative(-6.59f, 6.59f)
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        path.lineToRelative(6.59f, 6.59f)
                        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.lineTo(7.83f, 13.0f)
                        path.horizontalLineTo(19.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        // The reflective curve reuses the mirror of the previous control point, so
                        // the rounded end from (20,12) back to (19,11) stays smooth with one
                        // explicit control point.
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        imageVector3 = builder.build()
                        AppHelpersKt.peopleIcon = imageVector3
                    }
                    // A null content description means this icon carries no spoken label.
                    IconComponent.icon(imageVector3, null, null, AppColors.INSTANCE.getCoffee(), composer, 3120, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2054477402, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$RoomDetailScreenKt.lambda\$-2054477402.<anonymous> (RoomDetailScreen.kt:602)"
                        )
                    }
                    // The delete icon comes from a getter instead of an inline cache. Kinds 19, 22
                    // and 25 differ only in size: 17, 16 and 18.
                    val icon = AppHelpers.getDeleteOutlineIcon()
                    val color = AppColors.INSTANCE.getTaupe()
                    IconComponent.icon(icon, null, SizeModifier.size(modifier, 17), color, composer, 3504, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -370432341, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$RoomDetailScreenKt.lambda\$-370432341.<anonymous> (RoomDetailScreen.kt:756)"
                        )
                    }
                    val weight = TextWeights.title
                    TextComponent.text("Elimina fascia?", null, AppColors.INSTANCE.getCoffee(), 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -224857810, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$RoomDetailScreenKt.lambda\$-224857810.<anonymous> (RoomDetailScreen.kt:812)"
                        )
                    }
                    val icon = AddIcons.getEditIcon()
                    val color = AppColors.INSTANCE.getMocha()
                    // Same layout as kind 22, but with the edit icon and the mocha tint.
                    IconComponent.icon(icon, null, SizeModifier.size(modifier, 16), color, composer, 3504, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1826707625, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$RoomDetailScreenKt.lambda\$-1826707625.<anonymous> (RoomDetailScreen.kt:823)"
                        )
                    }
                    val icon = AppHelpers.getDeleteOutlineIcon()
                    val color = AppColors.INSTANCE.getTaupe()
                    IconComponent.icon(icon, null, SizeModifier.size(modifier, 16), color, composer, 3504, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -790302617, changed, -1,
                            "com.zenith.app.ui.screens.management.RoomDialog.<anonymous> (DailyManagementScreen.kt:367)"
                        )
                    }
                    val weight = TextWeights.title
                    TextComponent.text("Nuova Camera", null, AppColors.INSTANCE.getCoffee(), 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -210895448, changed, -1,
                            "com.zenith.app.ui.screens.management.components.ComposableSingletons\$ICalSyncSectionKt.lambda\$-210895448.<anonymous> (ICalSyncSection.kt:168)"
                        )
                    }
                    val weight = TextWeights.title
                    TextComponent.text("Rimuovi calendario?", null, AppColors.INSTANCE.getCoffee(), 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            557051069, changed, -1,
                            "com.zenith.app.ui.screens.management.components.ComposableSingletons\$ICalSyncSectionKt.lambda\$557051069.<anonymous> (ICalSyncSection.kt:239)"
                        )
                    }
                    val icon = AppHelpers.getDeleteOutlineIcon()
                    val color = AppColors.INSTANCE.getTaupe()
                    IconComponent.icon(icon, null, SizeModifier.size(modifier, 18), color, composer, 3504, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1886426265, changed, -1,
                            "com.zenith.app.ui.screens.management.components.ComposableSingletons\$StaffTabKt.lambda\$1886426265.<anonymous> (StaffTab.kt:112)"
                        )
                    }
                    val weight = TextWeights.title
                    TextComponent.text("Disattivare dipendente?", null, AppColors.INSTANCE.getCoffee(), 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The first argument is ignored; this returns the int held in the scroll position's
            // value state at the moment of the call.
            27 -> (p2 as ScrollPosition).valueState.intValue
            else -> {
                // Offset of a start-aligned item; the bias flips for right-to-left layouts.
                val size = p1 as Int
                val direction = p2 as Direction
                // Worked example: for Ltr the bias is −1, so (1 + −1) × size/2 = 0. For any other
                // direction, −1.0f × −1 gives 1, so (1 + 1) × size/2 equals size. For size 101 in
                // right-to-left that is 2 × 50.5 = 101, and Math.round returns it as an Int.
                Math.round((1 + (if (direction != Direction.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
        }
    }
}
