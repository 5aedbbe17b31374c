/*
 * Gives a RecyclerView per-row clicks through one shared View.OnClickListener, which is set on
 * each child as it attaches. A click looks up the child's ViewHolder and passes its adapter
 * position and view to the listener installed with setOnItemClickListener. addTo builds the helper
 * and registers the attach listener at once. The item listener is read at click time, so it may be
 * set or replaced later.
 */
package support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds item clicks to a RecyclerView: each child view gets a click listener as it is attached,
 * and a click reports the row's adapter position.
 */
public class ItemClickSupport {

    /**
     * Receives the clicked row's adapter position and its view.
     */
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that arrive before any listener is set are dropped.
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before its position is laid out, so listeners should check for it.
                onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Setting the listener on every attach covers recycled views, which are attached
                // again at a new position. The listener keeps no per-row state, because the
                // position is read at click time.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
