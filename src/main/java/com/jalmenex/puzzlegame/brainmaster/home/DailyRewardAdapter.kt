/*
 * Shows PromoBannerItem rows in a RecyclerView using one layout for every row. Each row's heading,
 * detail, footer, image and call-to-action button are shown or hidden depending on whether the
 * item's matching field is empty. Images load from imageLink through Picasso, and only the last
 * row falls back to a calendar icon. Each holder binds its views once when created and puts a
 * HomeClickListener on the whole row, while the button listener is set again on every bind. Taps
 * reach the owner through the two nested interfaces, which both receive the full item list and a
 * position.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.HomeRecyclerItemsBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso

class DailyRewardAdapter(var context: Context,
                         itemList:ArrayList<PromoBannerItem>,
                         val listener: OnItemClickListener,
                         val buttonListner: OnButtonClickListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Refers to the caller's ArrayList itself, not a copy.
     */
    val items: List<PromoBannerItem> = itemList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View? = null
        // attachToRoot is false because RecyclerView adds the row itself; there is only one view
        // type, so viewType is ignored.
        view = LayoutInflater.from(parent.context).inflate(R.layout.home_recycler_items, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = (holder as ItemViewHolder)

        // Every field sets its visibility in both branches because holders are recycled; otherwise
        // a view hidden for an earlier item would stay hidden or show stale text.
        if (items[position].title != "") {
            holder.binding.headingTextView.text = items[position].let {
                val str = it.title
                str
            }
            holder.binding.headingTextView.visibility = View.VISIBLE
        } else {
            holder.binding.headingTextView.visibility = View.GONE
        }
        if (items[position].detail != "") {
            holder.binding.detailsTextView.text = items[position].let {
                val str = it.detail
                str
            }
            holder.binding.detailsTextView.visibility = View.VISIBLE
        } else {
            holder.binding.detailsTextView.visibility = View.GONE
        }
        if (items[position].footer != "") {
            holder.binding.adAttribution.text = items[position].let {
                val str = it.footer
                str
            }
            holder.binding.adAttribution.visibility = View.VISIBLE
        } else {
            holder.binding.adAttribution.visibility = View.GONE
        }
        if (items[position].imageLink.isNotEmpty()) {
            holder.binding.smallImage.visibility = View.VISIBLE
            // Padding is reset to zero because a recycled holder may still carry the icon padding
            // set for the last row below.
            holder.binding.smallImage.setPadding(0, 0, 0, 0)
            Picasso.get().load(items[position].let {
                val str = it.imageLink
                str
            }).into(holder.binding.smallImage)
        } else if (position == itemCount - 1) {
            holder.binding.smallImage.visibility = View.VISIBLE
            holder.binding.smallImage.setImageResource(R.drawable.ic_today_black_24dp)
            holder.binding.smallImage.setPadding(
                context.resources.getDimension(R.dimen._8_16dp).toInt(),
                context.resources.getDimension(R.dimen._8_16dp).toInt(),
                context.resources.getDimension(R.dimen._8_16dp).toInt(),
                context.resources.getDimension(R.dimen._8_16dp).toInt()
            )
        } else {
            holder.binding.smallImage.visibility = View.GONE
        }
        if (items[position].ctaText.isNotEmpty()) {
            holder.binding.ctaButton.visibility = View.VISIBLE
            holder.binding.ctaButton.text = items[position].ctaText
        } else {
            holder.binding.ctaButton.visibility = View.GONE
        }
        // The position is captured at bind time, so the button reports whichever index this holder
        // was last bound to.
        holder.binding.ctaButton.setOnClickListener(ButtonClickListener(this,position))
    }


    /**
     * Looks up each required child once at creation and throws NullPointerException naming the
     * resource if one is missing; the daily_qs_layout card is only checked, not kept.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding : HomeRecyclerItemsBinding
        init {
            // Fails like generated view binding when a required view is absent
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
            val adAttribution = ViewBindings.findChildViewById<View>(itemView, R.id.ad_attribution) as TextView? ?: missingView(R.id.ad_attribution)
            val ctaButton = ViewBindings.findChildViewById<View>(itemView, R.id.ctaButton) as MaterialButton? ?: missingView(R.id.ctaButton)
            ViewBindings.findChildViewById<View>(itemView, R.id.daily_qs_layout) as MaterialCardView? ?: missingView(R.id.daily_qs_layout)
            val details = ViewBindings.findChildViewById<View>(itemView, R.id.detailsTextView) as MaterialTextView? ?: missingView(R.id.detailsTextView)
            val title = ViewBindings.findChildViewById<View>(itemView, R.id.headingTextView) as MaterialTextView? ?: missingView(R.id.headingTextView)
            val smallImage = ViewBindings.findChildViewById<View>(itemView, R.id.small_image) as ShapeableImageView? ?: missingView(R.id.small_image)
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            itemView as ConstraintLayout
            binding = HomeRecyclerItemsBinding(adAttribution,ctaButton,details,title,smallImage)
            // Registered once per holder, unlike the button listener, which is replaced on each
            // bind.
            itemView.setOnClickListener(HomeClickListener(this@DailyRewardAdapter, 0,this))
        }
    }

    /**
     * Both callbacks get the whole list plus an index, so the receiver must look the item up
     * itself.
     */
    interface OnItemClickListener {
        fun onItemClick(items: List<PromoBannerItem>, position: Int)
    }
    interface OnButtonClickListener {
        fun onButtonClick(item: List<PromoBannerItem>, position: Int)
    }
}
