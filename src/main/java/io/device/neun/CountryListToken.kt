package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.google.gson.reflect.TypeToken

/** The Gson type of the country list saved under PS_KEY_COUNTRY (PurpleSDK.saveCountriesData). */
class CountryListToken : TypeToken<List<PSCountryModel>>()
