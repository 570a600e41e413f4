// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base, not served): BaseQuickAdapter, a
// RecyclerView.Adapter over a List<T> that inflates one item layout and hands each row to convert(holder, item);
// item and child click listeners; load-more (the listener is called once when the last item is bound, until
// loadMoreComplete re-arms it, loadMoreEnd stops it, loadMoreFail holds it); an alpha fade-in for new rows.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** openLoadAnimation type: rows fade in the first time they are shown. */
    public static final int ALPHAIN = 0x00000001;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    private final int layoutResId;
    private List<T> data;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int loadState = LOAD_IDLE;
    private int preLoadNumber = 1;
    private boolean animationEnabled;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one row. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    /** The item at position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Shows another list (kept by reference) and re-arms load-more. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loadState = LOAD_IDLE;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the data rows: the library's adapter also counts its header, footer, empty
        // and load-more view rows, none of which this stub adds.
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Attaches this adapter to the list (setAdapter) and remembers the list for load-more. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadState = LOAD_IDLE;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    /** Load-more fires when a row within the last preLoadNumber rows is bound (default 1: the last row). */
    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) {
            this.preLoadNumber = preLoadNumber;
        }
    }

    /** The page arrived: load-more may fire again. */
    public void loadMoreComplete() {
        loadState = LOAD_IDLE;
    }

    /** No more pages: load-more does not fire again until setNewData or loadMoreComplete. */
    public void loadMoreEnd() {
        // Only a state change here: the library also shows its end-of-list footer view, which this
        // stub never adds.
        loadState = LOAD_END;
    }

    /** The page failed: load-more waits until setNewData or loadMoreComplete. */
    public void loadMoreFail() {
        // Only a state change here: the library also shows a failure footer whose tap asks for the
        // page again, whereas here nothing retries until loadMoreComplete or setNewData.
        loadState = LOAD_FAIL;
    }

    public void openLoadAnimation(int animationType) {
        // Any type other than ALPHAIN turns animation off in this stub, while the library also has
        // scale and slide animations for its other type constants.
        animationEnabled = animationType == ALPHAIN;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, layoutResId);
    }

    @SuppressWarnings("unchecked")
    K createHolder(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        holder.adapter = this;
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                    }
                }
            });
        }
        bindItem(holder, position);
        if (animationEnabled && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
        autoLoadMore(position);
    }

    void bindItem(K holder, int position) {
        convert(holder, data.get(position));
    }

    private void autoLoadMore(int position) {
        if (loadMoreListener == null || loadState != LOAD_IDLE || data.isEmpty()) {
            return;
        }
        if (position < getItemCount() - preLoadNumber) {
            return;
        }
        loadState = LOAD_LOADING;
        final RequestLoadMoreListener listener = loadMoreListener;
        if (recyclerView != null) {
            // Not while the list is laying out: the listener may change the data.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        } else {
            listener.onLoadMoreRequested();
        }
    }
}
