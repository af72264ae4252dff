/*
 * Holds shared constant values: preference names and keys, WX, MI, OPPO and VIVO app credentials,
 * location and user keys, order notice texts and delivery labels.
 */
package com.quarenor.huisheng.common.utils

object Constants {

   const val LOCAL_INFO = "local_info"
   const val LOGIN_PREF = "login_pref"

   const val WX_APPID = "YOUR_WX_APP_ID" //appID
   const val WX_APPSECRET = "YOUR_WX_APP_SECRET" //开发者应用密钥

   const val PASS = "pass"
   const val TOKEN = "token"
   /**
    * GET_TOKEN is an Int, unlike the String keys around it.
    */
   const val GET_TOKEN = 1
   const val USER = "user"

   const val LAT = "lat"
   const val LON = "lon"
   const val ADCODE = "adCode"
   const val CITY = "city"
   const val ADNAME = "adName"
   const val AOINAME = "aoiName"

   const val MI_APPID = "YOUR_MI_APP_ID"
   const val MI_APPKEY = "YOUR_MI_APP_KEY"
   const val MI_APPSECRET = "YOUR_MI_APP_SECRET"

   const val OPPO_APPID = "YOUR_OPPO_APP_ID"
   const val OPPO_APPKEY = "YOUR_OPPO_APP_KEY"
   const val OPPO_APPSECRET = "YOUR_OPPO_APP_SECRET"

   const val VIVO_APPID = "YOUR_VIVO_APP_ID"
   const val VIVO_APPKEY = "YOUR_VIVO_APP_KEY"
   const val VIVO_APPSECRET = "YOUR_VIVO_APP_SECRET"

   const val NAME = "name"
   const val PIC = "pic"
   const val ORDER = "order"

   const val PHARMACIST_ID = "pharmacistId"   // 药师Id 需要转发的药师
   /**
    * PAYSTATUS and PAY_STATUS hold different strings, upper and lower case, so they are not
    * interchangeable keys.
    */
   const val PAYSTATUS = "PAYSTATUS"


   /**
    * OPEN_ID, UNIONID_ID and HEAD_IMG_URL are lower-case field names, kept exactly as spelled.
    */
   const val OPEN_ID = "openid"
   const val UNIONID_ID = "unionid"
   const val HEAD_IMG_URL = "headimgurl"

   const val PAY_STATUS = "paystatus"  //微信支付状态
   const val ORDER_ID = "orderId"

   const val USER_BEAN = "userBean"
   const val DOU_LI_CARD_NUMBER = "douliCardNumber"

   const val OPEN_ACTIVITY = "openActivity"  //跳转的页面

   const val WX_NICK_NAME = "wxNickname"
   const val WX_CITY = "wxCity"


   const val LOAD_TEXT_SIZE = 12f


    /**
     * Each notice line starts with a middle dot and ends with a newline, so the texts can be shown
     * as they are or joined without extra separators. The names combine the drug kinds a text
     * covers: prescription, social security (medical insurance) and special.
     */
    const val PRESCRIPTION_TEXT = "·您即将购买的药品里包含处方药，需上传三日内有效处方单；\n·该订单需持三日内有效处方单到店验证提货。\n"
    const val SOCIALSECURITY_TEXT = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n"
    const val SOCIALSECURITY_PRESCRIPTION_TEXT = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n·该笔订单仅支持自提。\n"
    const val SPECIAL_TEXT = "·您即将购买的药品里包含特殊药，需上传三天以内有效处方单；\n·该笔订单仅支持自提。\n"
    const val SPECIAL_SOCIALSECURITY_TEXT = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n"
    const val SPECIAL_PRESCRIPTION_TEXT = "·您即将购买的药品里包含特殊药，需上传三天以内有效处方单；\n·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n·该笔订单仅支持自提。\n"
    const val SPECIAL_SOCIALSECURITY_PRESCRIPTION_TEXT = "·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n·该笔订单仅支持自提。\n"


    /**
     * Delivery-mode labels stored as literal Chinese text rather than codes.
     */
    const val FAST_DELIVERY = "极速送达"
    const val HOUR_DELIVERY = "1小时送达"
    const val ORDINARY_EXPRESS = "普通快递"
    const val SELF_RAISING = "自提"



}
