/*
 * Builds the home screen's content rows for live channels, movies and series and publishes them to
 * observers through a read-only LiveData. Each call either loads recently added items or runs a
 * text search, chaining one database query per content type.
 */
package io.device.neun

import android.content.Context
import androidx.lifecycle.LiveData
import com.galvalio.purpleneu.models.HomeRowModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.ArrayList
import androidx.lifecycle.MutableLiveData

class HomeRowViewModel : ViewModelBase()
{
	/**
	 * Kept private so only this class can publish; observers read the same list through rows.
	 */
	private val mutableRows = MutableLiveData<ArrayList<HomeRowModel>>()
	val rows : LiveData<ArrayList<HomeRowModel>> = mutableRows
	
	// Queries live, then movies, then series; the rows are published once the series query has answered.
	fun loadRecentlyAdded(context : Context)
	{
		PurpleSDK.db.liveTv().getRecentlyAdded(50) { live ->
			val rows = ArrayList<HomeRowModel>()
			// A null result adds no row, so the list can hold zero to three rows.
			live?.withList { _ -> rows.add(HomeRowModel(PSStreamType.LIVE, context.resources.getString(R.string.live), live)) }
			PurpleSDK.db.vod().getRecentlyAdded(50) { vod ->
				vod?.withList { _ -> rows.add(HomeRowModel(PSStreamType.VOD, context.resources.getString(R.string.latest_movie), vod)) }
				PurpleSDK.db.series().getRecentlyAdded(50) { series ->
					series?.withList { _ -> rows.add(HomeRowModel(PSStreamType.SERIES, context.resources.getString(R.string.latest_series), series)) }
					// Replaces the whole list at once, so observers never see a partly built set
					// of rows.
					mutableRows.value = rows
				}
			}
		}
	}
	
	fun search(context : Context, searchText : String)
	{
		// Empty text goes back to recently added; a single space has length 1 and is searched.
		if (searchText.length > 0)
		{
			PurpleSDK.db.liveTv().searchAndSort(searchText, limit = 50) {
				val rows = ArrayList<HomeRowModel>()
				it?.withList { _ -> rows.add(HomeRowModel(PSStreamType.LIVE, context.resources.getString(R.string.live), it)) }
				PurpleSDK.db.vod().searchAndSort(searchText, limit = 50) { vod ->
					vod?.withList { _ -> rows.add(HomeRowModel(PSStreamType.VOD, context.resources.getString(R.string.latest_movie), vod)) }
					PurpleSDK.db.series().searchAndSort(searchText, limit = 50) {series ->
						series?.withList { _ -> rows.add(HomeRowModel(PSStreamType.SERIES, context.resources.getString(R.string.latest_series), series)) }
						// Overlapping calls each publish on their own, so the last chain to finish
						// sets the rows.
						mutableRows.value = rows
					}
				}
			}
		}
		else
			loadRecentlyAdded(context)
	}
}
