// Stand-in data for AMap search: the small place table (Hangzhou) that geocode, POI search and the location
// stand-in compute over, and the distance and posting helpers they share. Not part of the AMap SDK.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    public static final String PROVINCE = "浙江省", PROVINCE_CODE = "330000", CITY = "杭州市", CITY_CODE = "0571";

    // name | address | lat | lon | district | adcode | business area | type
    private static final String[] TABLE = {
        "浙江省人民政府|省府路8号|30.2741|120.1551|西湖区|330106|北山|政府机构",
        "断桥残雪|北山街|30.2590|120.1520|西湖区|330106|北山|风景名胜",
        "浙江大学玉泉校区|浙大路38号|30.2636|120.1235|西湖区|330106|玉泉|高等院校",
        "黄龙体育中心|黄龙路1号|30.2703|120.1323|西湖区|330106|黄龙|体育场馆",
        "西溪国家湿地公园|天目山路518号|30.2710|120.0660|西湖区|330106|西溪|风景名胜",
        "杭州植物园|桃源岭1号|30.2560|120.1250|西湖区|330106|灵隐|风景名胜",
        "文三数码街|文三路259号|30.2780|120.1350|西湖区|330106|文教|购物服务",
        "西城广场|古墩路588号|30.2920|120.1100|西湖区|330106|古荡|购物服务",
        "西湖文化广场|中山北路|30.2790|120.1655|拱墅区|330105|武林|风景名胜",
        "武林广场|武林广场1号|30.2730|120.1620|拱墅区|330105|武林|风景名胜",
        "杭州大厦|武林广场21号|30.2745|120.1640|拱墅区|330105|武林|购物服务",
        "浙江省人民医院|上塘路158号|30.2940|120.1620|拱墅区|330105|朝晖|医疗保健;综合医院",
        "浙江工业大学朝晖校区|潮王路18号|30.2930|120.1650|拱墅区|330105|朝晖|高等院校",
        "拱宸桥|桥弄街|30.3180|120.1420|拱墅区|330105|拱宸桥|风景名胜",
        "浙大一院庆春院区|庆春路79号|30.2565|120.1740|上城区|330102|庆春|医疗保健;综合医院",
        "浙大二院解放路院区|解放路88号|30.2530|120.1740|上城区|330102|湖滨|医疗保健;综合医院",
        "邵逸夫医院|庆春东路3号|30.2590|120.1900|上城区|330102|庆春|医疗保健;综合医院",
        "湖滨银泰in77|延安路258号|30.2560|120.1640|上城区|330102|湖滨|购物服务",
        "河坊街|河坊街|30.2410|120.1680|上城区|330102|吴山|风景名胜",
        "胡庆余堂|大井巷95号|30.2405|120.1675|上城区|330102|吴山|医疗保健;药房",
        "方回春堂|河坊街117号|30.2412|120.1700|上城区|330102|吴山|医疗保健;药房",
        "杭州站|环城东路1号|30.2433|120.1820|上城区|330102|城站|交通设施;火车站",
        "杭州东站|全福桥路2号|30.2906|120.2130|上城区|330102|彭埠|交通设施;火车站",
        "杭州市民中心|解放东路18号|30.2445|120.2100|上城区|330102|钱江新城|政府机构",
        "钱江新城来福士|新业路228号|30.2480|120.2120|上城区|330102|钱江新城|购物服务",
        "杭州奥体中心|飞虹路3号|30.2290|120.2290|滨江区|330108|奥体|体育场馆",
        "滨江宝龙城|滨盛路3867号|30.2080|120.2110|滨江区|330108|长河|购物服务",
        "网易杭州园区|网商路599号|30.1900|120.1880|滨江区|330108|西兴|公司企业",
        "阿里巴巴西溪园区|文一西路969号|30.2810|120.0250|余杭区|330110|仓前|公司企业",
        "杭州师范大学仓前校区|余杭塘路2318号|30.2960|120.0120|余杭区|330110|仓前|高等院校",
        "萧山国际机场|机场大道|30.2295|120.4340|萧山区|330109|空港|交通设施;机场",
        "湘湖|湘湖路|30.1370|120.2300|萧山区|330109|湘湖|风景名胜",
    };

    private static final List<PoiItem> ALL = new ArrayList<>();

    static {
        for (int i = 0; i < TABLE.length; i++) {
            String[] f = TABLE[i].split("\\|");
            // POI ids come from the row index (HZ1000 for the first row), not from a search server
            // as in the SDK.
            PoiItem p = new PoiItem("HZ" + (1000 + i), new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3])), f[0], f[1]);
            p.setProvinceName(PROVINCE);
            p.setProvinceCode(PROVINCE_CODE);
            p.setCityName(CITY);
            p.setCityCode(CITY_CODE);
            p.setAdName(f[4]);
            p.setAdCode(f[5]);
            p.setBusinessArea(f[6]);
            p.setTypeDes(f[7]);
            ALL.add(p);
        }
    }

    private Places() {}

    /** Fresh copies of every place, in table order. */
    public static List<PoiItem> all() {
        List<PoiItem> out = new ArrayList<>();
        for (PoiItem p : ALL) out.add(copy(p, -1));
        return out;
    }

    /** Copies of the places sorted by distance from a point, each with its distance in metres. */
    public static List<PoiItem> byDistance(double lat, double lon) {
        List<PoiItem> out = new ArrayList<>();
        // Unlike a server search, results come only from the fixed table above, rounded to whole
        // metres; List.sort is stable, so equal distances keep table order.
        for (PoiItem p : ALL) out.add(copy(p, (int) Math.round(distance(lat, lon, p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude()))));
        out.sort(Comparator.comparingInt(PoiItem::getDistance));
        return out;
    }

    private static PoiItem copy(PoiItem p, int distance) {
        PoiItem c = new PoiItem(p.getPoiId(), new LatLonPoint(p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude()), p.getTitle(), p.getSnippet());
        c.setProvinceName(p.getProvinceName());
        c.setProvinceCode(p.getProvinceCode());
        c.setCityName(p.getCityName());
        c.setCityCode(p.getCityCode());
        c.setAdName(p.getAdName());
        c.setAdCode(p.getAdCode());
        c.setBusinessArea(p.getBusinessArea());
        c.setTypeDes(p.getTypeDes());
        c.setDistance(distance);
        return c;
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Results reach listeners on the main Looper, as the SDK's do. */
    public static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        // With no main Looper the runnable runs at once on the calling thread, not later on the
        // main thread as the SDK delivers.
        if (main == null) r.run(); else new Handler(main).post(r);
    }
}
