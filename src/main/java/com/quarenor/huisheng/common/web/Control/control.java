/*
 * Defines the HTTP endpoint addresses the app calls. Each base address is resolved through
 * server(), and most endpoints are formed by appending a fixed path to the URl base. All fields
 * are computed once, top to bottom, when the class is first loaded. The system property must
 * therefore be set before anything touches this class, and later changes to it have no effect. The
 * fields are public and mostly non-final, so any caller can also reassign them at runtime.
 */
package com.quarenor.huisheng.common.web.Control;

public class control {

    /**
     * The setting: the JVM system property huisheng.server (e.g. http://127.0.0.1:8080/) takes the
     * place of the hosts below, each keeping its path; without it the given URLs stay.
     */
    public static String server(String url, String path) {
        String s = System.getProperty("huisheng.server");
        // The override is joined to path by plain concatenation, so it should end with a slash.
        // With a base ending in "/", URl becomes that base plus "8083/"; without the slash, the
        // base runs straight into "8083/". An empty property counts as unset.
        return s == null || s.isEmpty() ? url : s + path;
    }

    /**
     * With an empty path, the override itself becomes the image host. replaceAll("/$", "") removes
     * one trailing slash, so the result ends without a slash whether or not the override has one.
     */
    public static String ImgURl = server("http://image.example", "").replaceAll("/$", "");


    public static String DOCTOR_BASE_FLAG = "doctor";
    /**
     * This base is resolved separately from URl with its own "8072/" path, so fields built on it
     * and on URl point to different paths under the same override.
     */
    public static String DOCTOR_BASE_URl = server("https://app.example/8072/", "8072/");

    /**
     * URl must stay above every field that appends to it. Java rejects a forward reference to a
     * static field by its simple name, and static initialisers run in declaration order.
     */
    public static String URl = server("https://app.example/8083/", "8083/");
    /**
     * This is a complete upload address, not a base: under an override, the whole path
     * "8081/sys/file/more/upload" is appended in one piece.
     */
    public static String UserInfoupload = server("https://files.example:8081/sys/file/more/upload", "8081/sys/file/more/upload");

    //微信appid
    public static final String WxPayAppId = "YOUR_WX_APP_ID";


    /**
     * 获取药品分类的大分类 ，搜索栏旁边的GridView图标
     */

    public static String GirdList = URl + "medicine/classify/queryBigClassify";

    /**
     * 药房首页的药房列表
     */
    public static String PharmacyList = URl + "user/store/info/list";

    /**
     * 登陆，注册
     */
    public static String Login = URl + "verify/filter/login"; //登录
    public static String OutLogin = URl + "verify/filter/log/out"; //退出登录
    public static String LoginUpdatePwd = URl + "verify/filter/update/user/pwd"; //修改密码
    public static String loginPageShare = URl + "sys/user/loginpage";  //登录后返回的个人信息
    /**
     * This field goes through URl and the override, unlike registrationIds a few lines below.
     */
    public static String registrationid = URl + "sys/user/update/registrationid";//向后台上传极光推送的注册id
    public static String UserInfoAdd = URl + "sys/user/info/add";
    public static String getOrderStatusNum = URl + "order/info/getOrderStatusNum";
    public static String UserInfodetail = URl + "sys/user/info/detail";

    public static String Userdetail = URl + "sys/user/detail";
    public static String UserUpdate = URl + "sys/user/update/nickname";
    public static String UserIcon = URl + "sys/user/update/icon"; //修改用户头像
    public static String UserInfoUpdate = URl + "sys/user/info/update";
    public static String userPerfectionPercentage = URl + "sys/user/info/perfectionPercentage";// 个人信息完善百分比
    /**
     * A fixed absolute address: it bypasses server() and URl, so setting huisheng.server leaves it
     * unchanged.
     */
    public static String registrationIds = "http://192.168.0.165:8080/jpush/find/registrationIds";

    public static String SYS_USER_CANCELLATION = URl + "sys/user/cancellation";/*注销操作*/

    public static String defurtlLogin = URl + "verify/filter/quiesce/login"; //默认的登录，新开启app的时候进入的用户
    public static String PushCode = URl + "verify/filter/send/verification/code";

