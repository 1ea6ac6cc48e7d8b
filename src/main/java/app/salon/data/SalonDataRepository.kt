/*
 * Keeps the salon's data in memory as state flows loaded from Supabase tables and views, and
 * writes changes through direct table inserts and updates or through named RPCs that take an admin
 * id and PIN. Write methods wrap their work in runCatching and, except for the PIN change, reload
 * the flow they touched, so callers read the outcome from the flows rather than from the returned
 * value. subscribeRealtime runs the loaders in parallel, opens one realtime channel whose
 * collectors call back into the loaders, and starts a background reload job. clearState cancels
 * those jobs, unsubscribes and empties the lists. The salon id and time zone come from the session
 * object, which must hold them before appointments are created or loaded, or the channel is
 * opened.
 */
package app.salon.data

import app.data.model.Appointment
import app.data.model.AppointmentInsertDto
import app.data.model.AppointmentServiceInsertDto
import app.data.model.DailyBooking
import app.data.model.DailyBookingInsertDto
import app.data.model.DailyBookingRowDto
import app.data.model.DateTimeHelper
import app.data.model.Employee
import app.data.model.EmployeeDto
import app.data.model.RoomGuestSurcharge
import app.data.model.IcalFeed
import app.data.model.IcalFeedDto
import app.data.model.InsertedAppointmentDto
import app.data.model.Room
import app.data.model.RoomDto
import app.data.model.RoomPricing
import app.data.model.RoomPricingDto
import app.data.model.ServiceItem
import app.data.model.ServiceDto
import app.data.model.ServiceInsertDto
import app.data.model.parseStatus
import app.data.model.TrialInfo
import app.data.model.WorkingDays
import app.data.model.WorkingDaysDto
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.RealtimeChannel
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.postgresChangeFlow
import io.github.jan.supabase.realtime.realtime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@OptIn(ExperimentalTime::class)
class SalonDataRepository(internal val session: SalonRepository) : SalonDataSource {
    /**
     * Loaders, collectors and the reload job launched here run on the IO dispatcher; with
     * SupervisorJob, one failing child does not cancel the scope or its other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts true and stays true until subscribeRealtime ends its first parallel load, whether or
     * not that load succeeded; clearState sets it back to true.
     */
    private val loading = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()
    private val appointments = MutableStateFlow<List<Appointment>>(emptyList())
    val appointmentsState: StateFlow<List<Appointment>> = appointments.asStateFlow()
    private val services = MutableStateFlow<List<ServiceItem>>(emptyList())
    val servicesState: StateFlow<List<ServiceItem>> = services.asStateFlow()
    private val employees = MutableStateFlow<List<Employee>>(emptyList())
    val employeesState: StateFlow<List<Employee>> = employees.asStateFlow()
    private val workingDays = MutableStateFlow(WorkingDays())
    val workingDaysState: StateFlow<WorkingDays> = workingDays.asStateFlow()
    private val rooms = MutableStateFlow<List<Room>>(emptyList())
    val roomsState: StateFlow<List<Room>> = rooms.asStateFlow()
    private val dailyBookings = MutableStateFlow<List<DailyBooking>>(emptyList())
    val dailyBookingsState: StateFlow<List<DailyBooking>> = dailyBookings.asStateFlow()
    /**
     * Keyed by room id, each list holding that room's pricing rows in query order; a room with no
     * rows has no key, so a lookup gives null rather than an empty list.
     */
    private val roomPricing = MutableStateFlow<Map<String, List<RoomPricing>>>(emptyMap())
    val roomPricingState: StateFlow<Map<String, List<RoomPricing>>> = roomPricing.asStateFlow()
    /**
     * Same keying as roomPricing: room id to that room's surcharge tiers.
     */
    private val guestSurcharges =
        MutableStateFlow<Map<String, List<RoomGuestSurcharge>>>(emptyMap())
    val guestSurchargesState: StateFlow<Map<String, List<RoomGuestSurcharge>>> = guestSurcharges.asStateFlow()
    private val icalFeeds = MutableStateFlow<List<IcalFeed>>(emptyList())
    val icalFeedsState: StateFlow<List<IcalFeed>> = icalFeeds.asStateFlow()
    /**
     * Non-null while a channel is open; openRealtimeChannel uses it to avoid opening a second
     * channel, and clearState nulls it so the next subscription opens a fresh one.
     */
    private var realtimeChannel: RealtimeChannel? = null
    /**
     * Kept so a repeated subscribeRealtime cancels the previous reload loop instead of running
     * two.
     */
    private var realtimeJob: Job? = null
    /**
     * The collectors of the open channel, cancelled together in clearState.
     */
    private var channelJobs: List<Job> = emptyList()

