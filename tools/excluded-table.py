#!/usr/bin/env python3
"""Rewrites the src/excluded table in README.md from the files under src/excluded/java.
Each file's status comes from STATUS below (longest matching path prefix); anything not listed
is "not yet joined". Run from the project's root: python3 tools/excluded-table.py"""
import os, re

L = "(L) "
STATUS = {
    "app/ui/management/AnalyticsComponents.kt": L + "Ktor, OkHttp, kotlin-reflect, Koin, Compose (the first commit's object; its app members AddRoomButton and parseTimeToMinutes are in src/main/java/app/ui/management/AnalyticsComponents.kt)",
    "app/management/ScreenContentWrapper.java": "(C) src/main/java/app/ui/management/AnalyticsComponents.kt (RoomListCard)",
    "app/management/ManagementComposables.java": "(C) src/main/java/app/ui/management/AnalyticsComponents.kt (RoomDialog)",
    "app/management/LoadListCoroutine.java": "(C) src/main/java/app/ui/management/AnalyticsComponents.kt (MonthsTab's effect)",
    "app/management/RoomDetailContent.kt": "(C) src/main/java/app/management/RoomDetailScreen.kt",
    "app/management/RoomDetailSaveBarContent.java": "(C) src/main/java/app/management/RoomDetailScreen.kt",
    "app/management/MonthPickerItems.kt": "(C) src/main/java/app/management/RoomDetailScreen.kt",
    "app/management/ManagementPreviews.java": "(C) src/main/java/app/management/RoomDetailScreen.kt",
    "app/management/PricingFormContent.kt": "(C) src/main/java/app/management/RoomDetailScreen.kt (PricingsContent draws the pricing form)",
    "app/ui/components/ListComposables.java": "(C) src/main/java/app/ui/components/ICalSyncSection.kt",
    "app/ui/calendar2/ListItemUpdater.java": "(C) src/main/java/app/ui/calendar2/DailyCalendarScreen.kt (RoomAvailabilityCard)",
    "app/management/ManagementComposables2.java": "(C) src/main/java/app/management/ManagementScreen.kt",
    "app/ui/components/DialogComposables.java": "(C) src/main/java/app/ui/management/AnalyticsComponents.kt (StaffTab)",
    "app/ui/components/SettingsComposables.java": "(C) src/main/java/app/ui/dialogs/ChangePinDialog.kt",
    "app/ui/components/FormComposables.java": "(C) src/main/java/app/ui/components/ZenithPinDialog.kt",
    "app/ui/components/PinDialogLambda.java": "(C) src/main/java/app/ui/dialogs/ChangePinDialog.kt (mode 0), ZenithPinDialog.kt (other modes)",
    "app/ui/calendar2/ScreenLambdas.java": "(C) src/main/java/app/ui/calendar/CalendarScreen.kt, CalendarSheetContent.kt",
    "app/ui/calendar2/ItemLambdas.java": "(C) src/main/java/app/ui/calendar2/DayDetailScreen.kt",
    "app/ui/common/AnalyticsUtils.kt": L + "kotlin-reflect, kotlin-metadata-jvm, Play services InstantApps, Compose foundation/ui-text, Compose resources parsers, Ktor, androidx.core (its app composables are in src/main/java/app/ui/common/AnalyticsUtils.kt)",
    "app/compose/lazy/ServiceFactory.kt": L + "kotlinx-datetime, cryptography-kotlin, kotlinx-serialization, Compose (its drawable kinds 24-27 are src/main/res/drawable/ic_*.xml)",
    "app/async/": L + "library internals (unidentified fragment)",
    "app/named/": L + "library internals (unidentified fragment)",
    "app/store/": L + "library internals (unidentified fragment)",
    "app/time/": L + "library internals (unidentified fragment)",
    "app/util3/BaseCounter.java": L + "library internals (unidentified fragment)",
    "app/delta/": L + "library internals (unidentified fragment)",
    "app/core/constants/": L + "library internals (unidentified fragment)",
    "state/IndexedStateHolder.kt": L + "Compose runtime (mutableStateOf holder, unidentified)",
    "app/salon/data/RpcRequestAction.kt": L + "postgrest-kt (the default request block of rpc())",
    "app/salon/data/AuthActionBlock.kt": L + "auth-kt (AuthImpl bodies); its kind 0 is the compiled form of SalonRepository.signInWithEmail's Email block",
    "app/salon/data/ChangePinParamsSerializer.kt": "(C) src/main/java/app/salon/data/ChangePinParams.kt (the kotlinx-serialization plugin's serializer)",
    "app/salon/data/RegisterFcmTokenParamsSerializer.kt": "(C) src/main/java/app/salon/data/RegisterFcmTokenParams.kt (the kotlinx-serialization plugin's serializer)",
    "app/salon/data/LoadAppointmentsTask.kt": "(C) src/main/java/app/salon/data/SyncAll.kt (its load blocks)",
    "app/salon/data/LoadGuestSurchargesTask.kt": "(C) src/main/java/app/salon/data/SyncAll.kt (its load blocks)",
    "app/salon/data/LoadIcalFeedsTask.kt": "(C) src/main/java/app/salon/data/SyncAll.kt (its load blocks)",
    "app/salon/data/LoadRoomPricingCall.kt": "(C) src/main/java/app/salon/data/SyncAll.kt (its load blocks)",
    "app/salon/data/LoadRoomsCall.kt": "(C) src/main/java/app/salon/data/SyncAll.kt (its load blocks)",
    "app/salon/data/LoadServicesTask.kt": "(C) src/main/java/app/salon/data/SyncAll.kt (its load blocks)",
    "rsa/": L + "cryptography-kotlin JDK provider (dev.whyoleg.cryptography)",
    "reflect/": L + "kotlin-reflect",
    "dom/": L + "library internals (DOM adapter, library unknown)",
    "vector/": L + "Compose ui (graphics.vector.compat.AndroidVectorParser)",
    "converter/": L + "Ktor (ktor-serialization-kotlinx-json)",
    "app/builtins/": L + "kotlin-reflect",
    "app/classloader/": L + "kotlin-reflect; Firebase cloud messaging Rpc",
    "app/io/": L + "Ktor client",
    "app/http/": L + "Ktor client",
    "app/content/": L + "Ktor client (EmptyContent)",
    "app/core/": L + "Compose animation-core",
    "app/composite/": L + "kotlin-reflect / library internals",
    "app/di/": L + "Dagger (DoubleCheck)",
    "app/punycode/": L + "OkHttp (idn)",
    "app/flowcontrol/": L + "OkHttp (http2 WindowCounter)",
    "app/switchmap/": L + "kotlin-reflect (javac switch maps)",
    "app/convert/": L + "Compose ui-graphics (colorspace)",
    "app/logging/": L + "Kermit (supabase-kt logger)",
    "app/dragshadow/": L + "Compose ui (ComposeDragShadowBuilder)",
    "app/resources/": L + "AndroidX R.styleable",
    "app/saver/": L + "Compose ui-text savers, kotlinx-datetime, cryptography-kotlin",
    "app/util/JobCancellationException.kt": L + "kotlinx-coroutines",
    "app/layout/LazyLayoutContent.java": L + "Compose foundation (LazyLayout)",
    "app/layout/PrefetchDisposableEffect.java": L + "Compose foundation (LazyLayout)",
    "app/layout/TaggedHolder.kt": L + "OkHttp, Compose ui, AppCompat, Guava (merged classes)",
    "app/compose/lazy/LazyItemProvider.kt": L + "Compose foundation (LazyListItemProviderImpl)",
    "app/compose/lazy/ReceiverPropertyRef.kt": L + "Kotlin compiler (PropertyReference0)",
    "app/compose/lazy/SwitchTask.kt": L + "Compose foundation, kotlinx-datetime, Ktor, OkHttp",
    "app/compose/lazy/TrialStatus.kt": L + "Compose foundation/ui, Ktor, supabase-kt",
    "app/ui/generated/ButtonScopeLambda.java": L + "material3 (IconButton)",
    "app/ui/generated/TextFieldScopeLambda.java": L + "material3 (OutlinedTextFieldDefaults.Container)",
    "app/ui/generated/OutlinedTextFieldLambda.java": L + "material3 (OutlinedTextFieldDefaults.DecorationBox)",
    "app/ui/generated/DropdownMenuLambda.java": L + "material3 (DropdownMenu)",
    "app/ui/generated/SizeDefaults.java": L + "material3 (Tooltip)",
    "app/session/ChunkedComposable.java": "(C) src/main/java/app/App.kt (ProfileIcon, StatsIcon, SettingsIcon)",
    "app/session/ContentLambda.java": "(C) src/main/java/app/App.kt (NavIcon)",
    "app/session/MainContentLambda.java": "(C) src/main/java/app/App.kt (MainContent)",
    "app/session/UpdateStringState.java": "(C) src/main/java/app/session/BookingSaveJob.kt, RoomBookingJob.kt (the error update)",
    "app/ui/lambdas/ContentLambdas.java": "(C) src/main/java/app/ui/components/OfflineBanner.kt",
    "app/layout/SwitchLambda2.kt": L + "Compose runtime/ui/foundation, material3, supabase-kt (its app kind, the PIN keypad, now in login/LoginStateUpdater.kt)",
}

def status(path):
    best = None
    for k in STATUS:
        if path.startswith(k) and (best is None or len(k) > len(best)):
            best = k
    return STATUS[best] if best else "not yet joined"

root = "src/excluded/java"
files = sorted(os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs)
rows = ["| file | status |", "| --- | --- |"] + ["| %s | %s |" % (f, status(f)) for f in files]
readme = open("README.md", encoding="utf-8").read()
table = "<!-- BEGIN excluded -->\n" + "\n".join(rows) + "\n<!-- END excluded -->"
readme = re.sub(r"<!-- BEGIN excluded -->.*?<!-- END excluded -->", lambda m: table, readme, flags=re.S)
open("README.md", "w", encoding="utf-8").write(readme)
