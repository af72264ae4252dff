// Stand-in for AMap search's com.amap.api.services.poisearch.PoiSearch: keyword search over the place table
// (stand-in data in Places), the query's city ranked first (it does not limit), paged; the listener is called on the main Looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, category, city;
        private int pageSize = 20, pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return query; }

        public String getCategory() { return category; }

        public String getCity() { return city; }

        public int getPageSize() { return pageSize; }

        public void setPageSize(int pageSize) { this.pageSize = Math.max(1, Math.min(50, pageSize)); }

        public int getPageNum() { return pageNum; }

        public void setPageNum(int pageNum) { this.pageNum = Math.max(1, pageNum); }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    /**
     * The stub matches by substring over the table's fields with no service call, unlike the SDK's
     * searchPOI, which queries the AMap service and can throw AMapException.
     */
    public PoiResult searchPOI() {
        String k = strip(query.getQueryString() == null ? "" : query.getQueryString().trim());
        String category = query.getCategory() == null ? "" : query.getCategory();
        List<List<PoiItem>> ranks = new ArrayList<>();
        for (int i = 0; i < 4; i++) ranks.add(new ArrayList<>());
        for (PoiItem p : Places.all()) {
            if (!p.getTypeDes().contains(category)) continue;
            int rank = inCity(p, query.getCity()) ? 0 : 2;
            if (k.isEmpty() || p.getTitle().contains(k)) ranks.get(rank).add(p);
            else if (p.getSnippet().contains(k) || p.getAdName().contains(k) || p.getBusinessArea().contains(k) || p.getTypeDes().contains(k)) ranks.get(rank + 1).add(p);
        }
        List<PoiItem> hits = new ArrayList<>();
        for (List<PoiItem> r : ranks) hits.addAll(r);
        int size = query.getPageSize(), from = (query.getPageNum() - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>(hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size())));
        return new PoiResult(query, page, (hits.size() + size - 1) / size);
    }

    /**
     * The search runs on the calling thread and only the callback is posted, whereas the SDK
     * searches off the caller's thread.
     */
    public void searchPOIAsyn() {
        PoiResult result = searchPOI();
        Places.post(() -> { if (listener != null) listener.onPoiSearched(result, 1000); });
    }

    /** Drops a leading province / city name, as "杭州市西湖" searches for "西湖" in Hangzhou. */
    private static String strip(String k) {
        for (String prefix : new String[] {Places.PROVINCE, Places.CITY, Places.CITY.substring(0, 2)}) {
            if (k.startsWith(prefix)) k = k.substring(prefix.length());
        }
        return k;
    }

    /** An empty city means any; else a city name, city code or adcode of the place's city. */
    private static boolean inCity(PoiItem p, String city) {
        if (city == null || city.isEmpty()) return true;
        return p.getCityName().startsWith(city) || city.startsWith(p.getCityName()) || city.equals(p.getCityCode())
                || (city.length() == 6 && p.getAdCode().startsWith(city.substring(0, 4)))
                || city.contains(p.getCityName().substring(0, 2));
    }
}
