/*
 * RecyclerView adapter that binds each StoryItem to a row inflated from story_row, setting the
 * row's title text and icon drawable. Each row's view holder registers itself as the row's click
 * listener and forwards the tap, with its adapter position and the adapter's item list, to the
 * shared StoryClickListener. A null item list yields zero rows.
 */
package app.handlers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.StoryItem;

import com.velvonex.mahamritunjayamantra.R;

import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {

    /**
     * Static, so one listener is shared by every StoryAdapter; calling setListener on any instance
     * replaces it for all of them.
     */
    public static StoryClickListener listener;
    public ArrayList<StoryItem> items;

    public StoryAdapter(Context mcontext, ArrayList<StoryItem> data) {
        this.items = data;
    }

    public StoryAdapter() {
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new StoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_row, parent, false));
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        holder.title.setText(items.get(position).title);
        holder.image.setImageResource(items.get(position).icon);
    }

    public void setListener(StoryClickListener l) {
        listener = l;
    }


    /**
     * Declared as an inner class, so onClick reads the enclosing adapter's items list at click
     * time.
     */
    public class StoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;
        public TextView title;


        public StoryViewHolder(View view) {
            super(view);

            // Initialize the Views
            this.title = (TextView) view.findViewById(R.id.title);
            this.image = (ImageView) view.findViewById(R.id.image_Cflag);

            // Add the OnClickListener
            view.setOnClickListener(this);

        }


        /**
         * The listener must be set before any click.
         */
        @Override
        public void onClick(View view) {
            listener.onItemClick(getAdapterPosition(), view, items);
        }
    }

    public interface StoryClickListener {
        void onItemClick(int position, View view, ArrayList<StoryItem> storyItems);
    }

}
