package app.ui.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Euro
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.LoadingScreen
import app.data.model.AppColors
import app.data.model.Appointment
import app.data.model.ClientStat
import app.data.model.ServiceItem
import app.data.model.Employee
import app.data.model.MONTH_NAMES
import app.data.model.PeriodType
import app.salon.data.SalonDataRepository
import app.session.BookingViewModel
import app.ui.calendar2.Content
import app.ui.calendar2.ScreenViewModel
import app.ui.common.AnalyticsSection
import app.ui.common.KpiCard
import app.ui.common.ServiceRankRow
import app.ui.common.StylistRankRow
import app.ui.management.DailyAnalyticsContent
import app.util.DateRanges
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/** The Statistiche tab: the rooms' figures (DAILY) or the salon's (HOURLY). */
@Composable
fun OverviewView(
    viewModel: BookingViewModel = koinViewModel(),
    calendar: ScreenViewModel = koinViewModel(),
    repository: SalonDataRepository = koinInject(),
) {
    val session by viewModel.publicState.collectAsState()
    val state by calendar.publicState.collectAsState()
    val employees by repository.employeesState.collectAsState()
    val mode = (session as app.session.Content?)?.bookingMode ?: return
    val content = state as? Content ?: return LoadingScreen()
    if (mode == PeriodType.DAILY) {
        DailyAnalyticsContent(content.rooms, content.dailyBookings)
    } else {
        SalonAnalyticsContent(content.appointments, content.services, employees)
    }
}

/** This month's appointments and revenue, the clients, then services, staff and clients ranked. */
@Composable
private fun SalonAnalyticsContent(appointments: List<Appointment>, services: List<ServiceItem>, employees: List<Employee>) {
    val period = DateRanges.currentPeriod()
    val monthKey = DateRanges.currentMonthKey()
    val figures = remember(appointments, services, employees, monthKey) { SalonFigures(appointments, services, employees, monthKey) }
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState())) {
        Column(Modifier.padding(horizontal = 24.dp, vertical = 20.dp)) {
            Text("Statistiche", color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            Text("${MONTH_NAMES[period.month - 1]} ${period.year}", color = AppColors.textSecondary, fontSize = 13.sp)
        }
        Column(Modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    KpiCard(Modifier.weight(1f), Icons.Outlined.CalendarMonth, AppColors.accent, "Appuntamenti del mese", figures.monthCount.toString())
                    KpiCard(Modifier.weight(1f), Icons.Outlined.Euro, AppColors.accent, "Ricavi del mese", "€${figures.monthRevenue}")
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    KpiCard(Modifier.weight(1f), Icons.Outlined.People, AppColors.textSecondary, "Clienti", figures.clients.size.toString())
                    KpiCard(Modifier.weight(1f), Icons.AutoMirrored.Outlined.TrendingUp, AppColors.textSecondary, "Ricavi totali", "€${figures.totalRevenue}")
                }
            }
            AnalyticsSection("Servizi più richiesti") {
                if (figures.services.isEmpty()) Text("Nessun servizio", color = AppColors.textSecondary, fontSize = 13.sp)
                val maxCount = figures.services.maxOfOrNull { it.second } ?: 0
                figures.services.forEach { (service, count) -> ServiceRankRow(service, count, maxCount) }
            }
            AnalyticsSection("Staff") {
                if (figures.staff.isEmpty()) Text("Nessun dipendente", color = AppColors.textSecondary, fontSize = 13.sp)
                val maxRevenue = figures.staff.maxOfOrNull { it.revenue } ?: 0
                figures.staff.forEach { StylistRankRow(it.employee, it.appointments, it.revenue, maxRevenue) }
            }
            AnalyticsSection("Clienti migliori") {
                if (figures.clients.isEmpty()) Text("Nessun cliente", color = AppColors.textSecondary, fontSize = 13.sp)
                figures.clients.take(5).forEach { ClientRow(it) }
            }
        }
        Spacer(Modifier.height(80.dp))
    }
}

@Composable
private fun ClientRow(client: ClientStat) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(Modifier.weight(1f)) {
            Text(client.clientName, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                "${client.totalBookings} " + if (client.totalBookings == 1) "appuntamento" else "appuntamenti",
                color = AppColors.textMuted, fontSize = 11.sp,
            )
            client.lastNotes.firstOrNull()?.let { Text(it, color = AppColors.textSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        }
        Text("€${client.totalSpentEur}", color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

private class StaffFigure(val employee: Employee, val appointments: Int, val revenue: Int)

/**
 * An appointment is worth the current prices of its services (whole euros). The month figures
 * count appointments whose date is in monthKey ("yyyy-MM"); the rankings count every appointment.
 */
private class SalonFigures(appointments: List<Appointment>, services: List<ServiceItem>, employees: List<Employee>, monthKey: String) {
    private val prices = services.associate { it.id to it.price }
    private fun revenue(appointment: Appointment) = appointment.serviceIds.sumOf { prices[it] ?: 0 }

    private val month = appointments.filter { it.date.startsWith(monthKey) }
    val monthCount = month.size
    val monthRevenue = month.sumOf(::revenue)
    val totalRevenue = appointments.sumOf(::revenue)

    /** Every active service with how many appointments include it, most booked first. */
    val services = services.map { service -> service to appointments.count { service.id in it.serviceIds } }
        .sortedByDescending { it.second }

    /** Every employee with their appointments and revenue, highest revenue first. */
    val staff = employees.map { employee ->
        val own = appointments.filter { it.employeeId == employee.id }
        StaffFigure(employee, own.size, own.sumOf(::revenue))
    }.sortedByDescending { it.revenue }

    /** One entry per client (name and phone), highest spending first; notes of the latest visits first. */
    val clients = appointments.groupBy { it.clientName to it.clientPhone }.map { (client, visits) ->
        val latest = visits.sortedByDescending { it.date + it.time }
        ClientStat(client.first, client.second, visits.size, visits.sumOf(::revenue), latest.mapNotNull { it.notes })
    }.sortedByDescending { it.totalSpentEur }
}