    /**
     * Reads status and trial end from the first salons row the query returns and publishes them to
     * the session's subscriptionState. With no access token it returns before querying, and any
     * exception leaves subscriptionState as it was.
     */
    suspend fun loadSalon() {
        val accessToken = SupabaseHolder.client.auth.currentAccessTokenOrNull().orEmpty()
        if (accessToken.isEmpty()) return
        try {
            val rows = SupabaseHolder.client.from("salons").select(
                columns = Columns.list("status", "trial_ends_at")
            ).decodeList<SalonTrialDto>()
            val dto = rows.firstOrNull()
            if (dto != null) {
                val status = parseStatus(dto.status)
                // An unparsable date is treated as missing
                val trialEnds = dto.trialEndsAt?.let { raw ->
                    runCatching { Instant.parse(raw) }.getOrNull()
                }
                session.subscriptionState.value = TrialInfo(status, trialEnds)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The jobs are cancelled before the unsubscribe, so the status collector no longer reacts to
     * the channel's status changes. Nulling realtimeChannel lets the next openRealtimeChannel pass
     * its guard.
     */
    override suspend fun clearState() {
        realtimeJob?.cancel()
        realtimeJob = null
        for (job in channelJobs) {
            job.cancel()
        }
        channelJobs = emptyList()
        realtimeChannel?.unsubscribe()
        realtimeChannel = null
        appointments.value = emptyList()
        services.value = emptyList()
        employees.value = emptyList()
        rooms.value = emptyList()
        dailyBookings.value = emptyList()
        roomPricing.value = emptyMap()
        guestSurcharges.value = emptyMap()
        icalFeeds.value = emptyList()
        // loadingState reports a pending load until the next subscribeRealtime finishes.
        loading.value = true
    }

    override suspend fun updateAvailableMonths(
        adminId: String,
        adminPin: String,
        months: List<Boolean>,
    ): Result<Unit> {
        // An RPC error skips the reload and fails the Result; on success, working days reload
        // because they carry available_months.
        return runCatching {
            val params = UpdateMonthsParams(adminId, adminPin, months)
            SupabaseHolder.client.postgrest.rpc("update_available_months", params)
            loadWorkingDays()
        }
    }

    override suspend fun updateEmployee(
        adminId: String,
        adminPin: String,
        employeeId: String,
        name: String,
        role: String,
        avatar: String,
        color: String,
        email: String,
    ): Result<Unit> {
        return runCatching {
            val params = UpdateEmployeeParams(
                adminId,
                adminPin,
                employeeId,
                name,
                role,
                avatar,
                color,
                email,
            )
            SupabaseHolder.client.postgrest.rpc("update_employee", params)
            loadEmployees()
        }
    }

    /**
     * Only rooms reload here; daily bookings keep the pricePerNight rate read at their last load
     * until loadDailyBookings runs again.
     */
    override suspend fun updateRoom(
        adminId: String,
        adminPin: String,
        roomId: String,
        name: String,
        color: String,
        avatar: String,
        minGuests: Int,
        maxGuests: Int,
        minNights: Int,
        pricePerNight: Int,
        cleaningFee: Int,
    ): Result<Unit> {
        return runCatching {
            val params = UpdateRoomParams(
                adminId,
                adminPin,
                roomId,
                name,
                color,
                avatar,
                minGuests,
                maxGuests,
                minNights,
                pricePerNight,
                cleaningFee,
            )
            SupabaseHolder.client.postgrest.rpc("update_room", params)
            loadRooms()
        }
    }

    override suspend fun updateRoomPricing(
        adminId: String,
        adminPin: String,
        pricingId: String,
        label: String,
        monthFrom: Int,
        dayFrom: Int,
        monthTo: Int,
        dayTo: Int,
        price: Int,
    ): Result<Unit> {
        return runCatching {
            val params = UpdateRoomPricingParams(
                adminId,
                adminPin,
                pricingId,
                label,
                monthFrom,
                dayFrom,
                monthTo,
                dayTo,
                price,
            )
            SupabaseHolder.client.postgrest.rpc("update_room_pricing", params)
            loadRoomPricing()
        }
    }

    /**
     * Writes the services table directly rather than through an RPC, so no admin id or PIN is
     * sent. The price goes out in cents: 12 becomes 1200.
     */
    override suspend fun updateService(service: ServiceItem): Result<Unit> {
        return runCatching {
            SupabaseHolder.client.from("services").update({
                set("name", service.name.trim())
                set("color", service.color)
                set("price_cents", service.price * 100)
                set("duration_min", service.durationMin)
            }) {
                // Only the row with this id changes; the reload then replaces the whole services
                // list.
                filter { eq("id", service.id) }
            }
            loadServices()
        }
    }

    override suspend fun updateWorkingDays(workingDays: WorkingDays, adminId: String, adminPin: String): Result<Unit> {
        return runCatching {
            // One flag per weekday index 0..6, missing days count as closed
            val days = (0..6).map { day -> workingDays.days[day] ?: false }
            // Empty break strings become null, so a cleared break field is sent as no break. For
            // the day flags, a map {0: true, 2: true} gives [true, false, true, false, false,
            // false, false].
            val params = UpdateWorkingDaysParams(
                adminId,
                adminPin,
                days,
                workingDays.openTime,
                workingDays.closeTime,
                workingDays.breakStart?.ifEmpty { null },
                workingDays.breakEnd?.ifEmpty { null },
            )
            SupabaseHolder.client.postgrest.rpc("update_working_days", params)
            loadWorkingDays()
        }
    }

    override suspend fun upsertGuestSurcharge(
        adminId: String,
        adminPin: String,
        roomId: String,
        guestsFrom: Int,
        surcharge: Int,
    ): Result<Unit> {
        return runCatching {
            val params = UpsertSurchargeParams(adminId, adminPin, roomId, guestsFrom, surcharge)
            SupabaseHolder.client.postgrest.rpc("upsert_room_guest_surcharge", params)
            loadGuestSurcharges()
        }
    }

    override suspend fun createAppointment(appointment: Appointment): Result<Unit> {
        return runCatching {
            // A missing salon id fails the Result with this message before anything is computed or
            // sent.
            val salonId = session.salonIdState.value
                ?: error("Sessione non trovata.")
            val timezone = session.timezoneState.value
            val startsAt = DateTimeHelper.combineDateTime(appointment.date, appointment.time, timezone)
            // The durations of the chosen services add up. For example, 30 + 45 minutes starting
            // at 10:00 gives an end of 11:15. An id not among the loaded services fails the Result
            // here, before any row is inserted.
            val selected = services.value.filter { it.id in appointment.serviceIds }
            check(appointment.serviceIds.all { id -> selected.any { it.id == id } }) { "Servizio non disponibile." }
            var totalDuration = 0
            for (service in selected) {
                totalDuration += service.durationMin
            }
            val endsAt = DateTimeHelper.addMinutesToIso(startsAt, totalDuration)
            // Notes are trimmed, and blank notes are stored as null.
            val notes = appointment.notes?.trim()?.ifEmpty { null }
            val appointmentInsert = AppointmentInsertDto(
                salonId,
                appointment.employeeId,
                startsAt,
                endsAt,
                appointment.clientName,
                appointment.clientPhone,
                null,
                "internal",
                notes,
            )
            // select() makes the insert return the stored row, whose id the service links need; an
            // empty response makes first throw, failing the Result before any link row is written.
            val insertedRows = SupabaseHolder.client.from("appointments")
                .insert(listOf(appointmentInsert)) { select() }
                .decodeList<InsertedAppointmentDto>()
            val inserted = insertedRows.first()
            // Every id was found in selected above, so first finds each service there, even if
            // the services reloaded meanwhile.
            val serviceInserts = appointment.serviceIds.map { serviceId ->
                val service = selected.first { it.id == serviceId }
                // Each link stores the service's price and duration as they are now, the price in
                // cents: 20 becomes 2000.
                AppointmentServiceInsertDto(
                    inserted.id,
                    serviceId,
                    service.price * 100,
                    service.durationMin,
                )
            }
            // If this insert fails, the Result fails while the appointment row inserted above
            // stays stored.
            SupabaseHolder.client.from("appointment_services").insert(serviceInserts)
            loadAppointments()
        }
    }

    /**
     * Stores a room booking in the same appointments table. starts_at and ends_at are midnight UTC
     * of the check-in and check-out days, made by appending a fixed time and offset to the date
     * strings, and the plain dates are sent as well. The rows returned by select are not read, and
     * only dailyBookings reloads.
     */
    override suspend fun insertAppointment(dailyBooking: DailyBooking): Result<Unit> {
        return runCatching {
            val salonId = session.salonIdState.value
                ?: error("Sessione non trovata.")
            val notes = dailyBooking.notes?.trim()?.ifEmpty { null }
            val bookingInsert = DailyBookingInsertDto(
                salonId,
                dailyBooking.roomId,
                dailyBooking.checkIn + "T00:00:00+00:00",
                dailyBooking.checkOut + "T00:00:00+00:00",
                dailyBooking.checkIn,
                dailyBooking.checkOut,
                dailyBooking.numGuests,
                dailyBooking.clientName,
                dailyBooking.clientPhone,
                null,
                "internal",
                notes,
            )
            SupabaseHolder.client.from("appointments").insert(listOf(bookingInsert)) { select() }
            loadDailyBookings()
        }
    }

    override suspend fun addIcalFeed(
        adminId: String,
        adminPin: String,
        roomId: String,
        url: String,
        sourceName: String,
    ): Result<Unit> {
        return runCatching {
            val params = AddIcalFeedParams(adminId, adminPin, roomId, url, sourceName)
            SupabaseHolder.client.postgrest.rpc("add_ical_feed", params)
            loadIcalFeeds()
        }
    }

    /**
     * A missing salon id fails the Result with "no salon". The name is trimmed and priceEur is
     * converted to cents: 15 becomes 1500.
     */
    override suspend fun createService(
        name: String,
        color: String,
        priceEur: Int,
        durationMin: Int,
    ): Result<Unit> {
        return runCatching {
            val salonId = session.salonIdState.value
                ?: error("no salon")
            val serviceInsert = ServiceInsertDto(salonId, name.trim(), color, priceEur * 100, durationMin)
            SupabaseHolder.client.from("services").insert(listOf(serviceInsert))
            loadServices()
        }
    }

    /**
     * No loaded flow holds a PIN, so nothing reloads; the trailing Unit gives runCatching the
     * Result<Unit> type.
     */
    override suspend fun changeEmployeePin(
        adminId: String,
        adminPin: String,
        employeeId: String,
        newPin: String,
    ): Result<Unit> {
        return runCatching {
            val params = ChangePinParams(adminId, adminPin, employeeId, newPin)
            SupabaseHolder.client.postgrest.rpc("change_employee_pin", params)
            Unit
        }
    }

    override suspend fun createEmployee(
        adminId: String,
        adminPin: String,
        name: String,
        role: String,
        avatar: String,
        color: String,
        email: String,
        pin: String,
    ): Result<Unit> {
        return runCatching {
            val params = CreateEmployeeParams(adminId, adminPin, name, role, avatar, color, email, pin)
            SupabaseHolder.client.postgrest.rpc("create_employee", params)
            loadEmployees()
        }
    }

    /**
     * The new room appears in rooms after the reload, and the role filter in loadEmployees keeps
     * it out of employees.
     */
    override suspend fun createRoom(
        adminId: String,
        adminPin: String,
        name: String,
        color: String,
        avatar: String,
        maxGuests: Int,
        pricePerNight: Int,
    ): Result<Unit> {
        return runCatching {
            val params = CreateRoomParams(adminId, adminPin, name, color, avatar, maxGuests, pricePerNight)
            SupabaseHolder.client.postgrest.rpc("create_room", params)
            loadRooms()
        }
    }

    override suspend fun createRoomPricing(
        adminId: String,
        adminPin: String,
        roomId: String,
        label: String,
        monthFrom: Int,
        dayFrom: Int,
        monthTo: Int,
        dayTo: Int,
        price: Int,
    ): Result<Unit> {
        return runCatching {
            val params = CreateRoomPricingParams(
                adminId,
                adminPin,
                roomId,
                label,
                monthFrom,
                dayFrom,
                monthTo,
                dayTo,
                price,
            )
            SupabaseHolder.client.postgrest.rpc("create_room_pricing", params)
            loadRoomPricing()
        }
    }

    /**
     * The reload's is_active filter then leaves the deactivated employee out of the list.
     */
    override suspend fun deactivateEmployee(
        adminId: String,
        adminPin: String,
        employeeId: String,
    ): Result<Unit> {
        return runCatching {
            val params = DeactivateEmployeeParams(adminId, adminPin, employeeId)
            SupabaseHolder.client.postgrest.rpc("deactivate_employee", params)
            loadEmployees()
        }
    }

    // Failures are swallowed; the caller gets no result
    override suspend fun deleteAppointment(id: String) {
        runCatching {
            SupabaseHolder.client.from("appointments").delete {
                filter { eq("id", id) }
            }
            // Both lists reload because appointments and daily bookings are rows of the same
            // table, and the id may belong to either. If the delete throws, neither reload runs.
            loadAppointments()
            loadDailyBookings()
        }
    }

    override suspend fun deleteRoomPricing(
        adminId: String,
        adminPin: String,
        pricingId: String,
    ): Result<Unit> {
        return runCatching {
            val params = DeleteRoomPricingParams(adminId, adminPin, pricingId)
            SupabaseHolder.client.postgrest.rpc("delete_room_pricing", params)
            loadRoomPricing()
        }
    }

    /**
     * A soft delete: the row stays, and the is_active filter in loadServices leaves it out after
     * the reload.
     */
    override suspend fun deactivateService(id: String): Result<Unit> {
        return runCatching {
            SupabaseHolder.client.from("services").update({ set("is_active", false) }) {
                filter { eq("id", id) }
            }
            loadServices()
        }
    }

    /**
     * Reads the appointments_deduplicated view, keeps the timed rows, fetches their service links
     * in one query and converts each start to the salon's local date and time. Exceptions from the
     * queries, Instant.parse or TimeZone.of reach the caller.
     */
    suspend fun loadAppointments() {
        val salonTimezone = session.timezoneState.value
        val rows = SupabaseHolder.client.from("appointments_deduplicated").select(
            columns = Columns.list("id", "employee_id", "starts_at", "ends_at", "client_name", "client_phone", "notes", "check_in_date")
        ).decodeList<AppointmentRowDtoFlat>()

        // Rows with a check-in date are daily bookings, not appointments
        val timedRows = rows.filter { it.checkInDate == null }
        // Returning here also skips the link query, which would otherwise run with an empty id
        // list.
        if (timedRows.isEmpty()) {
            appointments.value = emptyList()
            return
        }
        val ids = timedRows.map { it.id }
        val links = SupabaseHolder.client.from("appointment_services").select(
            columns = Columns.list("appointment_id", "service_id")
        ) {
            filter { isIn("appointment_id", ids) }
        }.decodeList<AppointmentServiceRowDto>()
        // Groups links by appointment id, keeping each appointment's service ids in the order the
        // links came back; an appointment without links gets an empty list.
        val serviceIdsByAppointment = LinkedHashMap<String, MutableList<String>>()
        for (link in links) {
            serviceIdsByAppointment.getOrPut(link.appointmentId) { ArrayList() }.add(link.serviceId)
        }
        appointments.value = timedRows.map { item ->
            val serviceIds = serviceIdsByAppointment[item.id] ?: emptyList()
            val local = Instant.parse(item.startsAt).toLocalDateTime(TimeZone.of(salonTimezone))
            val date = local.date.toString()
            // Zero-padded 24-hour time without seconds: 9 h 5 min gives "09:05".
            val time = local.hour.toString().padStart(2, '0') + ":" +
                local.minute.toString().padStart(2, '0')
            Appointment(
                item.id,
                date,
                time,
                item.clientName,
                item.clientPhone ?: "",
                serviceIds,
                item.employeeId,
                item.notes,
            )
        }
    }

    suspend fun loadDailyBookings() {
        // Rooms live in the employees table, and a booking's employeeId holds its room id. A
        // booking whose room is not loaded gets a rate of 0.
        val rateByRoom = rooms.value.associate { it.id to it.pricePerNight }
        val rows = SupabaseHolder.client.from("appointments_deduplicated")
            .select(columns = Columns.list("id", "employee_id", "check_in_date", "check_out_date", "num_guests", "client_name", "client_phone", "notes"))
            .decodeList<DailyBookingRowDto>()

        // Only rows with a check-in date are kept, the opposite of the filter in loadAppointments,
        // so each row of the view lands in exactly one of the two lists.
        dailyBookings.value = rows
            .filter { it.checkInDate != null }
            .map { row -> row.toSummary(rateByRoom[row.employeeId] ?: 0) }
    }

    suspend fun loadEmployees() {
        val rows = SupabaseHolder.client.from("employees").select(
            columns = Columns.list("id", "name", "role", "avatar", "color", "email")
        ) {
            filter {
                eq("is_active", true)
                // Rooms are employees rows with role room; excluding them here and selecting only
                // them in loadRooms keeps the two lists apart.
                neq("role", "room")
            }
        }.decodeList<EmployeeDto>()

        employees.value = rows.map { it.toDomain() }
    }

    suspend fun loadIcalFeeds() {
        val rows = SupabaseHolder.client.from("ical_feeds")
            .select(
                columns = Columns.list("id", "room_id", "url", "source_name", "last_synced", "last_error", "is_active")
            ) { filter { eq("is_active", true) } }
            .decodeList<IcalFeedDto>()

        icalFeeds.value = rows.map { it.toDomain() }
    }

    suspend fun loadGuestSurcharges() {
        val rows = SupabaseHolder.client.from("room_guest_surcharge")
            .select(columns = Columns.list("room_id", "guests_from", "surcharge"))
            .decodeList<SurchargeRowDto>()

        // A room without surcharge rows gets no key, and its tiers keep query order rather than
        // being sorted by guestsFrom.
        guestSurcharges.value = rows.groupBy { it.roomId }
            .mapValues { entry ->
                entry.value.map { row ->
                    RoomGuestSurcharge(row.guestsFrom, row.surcharge)
                }
            }
    }

    suspend fun loadRoomPricing() {
        val rows = SupabaseHolder.client.from("room_pricing")
            .select(columns = Columns.list("id", "room_id", "label", "month_from", "day_from", "month_to", "day_to", "price_per_night"))
            .decodeList<RoomPricingDto>()

        roomPricing.value = rows.map { it.toDomain() }.groupBy { it.roomId }
    }

    suspend fun loadRooms() {
        val rows = SupabaseHolder.client.from("employees").select(
            columns = Columns.list("id", "name", "role", "avatar", "color", "min_guests", "max_guests", "min_nights", "price_per_night", "cleaning_fee")
        ) {
            filter {
                eq("is_active", true)
                eq("role", "room")
            }
        }.decodeList<RoomDto>()

        rooms.value = rows.map { it.toDomain() }
    }

    suspend fun loadServices() {
        val rows = SupabaseHolder.client.from("services").select(
            columns = Columns.list("id", "name", "color", "price_cents", "duration_min")
        ) { filter { eq("is_active", true) } }.decodeList<ServiceDto>()

        // Only active services load, and createAppointment checks the requested service ids
        // against this list.
        services.value = rows.map { it.toDomain() }
    }

    suspend fun loadWorkingDays() {
        val dto = SupabaseHolder.client.from("working_days")
            .select(
                columns = Columns.list("days_open", "open_time", "close_time", "break_start", "break_end", "available_months")
            ).decodeList<WorkingDaysDto>().firstOrNull()
        // With no row, the previous value is kept, which at first is WorkingDays().
        if (dto != null) {
            workingDays.value = dto.toDomain()
        }
    }

    override suspend fun removeIcalFeed(adminId: String, adminPin: String, feedId: String): Result<Unit> {
        return runCatching {
            val params = RemoveIcalFeedParams(adminId, adminPin, feedId)
            SupabaseHolder.client.postgrest.rpc("remove_ical_feed", params)
            loadIcalFeeds()
        }
    }

    override suspend fun removeGuestSurcharge(
        adminId: String,
        adminPin: String,
        roomId: String,
        guestsFrom: Int,
    ): Result<Unit> {
        return runCatching {
            val params = RemoveSurchargeParams(guestsFrom, adminId, adminPin, roomId)
            SupabaseHolder.client.postgrest.rpc("remove_room_guest_surcharge", params)
            loadGuestSurcharges()
        }
    }

    /**
     * coroutineScope waits for every loader launched inside it. If one throws, the others are
     * cancelled and the exception propagates, so neither the channel nor the reload job starts,
     * while finally still clears loading. loadSalon catches its own exceptions, so it cannot end
     * the load this way.
     */
    override suspend fun subscribeRealtime() {
        loading.value = true
        try {
            coroutineScope {
                launch { loadSalon() }
                launch { loadServices() }
                launch { loadEmployees() }
                launch { loadWorkingDays() }
                launch { loadRoomPricing() }
                launch { loadGuestSurcharges() }
                launch { loadIcalFeeds() }
                launch { loadAppointments() }
                // Rooms must load before daily bookings, because loadDailyBookings reads each
                // room's pricePerNight from the rooms flow.
                launch {
                    loadRooms()
                    loadDailyBookings()
                }
            }
            openRealtimeChannel()
            // Cancelling the previous job first keeps a second subscription from running two
            // reload loops.
            realtimeJob?.cancel()
            // The job runs in the repository scope, so it outlives this call, and loading turns
            // false as soon as the job is launched, not when it finishes.
            realtimeJob = scope.launch {
                loadIcalFeeds()
                loadDailyBookings()
                // Then the periodic reload, every 30 s, for as long as the subscription lasts.
                TrialPollLoop(this@SalonDataRepository).run(this)
            }
        } finally {
            loading.value = false
        }
    }

    private suspend fun openRealtimeChannel() {
        // A channel already open is kept with its collectors: a refreshed session reports
        // Authenticated again, and the joined channel accepts no new change flows.
        if (realtimeChannel != null) return
        // Without a salon id nothing opens and realtimeChannel stays null, so a later call can try
        // again.
        val salonId = session.salonIdState.value ?: return
        val channelName = "salon-$salonId"
        val channel = SupabaseHolder.client.realtime.channel(channelName)
        // Stored before the flows and subscribe, so the guard above holds from this point on.
        realtimeChannel = channel
        // Each flow receives every action on one public-schema table, with no row filter set here.
        val appointmentChanges = channel.postgresChangeFlow<PostgresAction>(schema = "public") { table = "appointments" }
        val serviceChanges = channel.postgresChangeFlow<PostgresAction>(schema = "public") { table = "services" }
        val employeeChanges = channel.postgresChangeFlow<PostgresAction>(schema = "public") { table = "employees" }
        val workingDaysChanges = channel.postgresChangeFlow<PostgresAction>(schema = "public") { table = "working_days" }
        // Appointments and daily bookings share the appointments table: a change reloads the list
        // of the salon's booking mode.
        val appointmentCollector = appointmentChanges.onEach { RealtimeChangeHandler(this).onChange(it) }.launchIn(scope)
        val serviceCollector = serviceChanges.onEach(servicesUpdateHandler(this)).launchIn(scope)
        // Rooms are rows of the employees table, so an employee change also reloads the rooms.
        val employeeCollector = employeeChanges.onEach { EmployeeChangeRefresher(this).refresh() }.launchIn(scope)
        val workingDaysCollector = workingDaysChanges.onEach(workingDaysUpdateHandler(this)).launchIn(scope)
        // A full sync on each SUBSCRIBED status picks up changes made while the channel was not
        // subscribed.
        val statusCollector = channel.status.onEach { RealtimeStatusSubscriber(this).onStatus(it) }.launchIn(scope)
        // Stored so clearState can cancel every collector; subscribe runs last, once all change
        // flows and collectors are in place.
        channelJobs = listOf(appointmentCollector, serviceCollector, employeeCollector, workingDaysCollector, statusCollector)
        channel.subscribe()
    }
}