    /**
     * 区域选择，地址
     */
    public static String HotCity = URl + "province/city/district/getHotCity"; //热门地区
    public static String QueryCity = URl + "province/city/district/queryCity"; //模糊查询
    /**
     * The address list, add, delete and update endpoints share the user/address/info prefix, as
     * does GetDefaultAddress further down; changing that prefix means editing each field.
     */
    public static String AddressList = URl + "user/address/info/list"; //地址列表
    public static String AddAddress = URl + "user/address/info/add";
    public static String DeleteAddress = URl + "user/address/info/delete";
    public static String UpdateAddress = URl + "user/address/info/update";
    public static String getProvinceCityDistrictAllId = URl + "province/city/district/getProvinceCityDistrictAllId";


    /**
     * 优惠券列表接口
     */

    public static String unusedCouponList = URl + "sys/coupon/collection/record/unusedCouponList"; //可用的
    /**
     * These coupon endpoints share the sys/coupon/collection/record prefix, while
     * optionalDiscount, couponsavailable and shopcouponsGoods sit directly under sys/coupon.
     */
    public static String expiredCouponList = URl + "sys/coupon/collection/record/expiredCouponList"; //过期的
    public static String usedCouponList = URl + "sys/coupon/collection/record/usedCouponList";//已用的
    public static String addCouponList = URl + "sys/coupon/collection/record/add";//添加

    /**
     * 发票
     */
    public static String billList = URl + "order/bill/list";
    public static String billAdd = URl + "order/bill/add";


    /**
     * 获取默认地址
     */
    public static String GetDefaultAddress = URl + "user/address/info/getDefaultAddress";

    /**
     * 药房详情-药品列表
     */
    public static String PharmacyPharmList = URl + "store/commodity/info/list";

    /**
     * 药房的详情
     */
    public static String PharmacyDetail = URl + "user/store/info/detail";
    /**
     * Product detail is read under store/commodity/info; the shop/detail variant used for browsing
     * lives in commodityDetail.
     */
    public static String PharmDetail = URl + "store/commodity/info/detail"; //根据商品id获取商品详情信息
    public static String queryStoreAptitudeInfo = URl + "user/store/info/queryStoreAptitudeInfo";

    /**
     * DetailBook uses the separate sys/drug/detail path rather than the store commodity paths
     * around it.
     */
    public static String DetailBook = URl + "sys/drug/detail";
    public static String PharmacistsList = URl + "user/store/info/pharmacists";
    public static String PharmacistsDetails = URl + "user/store/info/pharmacists/details";
    public static String addPharmacistsNum = URl + "user/store/info/addPharmacistsNum";
    public static String queryCommodityRecommendationList = URl + "store/commodity/info/queryCommodityRecommendationList";
    /**
     * QueryStoreLittleClassify, TypeList, GirdList and queryBigClassify are four distinct paths
     * under medicine/classify; queryBigClassify adds the shop sub-path.
     */
    public static String QueryStoreLittleClassify = URl + "medicine/classify/queryStoreLittleClassify";

    /**
     * 购物车
     */
    public static String addShopping = URl + "commodity/shopping/cart/add";
    /**
     * Every shopping cart endpoint, including orderToShoppingCartByOrderId further down, sits
     * under commodity/shopping/cart.
     */
    public static String listShopping = URl + "commodity/shopping/cart/list";
    public static String storeShopping = URl + "commodity/shopping/cart/storeShoppingCartCount";
    public static String DeleteShopping = URl+"commodity/shopping/cart/delete";

    /**
     * 订单创建
     */
    public static String createOrder = URl + "order/info/add";

    /**
     * 查询订单(全部，待付款，待收货，已发货)
     */

    public static String QuestOrder = URl + "order/info/orderDetails";

    /**
     * 查询单个订单的详情
     */
    public static String QuestIconOrder = URl + "order/detail";

    /**
     * 获取支付token
     */
    public static String getPayToken = URl + "order/info/getPayToken";

    /**
     * 查询订单
     */
    public static String listOrder = URl + "order/info/list";

    /**
     * 更新订单
     */
    public static String orderUpdate = URl + "order/update";


    /**
     * 确认收货接口
     */

    public static String aboutCinfirmReceipt = URl + "order/info/aboutCinfirmReceipt";

    /**
     * 取消订单接口
     */
    public static String cancelAnOrder = URl + "order/info/cancelAnOrder";


    /**
     * 删除订单
     */
    public static String deleteOrder = URl + "order/info/delete";


    /**
     * 获取优惠券
     */
    public static String optionalDiscount = URl + "sys/coupon/optionaldiscount";

    /**
     * 订单上的地址详情
     */
    public static String addressOrder = URl + "order/address/info/detail";

    /**
     * 确认订单页面，获取运费信息
     */
    public static String queryExpressFee = URl + "order/info/queryExpressFee";

