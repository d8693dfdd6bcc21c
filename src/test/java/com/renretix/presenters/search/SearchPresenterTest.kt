/*
 * Drives SearchPresenter's address-search choices with every collaborator built on the spot. The
 * fake helper turns interfaces into dynamic proxies that run an optional answer for each call.
 * Before each test, setUp starts Koin with modules for the presenter's tasks and repositories,
 * builds the presenter and starts it with a view proxy. Each method the presenter calls on the
 * view adds its name to calls. The overridden locate task records each address it is sent in
 * located. tearDown stops Koin, so the next setUp can start it again.
 */
package com.renretix.presenters.search

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renretix.commons.properties.SessionProperties
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.managers.LocationTrackingManager
import com.renretix.models.fwf.FwfResult
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.location.AddressSearch
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.StreetType
import com.renretix.models.models.shopping.CurrentState
import com.renretix.presenters.common.GetLocateAddressTask
import com.renretix.presenters.common.SaveValidatedAddressTask
import com.renretix.presenters.common.callback.GetLocateAddressTaskCallback
import com.renretix.presenters.search.model.SearchState
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskSchedulerImpl
import com.renretix.servicecore.repositories.LocationRepository
import com.renretix.services.citymanager.GetStreetTypesInterface
import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.tracking.utils.PlayServicesCustomUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchPresenterTest {

    /** The view's calls, by name, and the addresses sent to be located. */
    private val calls = mutableListOf<String>()
    /**
     * Each entry has the form country/city/address, as built in the locate task override, for
     * example "Uruguay/Montevideo/Rivera 1500".
     */
    private val located = mutableListOf<String>()
    /**
     * The features proxy reads this at each getListFeatures call, not at setUp. A test can set it
     * after start, as long as it does so before the presenter asks for features.
     */
    private var redesignFlag = false

    /**
     * This one provider, built from three nulls, is shared by the three tasks registered in the
     * Koin module.
     */
    private val provider = ConnectionManagerProvider(null, null, null)

    private lateinit var presenter: SearchPresenter

    private val uruguay = Country().apply { id = 3; code = "uy"; name = "Uruguay" }
    /**
     * In theSearchButtonFollowsTheCountryAndCityKind, choosing a city in this country leads to
     * gotoSelectArea. Choosing one in uruguay does not.
     */
    private val peru = Country().apply { id = 7; code = "pe"; name = "Perú" }

    /**
     * A null addressUseCase gives a regular city. The tests also pass "STREET_SEARCH_FULL_ADDRESS"
     * and "COLOMBIAN_FORMAT" to get the other search kinds.
     */
    private fun city(name: String, addressUseCase: String? = null) =
        City().apply { this.name = name; this.addressUseCase = addressUseCase }

    /**
     * The answer gets the method name and the call's arguments, with a null argument array
     * replaced by an empty one. When the answer returns null, boolean, int and long return types
     * get false, 0 and 0L. An invocation handler that returns null for a primitive return type
     * throws instead. Object's own methods also go through this handler, so hashCode gives 0 and
     * equals gives false.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                // Read by the tracker when an earlier test in this JVM started the app.
                single { PlayServicesCustomUtils() }
                // Every method of this proxy, whatever its name, answers with the same Observable
                // of one street type.
                single { fake(GetStreetTypesInterface::class.java) { _, _ -> Observable.just(listOf(StreetType(1, "Calle"))) } }
                single { GetUserAddressesTask(provider) }
                single<GetLocateAddressTask> {
                    // The override records the request and returns an empty Disposable without
                    // ever calling the callback. No located result reaches the presenter, so the
                    // tests can only check what was sent.
                    object : GetLocateAddressTask(provider) {
                        override fun execute(requestValues: GetLocateAddressTask.RequestValues, callback: GetLocateAddressTaskCallback): Disposable {
                            located += "${requestValues.country}/${requestValues.city}/${requestValues.address}"
                            return Disposables.empty()
                        }
                    }
                }
                single { SaveValidatedAddressTask(provider) }
                // With no answer given, each method of this repository returns null, false or 0.
                single { fake(LocationDataRepository::class.java) }
                // Both schedulers are trampoline, so the repository's work runs on the calling
                // thread before the call returns.
                single {
                    LocationRepository(
                        TaskSchedulerImpl(), fake(ApiClient::class.java), fake(SessionProperties::class.java),
                        fake(ErrorHandler::class.java), Schedulers.trampoline(), Schedulers.trampoline()
                    )
                }
            })
        }
        // The third argument of getLastSearch is a callback, and it is invoked within the same
        // call. Every other method of the wrapper returns null or a primitive default.
        val contextWrapper = fake(SearchContextWrapper::class.java) { name, args ->
            // No last search is stored.
            if (name == "getLastSearch") (args[2] as (AddressSearch?) -> Unit)(null)
            null
        }
        // The last argument of getListFeatures is a callback. It receives a map holding only the
        // redesign flag's key, enabled as redesignFlag is at that moment.
        val fwfExecutor = fake(FwfExecutor::class.java) { name, args ->
            if (name == "getListFeatures") {
                val key = Features.AB_AND_SEARCH_ADDRESS_REDESIGN.value
                (args.last() as (HashMap<String, FwfResult>) -> Unit)(hashMapOf(key to FwfResult(key, isEnabled = redesignFlag)))
            }
            null
        }
        // Session, SearchState and CurrentState are new for each test, so no chosen city or search
        // carries over from one test to the next.
        presenter = SearchPresenter(
            Session(), TaskSchedulerImpl(), contextWrapper, SearchState(), null, null,
            LocationTrackingManager(ApplicationProvider.getApplicationContext()), CurrentState(), fwfExecutor
        )
        // The view proxy records calls made during start too. That is why the tests clear calls
        // after choosing a city, or compare only the last call.
        presenter.start(fake(SearchContract.View::class.java) { name, _ -> calls += name; null })
    }

    @After
    fun tearDown() {
        // Koin refuses to start while a context is already running, so the next test's setUp
        // depends on this stop.
        stopKoin()
    }

    @Test
    fun aTypedAddressIsLocatedOnlyWhenItHasAStreetAndANumberOrTheCityIsOdd() {
        presenter.onCitySelected(uruguay, city("Montevideo"))
        // From here on, calls holds only what the searches below make the view do.
        calls.clear()

        // The '#' is dropped and the text trimmed before it is checked.
        presenter.search(" Rivera #1500 ")
        // The overload with two extra nulls locates the text as it is, including the words after
        // the number.
        presenter.search("Rivera 1500 apto 2", null, null)
        assertEquals(listOf("Uruguay/Montevideo/Rivera 1500", "Uruguay/Montevideo/Rivera 1500 apto 2"), located)

        // No door number: with the redesign flag off the user gets the warning dialog.
        presenter.search("Rivera", null, null)
        // Comparing the whole list shows that the warning is the only view call. The next line
        // shows that nothing was sent to be located.
        assertEquals(listOf("showWarningAddressDialog"), calls)
        assertEquals(2, located.size)

        // In a full-address ("odd") city a text without number is located too.
        presenter.onCitySelected(uruguay, city("Punta del Este", "STREET_SEARCH_FULL_ADDRESS"))
        // With no street number, this text is located only because of the city's addressUseCase.
        presenter.search("Playa Mansa", null, null)
        assertEquals("Uruguay/Punta del Este/Playa Mansa", located.last())
    }

    @Test
    fun withTheRedesignFlagOnAnAddressWithoutNumberShowsTheFormatError() {
        redesignFlag = true
        presenter.onCitySelected(uruguay, city("Montevideo"))
        // The flag is already true when the city is chosen and the search runs.
        calls.clear()

        presenter.search("Rivera", null, null)
        // Only the format error is shown. The warning dialog of the flag-off case is not, and
        // nothing is located.
        assertEquals(listOf("showInvalidStreetFormatError"), calls)
        assertEquals(emptyList<String>(), located)
    }

    @Test
    fun theSearchButtonFollowsTheCountryAndCityKind() {
        // No country yet: the user picks one first.
        presenter.search()
        // start may already have called the view, so only the last call is checked.
        assertEquals("gotoSelectCountry", calls.last())

        // A country that searches by area: the city leads to the area picker, and without an area
        // the search button warns.
        presenter.onCitySelected(peru, city("Lima"))
        assertEquals("gotoSelectArea", calls.last())
        // With a null area, the next search warns instead of opening the map.
        presenter.onAreaSelected(peru, city("Lima"), null)
        presenter.search()
        assertEquals("showWarningAreaDialog", calls.last())
        presenter.onAreaSelected(peru, city("Lima"), Area())
        presenter.search()
        // Any Area, even an empty one, is enough to reach the map confirmation.
        assertEquals("gotoMapConfirm", calls.last())

        presenter.onCitySelected(uruguay, city("Montevideo"))
        presenter.search()
        assertEquals("searchGeneric", calls.last())
        // Split-address cities use the street-type form.
        presenter.onCitySelected(uruguay, city("Bogotá", "COLOMBIAN_FORMAT"))
        // The city's name plays no part here: under uruguay, the COLOMBIAN_FORMAT use case alone
        // chooses the split form.
        presenter.search()
        assertEquals("searchSplit", calls.last())
    }
}
