/*
 * Shows recent analytics events from DebugEventsLogger in a list, filtered by three checkboxes and
 * a text field. onViewCreated wires up the checkboxes and the field, then calls applyFilters once
 * with no text filter. Each later text change calls applyFilters again with the current checkbox
 * states. applyFilters narrows the events and formats each into a time, name and parameter string.
 * On the first call it sets up the RecyclerView; after that it swaps the adapter's list and
 * rebinds every row.
 */
package com.zenrolio.foundation.android.debug

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent
import com.zenrolio.foundation.android.analytics.event.RedistAnalyticsEvent
import com.zenrolio.foundation.android.analytics.logger.DebugEventsLogger
import zenvetec.mobile.discount.calculator.R
import unnamed.CheckBoxPairListener
import unnamed.ValueMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class EventsHistoryFragment : Fragment() {

    /**
     * Millisecond timestamps are shown as HH:mm:ss in the default time zone, with no date.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Captured once when the fragment instance is created and reused by every applyFilters call.
     */
    private val events = DebugEventsLogger.recentEvents

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_redist_debug_menu_events, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each !! throws NullPointerException if the inflated layout lacks that id.
        val showAllAdsEventsCheckbox: CheckBox = view.findViewById(R.id.show_all_ads_events)!!
        val showAllRedistEventsCheckbox: CheckBox = view.findViewById(R.id.show_all_redist_events)!!
        val showBannerEventsCheckbox: CheckBox = view.findViewById(R.id.show_banner_events)!!
        val filterEditText: TextView = view.findViewById(R.id.event_filter)!!


        // Each checkbox's listener is built with the other two checkboxes, and this fragment is
        // passed as well.
        showAllAdsEventsCheckbox.setOnCheckedChangeListener(CheckBoxPairListener(this, showBannerEventsCheckbox, showAllRedistEventsCheckbox, 0))
        showAllRedistEventsCheckbox.setOnCheckedChangeListener(CheckBoxPairListener(this, showAllAdsEventsCheckbox, showBannerEventsCheckbox, 1))
        showBannerEventsCheckbox.setOnCheckedChangeListener(CheckBoxPairListener(showAllAdsEventsCheckbox, showAllRedistEventsCheckbox, this))

        filterEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            // The text is lowercased with Locale.ROOT; empty or blank text turns off text
            // filtering in applyFilters.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                applyFilters(
                    showAllAdsEvents = showAllAdsEventsCheckbox.isChecked,
                    showBannerEvents = showBannerEventsCheckbox.isChecked,
                    showAllRedistEvents = showAllRedistEventsCheckbox.isChecked,
                    filter = sequence?.toString()?.lowercase(Locale.ROOT)
                )
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // This first fill runs with no text filter and also creates the adapter, since none is set
        // yet.
        applyFilters(
            showAllAdsEvents = showAllAdsEventsCheckbox.isChecked,
            showBannerEvents = showBannerEventsCheckbox.isChecked,
            showAllRedistEvents = showAllRedistEventsCheckbox.isChecked,
            filter = null
        )
    }

    fun applyFilters(
        showAllAdsEvents: Boolean,
        showBannerEvents: Boolean,
        showAllRedistEvents: Boolean,
        filter: String?,
    ) {
        // Banner mode overrides the other two checkboxes: only events whose name is in this set
        // remain, whatever their type.
        var filteredEvents = if (showBannerEvents) {
            events.filter {
                it.first.name in setOf(
                    "FirstBannerAdsLoadTime",
                    "BannerAdsRequest",
                    "BannerAdsFail",
                    "BannerAdsLoad",
                    "BannerAdsDisplay",
                    "BannerAdsClick",
                )
            }
        } else {
            // Otherwise ads and Redist events are dropped unless their box is checked, and events
            // of neither type always stay. Example: with only the ads box checked, an
            // AdsAnalyticsEvent is shown and a RedistAnalyticsEvent is hidden.
            events
                .filter { showAllAdsEvents || it.first !is AdsAnalyticsEvent }
                .filter { showAllRedistEvents || it.first !is RedistAnalyticsEvent }
        }

        if (!filter.isNullOrBlank()) {
            // Substring match on the lowercased name; for example, the filter "load" keeps both
            // "BannerAdsLoad" and "FirstBannerAdsLoadTime".
            filteredEvents = filteredEvents.filter { it.first.name.lowercase().contains(filter) }
        }

        val eventItems = filteredEvents.map { (event, timestamp) ->
            val name = event.name
            // Each parameter is mapped to a String and joined with joinToString's default ", "
            // separator. An event with no parameters yields an empty string, which hides the
            // params view.
            val params = event.params.joinToString { ValueMapper(6)(it) as String }
            val date = timeFormat.format(Date(timestamp))
            Event(date, name, params)
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The adapter is null only on the first call, so the layout manager and divider are added
        // once; adding the divider on every call would stack decorations.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            recyclerView.adapter = EventAdapter(eventItems)
        } else {
            (recyclerView.adapter as EventAdapter).events = eventItems
            // notifyDataSetChanged rebinds every row because the new list is not diffed against
            // the old one.
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private data class Event(
        val date: String,
        val name: String,
        val params: String,
    )

    /**
     * An inner class, so binding can call the fragment's requireContext for the default text
     * color.
     */
    private inner class EventAdapter(
        var events: List<Event>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return events.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val eventViewHolder = holder as EventViewHolder

            val event = events[position]
            val params = event.params

            eventViewHolder.dateView.text = event.date
            eventViewHolder.nameView.text = event.name
            // Names are checked by substring in this order, so "FirstBannerAdsLoadTime" takes the
            // BannerAdsLoad color. Names matching none of the four, including BannerAdsClick, use
            // redist_text_primary.
            eventViewHolder.nameView.setTextColor(
                when {
                    "BannerAdsRequest" in event.name -> 0xFF2196F3.toInt()
                    "BannerAdsFail" in event.name -> 0xFFF44336.toInt()
                    "BannerAdsLoad" in event.name -> 0xFFFF9800.toInt()
                    "BannerAdsDisplay" in event.name -> 0xFF4CAF50.toInt()
                    else -> requireContext().getColor(R.color.redist_text_primary)
                }
            )
            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's state.
            if (params.isEmpty()) {
                eventViewHolder.paramsView.isVisible = false
            } else {
                eventViewHolder.paramsView.isVisible = true
                eventViewHolder.paramsView.text = params
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflating with the parent but without attaching lets the item take RecyclerView
            // layout params, while RecyclerView does the attaching itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.redist_debug_menu_event_item, parent, false)
            return EventViewHolder(view)
        }

        private inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val dateView: TextView = itemView.findViewById(R.id.event_date)!!
            val nameView: TextView = itemView.findViewById(R.id.event_name)!!
            val paramsView: TextView = itemView.findViewById(R.id.event_params)!!
        }
    }
}
