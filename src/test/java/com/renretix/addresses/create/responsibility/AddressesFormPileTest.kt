/*
 * Checks that AddressesFormPile, once initialized with a wrapped application context, picks an
 * address form from a country code and a city's addressUseCase. The chosen form is the first one
 * in its chain that accepts the pair. A country code no form accepts, or a null country, makes
 * getResponsible throw. The two helpers build bare Country and City objects with only the field
 * under test set.
 */
package com.renretix.addresses.create.responsibility

import androidx.test.core.app.ApplicationProvider
import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.addresses.create.forms.AddressFormArImpl
import com.renretix.addresses.create.forms.AddressFormCoImpl
import com.renretix.addresses.create.forms.AddressFormCoSplitImpl
import com.renretix.addresses.create.forms.AddressFormOddUyImpl
import com.renretix.addresses.create.forms.AddressFormUyImpl
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressesFormPileTest {

    private fun country(code: String) = Country().apply { this.code = code }

    private fun city(addressUseCase: String? = null) = City().apply { this.addressUseCase = addressUseCase }

    @Test
    fun theFirstFormInTheChainThatAcceptsTheCountryAndCityIsTheResponsible() {
        val pile = AddressesFormPile()
        // init runs before any getResponsible call; its three trailing arguments are left null
        // throughout this test.
        pile.init(AddressContextWrapper(ApplicationProvider.getApplicationContext()), null, null, null)

        // Colombian split-address cities get their own form before the plain Colombian one.
        assertEquals(AddressFormCoSplitImpl::class.java, pile.getResponsible(country("co"), city("COLOMBIAN_FORMAT")).javaClass)
        // With no addressUseCase (null), a Colombian city falls through to the plain Colombian
        // form.
        assertEquals(AddressFormCoImpl::class.java, pile.getResponsible(country("co"), city()).javaClass)
        // Uruguay's full-address ("odd") cities go to the odd form, the others to the plain one.
        assertEquals(AddressFormOddUyImpl::class.java, pile.getResponsible(country("uy"), city("STREET_SEARCH_FULL_ADDRESS")).javaClass)
        assertEquals(AddressFormUyImpl::class.java, pile.getResponsible(country("uy"), city()).javaClass)
        // A null city is accepted for Argentina: the Argentine form is chosen without any city.
        assertEquals(AddressFormArImpl::class.java, pile.getResponsible(country("ar"), null).javaClass)

        // Exception::class matches any exception type, so the test does not pin which one the pile
        // throws for an unknown code or a null country.
        assertThrows(Exception::class.java) { pile.getResponsible(country("xx"), city()) }
        assertThrows(Exception::class.java) { pile.getResponsible(null, city()) }
    }
}
