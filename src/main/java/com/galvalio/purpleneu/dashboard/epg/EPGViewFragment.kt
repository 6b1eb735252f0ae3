/*
 * Screen that lets the user pick an EPG category and shows its guide in a child EpgFragment.
 * onViewCreated restores the stored category and prefers one with EPG channels. It then opens
 * LiveTvCategoryDialog and calls loadEpg, once at the start and again on each selection. loadEpg
 * passes through three database callbacks, builds the dates from today onward in a background
 * coroutine, and swaps dateItems and the child fragment on the main thread. selectedCategory is
 * shared by these callbacks. selectedCategoryId lives in the companion, so it is shared by every
 * instance.
 */
package com.galvalio.purpleneu.dashboard.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.dashboard.livetv.LiveTvCategoryDialog
import com.galvalio.purpleneu.player.EpgFragment
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.ContentModelUtils
import io.device.neun.EpgDateItem
import io.device.neun.FragmentEpgViewBinding
import io.device.neun.ItemSelectionListener
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.DateTimeUtils.getLocaleFromPref
import io.device.neun.DateTimeUtils.getTimeZoneId
import io.device.neun.DateTimeUtils.parseDate
import io.device.neun.DateTimeUtils.toDayNumber
import java.util.ArrayList
import java.util.Comparator
import androidx.lifecycle.lifecycleScope
import java.time.ZonedDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EPGViewFragment : BaseFragment() {

    private lateinit var binding: FragmentEpgViewBinding
    /**
     * Replaced whole by each load and never changed in place.
     */
    var dateItems = ArrayList<EpgDateItem>()
    lateinit var selectedCategory: CategoryModel
lateinit var epgFragment:EpgFragment
    companion object {
        /**
         * Static, so one value is shared across all instances and outlives each of them.
         */
        var selectedCategoryId: String ="Recently Added"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEpgViewBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The java.time classes need no time-zone data set up first.
        selectedCategory = PrefsStore.getSelectedCategory()
        // Only categories with EPG channels are fetched. A null result is treated as an empty
        // list, so the stored category stays.
        PurpleSDK.getDb().category().getAllCategoriesWithEpgChannel(true) {
            var list=ArrayList<CategoryModel>()
            if (it != null) {
                list=ArrayList(it)
            }
            // Keeps the stored category when its id is among the categories with EPG channels,
            // otherwise takes the first of the list; the stored one stays if both give null.
            selectedCategory = (list?.find { it.categoryId == selectedCategory.categoryId }
                ?: list?.let { it.firstOrNull() }) ?: selectedCategory
        }

        // Falls back to "Recently Added" when the chosen category has no id.
        selectedCategoryId = selectedCategory.categoryId ?: "Recently Added"

        var dialog = LiveTvCategoryDialog.newInstance(appData.isCategoryIdAlias, isCatchup = false, displayStartingSpace = false, onlyShowEpgCategory = true)
        dialog.setCategorySelectionListener(object : ItemSelectionListener {
            override fun onItemSelected(any: Any) {
                selectedCategory = any as CategoryModel
                // Built with a string template, so a null id from getCategoryId2 is stored as the
                // text "null" and not as the fallback used in onViewCreated.
                selectedCategoryId ="${ContentModelUtils.getCategoryId2(selectedCategory)}"
                loadEpg()
            }
        })
        dialog.show(childFragmentManager, LiveTvCategoryDialog.TAG)
        // Loads the guide for the current category right away, without waiting for a choice in the
        // dialog.
        loadEpg()
    }

    fun loadEpg() {
        // Nothing happens unless live streams are stored. Every later step runs only from inside
        // these nested callbacks.
        PurpleSDK.getDb().isDataAvailable(PSStreamType.LIVE) { isAvailable ->
            if (isAvailable) {


                PurpleSDK.getDb().liveTv().isEpgCategory(ContentModelUtils.getCategoryId2(selectedCategory)?:"",true){
                    // Each load builds its own list of dates and swaps it in on the main thread.
                    PurpleSDK.getDb().epgDesc().getAvailableEpgDates(){ epgDates ->

                        lifecycleScope.launch(Dispatchers.IO){
                            // Filled on the IO dispatcher and handed over only when complete, so
                            // the main thread never sees a partly built list.
                            val items = ArrayList<EpgDateItem>()
                            var currentDateInMs = toDayNumber(System.currentTimeMillis())
                            // Short day label in the locale from preferences, used for every date
                            // after tomorrow.
                            val dateFormat = DateTimeFormatter.ofPattern("EEE d MMM").withLocale(getLocaleFromPref())

                            val df = DateTimeFormatter.ISO_LOCAL_DATE

                            // SHORT_IDS lets getTimeZoneId return a short zone id, which is mapped
                            // to a full one. Every label and date below is this moment plus a day
                            // offset.
                            val nowZ12 = ZonedDateTime.now(ZoneId.of(getTimeZoneId(), ZoneId.SHORT_IDS))
                            // With no dates the list stays empty, and an EpgFragment is still
                            // created with it.
                            if(epgDates!=null){
                                // Sorted ascending by DateComparator, so items come out in date
                                // order.
                                var epgList=epgDates.sortedWith(DateComparator())
                                val todayStart = currentDateInMs
                                epgList?.forEach {
                                    // The entry is parsed with the same pattern as DateComparator,
                                    // and both sides are day numbers, so diff counts days. For
                                    // example, if today is day N and the entry is day N+3, diff is
                                    // 3 and the else branch labels it with the short format of now
                                    // plus three days.
                                    val itemStart = toDayNumber(parseDate(it, "dd-MMMM-yyyy"))
                                    val diff = (itemStart - todayStart).toLong()
                                    // Dates before today are skipped
                                    if (diff >= 0) {

                                        when {
                                            // Offset 0 gets the "today" string and is the only
                                            // item marked current.
                                            diff == 0L -> {
                                                items.add(
                                                    EpgDateItem(
                                                        dayText = getString(R.string.today),
                                                        date = df.format(nowZ12.plusDays(diff)),
                                                        isCurrent = true
                                                    )
                                                )
                                            }

                                            diff == 1L -> {
                                                items.add(
                                                    EpgDateItem(
                                                        dayText = getString(R.string.tomorrow),
                                                        date = df.format(nowZ12.plusDays(diff)),
                                                        isCurrent = false
                                                    )
                                                )
                                            }

                                            else -> {
                                                // Both the label and the date come from the zoned
                                                // now plus the offset, not from the parsed string
                                                // itself.
                                                items.add(
                                                    EpgDateItem(
                                                        dayText = dateFormat.format(nowZ12.plusDays(diff)),
                                                        date = df.format(nowZ12.plusDays(diff)),
                                                        isCurrent = false
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }


                            withContext(Dispatchers.Main){
                                // dateItems and epgFragment are assigned only here, on the main
                                // thread.
                                dateItems = items
                                // A null uid or name is passed on as the text "null" by the
                                // templates.
                                epgFragment = EpgFragment.newInstance("${selectedCategory.uid}", ContentModelUtils.getCategoryId2(selectedCategory)?:"", "${selectedCategory.categoryName}",dateItems, true)
                                // Swaps out the previous EpgFragment. Earlier loads are not
                                // cancelled, so the load that finishes last decides what is shown.
                                replaceFragment(epgFragment,R.id.container_fragment)
                            }


                        }

                    }

                }
            }
        }
    }

    /**
     * Orders date strings by their parsed "dd-MMMM-yyyy" value through compareValues.
     */
    class DateComparator : Comparator<String> {
        /**
         * If parseDate gives null, compareValues orders that entry before any parsed date.
         */
        override fun compare(date1: String, date2: String): Int {
            val dateTime1 = parseDate(date1, "dd-MMMM-yyyy")
            val dateTime2 =  parseDate(date2, "dd-MMMM-yyyy")

            return compareValues(dateTime1, dateTime2)
        }
    }

}
