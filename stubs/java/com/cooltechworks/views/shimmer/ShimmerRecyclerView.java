// Stand-in for com.cooltechworks.views.shimmer.ShimmerRecyclerView (shimmer list library, not served by a
// registry): a RecyclerView that shows a few blank placeholder rows while loading, then its real adapter again.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    private Adapter realAdapter;
    private boolean shimmering;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmerAdapter() {
        if (shimmering) return;
        realAdapter = getAdapter();
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(getContext()));
        shimmering = true;
        super.setAdapter(new PlaceholderAdapter());
    }

    public void hideShimmerAdapter() {
        if (!shimmering) return;
        shimmering = false;
        super.setAdapter(realAdapter);
    }

    /** An adapter set while the placeholder rows show becomes the one restored by hideShimmerAdapter(). */
    @Override
    public void setAdapter(Adapter adapter) {
        if (shimmering) realAdapter = adapter;
        else super.setAdapter(adapter);
    }

    private static class PlaceholderAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            float dp = parent.getResources().getDisplayMetrics().density;
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (96 * dp));
            lp.setMargins((int) (8 * dp), (int) (8 * dp), (int) (8 * dp), 0);
            row.setLayoutParams(lp);
            row.setBackgroundColor(0xFFE0E0E0);
            return new ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) { }

        @Override
        public int getItemCount() {
            return 4;
        }
    }
}
