package com.zenrolio.foundation.android.userinteraction.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zenvetec.mobile.discount.calculator.R

/**
 * Shows the purchase features in the portrait screen's list, each in an item_purchase_feature
 * row (the same row the landscape screen adds by hand).
 */
class PurchaseFeaturesAdapter(
    private val features: List<PurchaseFeature>,
) : RecyclerView.Adapter<PurchaseFeaturesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout must contain views with the ids title and summary; if one is missing,
         * creating the holder fails.
         */
        val title: TextView = view.findViewById(R.id.title)!!
        val summary: TextView = view.findViewById(R.id.summary)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_purchase_feature, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows follow the order of features as the list was given.
        val feature = features[position]
        holder.title.text = feature.title
        holder.summary.text = feature.summary
    }

    override fun getItemCount() = features.size
}
