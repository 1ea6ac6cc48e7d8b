package app

import android.app.Application
import app.management.EmployeeManagementViewModel
import app.navigation.Navigator
import app.push.PushRegistrar
import app.salon.data.SalonDataSource
import app.salon.data.SalonRepository
import app.salon.data.SalonDataRepository
import app.salon.data.SupabaseHolder
import app.session.BookingViewModel
import app.sync.SyncService
import app.ui.calendar2.ScreenViewModel
import app.ui.shoplogin.LoginViewModel
import login.EmployeeLoginViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** What the screens and jobs ask Koin for. */
val appModule = module {
    single { SupabaseHolder.client }
    single { SalonRepository(get()) }
    single { SalonDataRepository(get()) }
    single<SalonDataSource> { get<SalonDataRepository>() }
    single { Navigator() }
    single { SyncService(get()) }
    single { PushRegistrar(get()) }
    viewModel { BookingViewModel(get(), get(), get(), get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { EmployeeLoginViewModel(get(), get(), get()) }
    viewModel { ScreenViewModel(get()) }
    viewModel { EmployeeManagementViewModel(get()) }
}

class SalonApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        SupabaseHolder.init(this)
        startKoin {
            androidContext(this@SalonApplication)
            modules(appModule)
        }
    }

    // Robolectric calls onTerminate() after every test; a device never does. Without this the
    // next test's Application fails with "A Koin Application has already been started".
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
