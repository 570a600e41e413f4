// Stand-in for the AMap search SDK (com.amap.api.services.poisearch; real searches need AMap's servers): PoiSearch
// over the place table (PoiItem.search): keyword, type codes and city of the query, within the bound if one is set
// (nearest first), paged (pages count from 1); the result arrives on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        final String keyword;
        final String types;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword;
            this.types = types;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this(center, radius, true);
        }

        /**
         * isDistanceSort is ignored: with a bound, results are always nearest first, whereas the
         * SDK honours false.
         */
        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        main.post(() -> {
            ArrayList<PoiItem> all = PoiItem.search(query.keyword, query.types, query.city,
                    bound == null ? null : bound.center, bound == null ? 0 : bound.radius);
            // Example: 45 results with pageSize 20 give pageCount 3. Page 3 holds results 40 to
            // 44, and page 4 is empty rather than an error.
            int from = Math.min(all.size(), (query.pageNum - 1) * query.pageSize);
            ArrayList<PoiItem> page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + query.pageSize)));
            int pageCount = (all.size() + query.pageSize - 1) / query.pageSize;
            l.onPoiSearched(new PoiResult(query, page, pageCount), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