    /**
     * 确认订单的规则验证
     */
    public static String queryValidation = URl + "order/info/validation";


    /**
     * 配送管理
     */
    public static String queryExpressInfo = URl + "express/sf/queryExpressInfo";
    /**
     * Like registrationIds, this is a fixed external address outside URl and outside the override.
     */
    public static String sfexpressService = "http://bsp-oisp.sf-express.com/bsp-oisp/sfexpressService";//接口调用路径
    // 再来一单后，加入购物车
    public static String orderToShoppingCartByOrderId = URl + "commodity/shopping/cart/orderToShoppingCartByOrderId";

    /**
     * 退款
     */
    public static String alipayRefund = URl + "order/refund";

    /*药店评价*/
    public static String shopAdd = URl + "evaluate/comment/shop/add";
    /**
     * averAge sits under evaluate/comment beside the shop and product comment endpoints;
     * evaluateCommodityList reads from the same prefix.
     */
    public static String averAge = URl + "evaluate/comment/averAge";
    /*商品评价*/
    public static String pharmacyAdd = URl + "evaluate/comment/add";


    public static String TypeList = URl + "medicine/classify/list"; //商品的分类列表

    public static String NearbyCommodity = URl + "store/commodity/info/nearbyCommodity"; //附近商品  ，收藏同一家药房的商品


    /**
     * All the collection endpoints share the user/collect prefix.
     */
    public static String CollectionList = URl + "user/collect/list";  //收藏列表
    public static String CollectionAdd = URl + "user/collect/add";  //收藏中地添加 ,收藏一个商品，只传一个药品id进行收藏，不用加群组id
    public static String CollectionAdds = URl + "user/collect/adds";  //收藏中地添加 ,收藏集群，需要传群组id
    public static String isCollect = URl + "user/collect/isCollect";   //判断是否收藏
    public static String deleteCollect = URl + "user/collect/delete";      //批量删除收藏，收藏一个，存id ，收藏集合，存群组id
    public static String collectNum = URl + "user/collect/collectNum";  //用户收藏数量

    /**
     * Both points endpoints share the user/integral prefix.
     */
    public static String UserIntagralList = URl + "user/integral/list";  //用户积分列表
    public static String getSum = URl + "user/integral/getSum";  //获取用户总积分

    public static String UserOpinionAdd = URl + "opinion/feedback/add";   //意见反馈

    public static String topSearch = URl + "hot/seach/list";    //热门搜索
    public static String getName = URl + "user/store/info/detail/getName";

    public static String searchNearbyDrug = URl + "store/commodity/info/nearbyDrug";  //附近药品，商品详情的跳转
    /**
     * This field uses the same path as PharmacyPharmList, so the two hold equal strings unless one
     * is reassigned.
     */
    public static String searchList = URl + "store/commodity/info/list";   //搜索详情页面

    /**
     * APP升级接口
     */

    public static String querySysVersion = URl + "sys/version/management/android/querySysVersion";

    /**
     * 广告列表
     */

    public static String listGuangGao = URl + "sys/advertising/list";

    /**
     * 消息列表
     */
    public static String countMessage = URl + "sys/new/count";
    /**
     * countMessage, deleteMessage, updateMessage and MessageList all share the sys/new prefix.
     */
    public static String deleteMessage = URl + "sys/new/delete";
    public static String updateMessage = URl + "sys/new/update";
    public static String MessageList = URl + "sys/new/list";


    /**
     * banner网络请求
     */
    public static String ShoppingBannerList = URl + "sys/carousel/list";
    /**
     * ShoppingBannerList and HomePageBannerList share the sys/carousel prefix but are separate
     * endpoints.
     */
    public static String HomePageBannerList = URl + "sys/carousel/appHomePageRotationChart";
    /**
     * 商品列表（逛逛）
     */

    public static String commodityList = URl + "store/commodity/info/shop/list";


    /**
     * 商品列表 逛逛  推荐活动配置列表
     */

    public static String configList = URl + "recommend/commodity/config/list";

    /**
     * 商品列表 逛逛商品详情
     */

    public static String commodityDetail = URl + "store/commodity/info/shop/detail";


    /**
     * 商品评价列表
     */

    public static String evaluateCommodityList = URl + "evaluate/comment/list";

    //查询大分类

    public static String queryBigClassify =URl+"medicine/classify/shop/queryBigClassify";


    //查询优惠券
    public static String couponsavailable =URl+"sys/coupon/couponsavailable";


     //查看优惠券的可用商品
    public static String shopcouponsGoods =URl+"sys/coupon/shopcoupons";



}
