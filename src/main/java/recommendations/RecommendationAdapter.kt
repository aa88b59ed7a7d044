/*
 * Shows Recommendation items in a RecyclerView, each row with a title, a description and an icon
 * loaded by Picasso. Callers fill the public recommendations list, which the adapter reads for
 * item count, binding and clicks. Each view holder reports its row position on click, and the
 * adapter looks up that item's link, parses it as a Uri and passes it to the constructor callback.
 */
package recommendations

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvilin.alexander.ralvilin.R
import com.squareup.picasso.Picasso

import recommendations3.Recommendation

class RecommendationAdapter(val onRecommendationClick: (Uri) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutable backing list; after changing it, callers must notify the adapter for the rows to
     * refresh.
     */
    val recommendations = ArrayList<Recommendation>()

    override fun getItemCount(): Int {
        return recommendations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RecommendationViewHolder.
        with(holder as RecommendationViewHolder) {
            titleTextView.text = recommendations[position].title
            descriptionTextView.text = recommendations[position].description
            // Without an icon link, no image request is made for this row.
            recommendations[position].iconLink?.run {
                Picasso.get()
                    .load(this)
                    .placeholder(R.drawable.recommendations_icon)
                    .fit()
                    .centerInside()
                    .into(iconImageView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recommendations_item, parent, false)
        ) {
            // NO_POSITION comes when the row was removed or not yet laid out; such clicks are
            // ignored.
            if (it != RecyclerView.NO_POSITION) {
                onRecommendationClick(Uri.parse(recommendations[it].link))
            }
        }
    }

    class RecommendationViewHolder(itemView: View, onItemClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById<TextView>(R.id.title_text_view)!!
        val descriptionTextView: TextView =
            itemView.findViewById<TextView>(R.id.description_text_view)!!
        val iconImageView: ImageView = itemView.findViewById<ImageView>(R.id.icon_image_view)!!

        init {
            // Reports the clicked row's position back to the adapter.
            itemView.setOnClickListener { onItemClick(adapterPosition) }
        }
    }
}
