// 替身（Stand-in）：高德搜索 SDK 的 PoiSearch，为本项目编写。真实的搜索库只用自己加密的协议经 HTTPS 连高德固定的服务器，
// 本机连不上，也不能改指别处；替身把查询以 HTTP GET 发给系统属性 amap.search.url 指向的地点服务（替身文件服务器的
// /place/search，地点在它的地点库里）。请求在后台线程进行，结果在主线程交给 OnPoiSearchListener：成功为 1000，
// 请求失败（没设地址、连不上、回复有误）为 FAILED，结果为 null。
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.core.SuggestionCity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PoiSearch {

    /** 地点服务的根地址（运行与测试设为替身文件服务器的地址） */
    public static final String URL_PROPERTY = "amap.search.url";
    /**
     * 1000 is the search SDK's success code, but here every failure, whatever its cause, gets the
     * one FAILED code instead of the SDK's per-cause codes.
     */
    private static final int OK = 1000;
    private static final int FAILED = 1804;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (!ServiceSettings.isPrivacyAgreed()) {
            throw new AMapException("未同意隐私政策");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** 设了范围即周边搜索，否则按关键词搜索 */
    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        OnPoiSearchListener to = listener;
        String url = url(bound);
        new Thread(() -> {
            PoiResult result = null;
            try {
                result = request(url);
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            PoiResult done = result;
            main.post(() -> {
                if (to != null) {
                    to.onPoiSearched(done, done != null ? OK : FAILED);
                }
            });
        }, "poi-search").start();
    }

    private String url(SearchBound bound) {
        String base = System.getProperty(URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return null;
        }
        StringBuilder url = new StringBuilder(base).append("/place/search?keywords=").append(encode(query.keyword))
                .append("&city=").append(encode(query.city)).append("&citylimit=").append(query.cityLimit)
                .append("&page=").append(query.pageNum).append("&size=").append(query.pageSize);
        if (bound != null) {
            url.append("&location=").append(bound.center.getLatitude()).append(',').append(bound.center.getLongitude())
                    .append("&radius=").append(bound.radius).append("&sort=").append(bound.distanceSort || query.distanceSort);
        }
        return url.toString();
    }

    private PoiResult request(String url) throws IOException, JSONException {
        if (url == null) {
            throw new IOException("没有设置地点服务的地址（" + URL_PROPERTY + "）");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        JSONObject json;
        try (InputStream in = connection.getInputStream()) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
        ArrayList<PoiItem> pois = new ArrayList<>();
        JSONArray found = json.getJSONArray("pois");
        for (int i = 0; i < found.length(); i++) {
            JSONObject p = found.getJSONObject(i);
            pois.add(new PoiItem(p.getString("name"), p.getString("address"), p.getString("city"), p.getString("cityCode"),
                    p.getString("adName"), new LatLonPoint(p.getDouble("lat"), p.getDouble("lng"))));
        }
        List<SuggestionCity> cities = new ArrayList<>();
        JSONArray others = json.getJSONArray("cities");
        for (int i = 0; i < others.length(); i++) {
            cities.add(new SuggestionCity(others.getJSONObject(i).getString("city"), others.getJSONObject(i).getString("cityCode")));
        }
        return new PoiResult(query, pois, cities);
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Nothing in this stub calls this, as it has no searchPOIIdAsyn; the SDK invokes it for
         * lookups by id.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** 查询：关键词、类型（地点库不分类型，不用它）、城市（名称或编码，空为不限），页号从 0 起 */
    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageNum;
        private int pageSize = 20;
        private boolean cityLimit;
        private boolean distanceSort;
        private boolean special;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.type = type == null ? "" : type;
            this.city = city == null ? "" : city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** 只在 city 里找 */
        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        /** 要扩展信息（地点库没有扩展信息） */
        public void setSpecial(boolean special) {
            this.special = special;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return keyword.equals(q.keyword) && type.equals(q.type) && city.equals(q.city) && pageNum == q.pageNum
                    && pageSize == q.pageSize && cityLimit == q.cityLimit && distanceSort == q.distanceSort && special == q.special;
        }

        @Override
        public int hashCode() {
            return Objects.hash(keyword, type, city, pageNum, pageSize, cityLimit, distanceSort, special);
        }
    }

    /** 周边范围：中心、半径（米）、是否按距离排序 */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        /**
         * Only the circular bound exists here; the search SDK's SearchBound also accepts rectangle
         * and polygon bounds.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
