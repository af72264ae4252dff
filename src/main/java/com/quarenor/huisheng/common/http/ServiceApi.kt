/*
 * Declares the Retrofit endpoints the app uses to reach its backend, WeChat's OAuth service and a
 * separate file upload host. Each method returns an RxJava 3 Observable that runs the HTTP call
 * when it is subscribed to. Relative paths resolve against the base URL the Retrofit instance is
 * built with, while the three absolute URLs bypass it. Parameters come in three forms: form fields
 * taken from a map, a prebuilt RequestBody sent unchanged, or query parameters. Methods marked
 * with the urlName header form the doctor and inquiry group. Apart from the two WeChat calls,
 * every reply is wrapped in BaseResponseEntity.
 */
package com.quarenor.huisheng.common.http

import androidx.collection.ArrayMap

import com.quarenor.huisheng.common.entity.AssessBean
import com.quarenor.huisheng.common.entity.BannerBean
import com.quarenor.huisheng.common.entity.WxAccessTOkenEntity
import com.quarenor.huisheng.common.entity.WxUserInfoEntity
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.inquiry.AttentionDoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.CancelAttentionEntity
import com.quarenor.huisheng.common.entity.inquiry.CancelInquiryEntity
import com.quarenor.huisheng.common.entity.inquiry.CreateWaitPersonEntity
import com.quarenor.huisheng.common.entity.inquiry.DeletePersonEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.HotSearchEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntityItem
import com.quarenor.huisheng.common.entity.inquiry.MatchEntity
import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem
import com.quarenor.huisheng.common.entity.inquiry.PersonalEntity
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntity
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem
import com.quarenor.huisheng.common.entity.orderentity.AddAddressEntity
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountList
import com.quarenor.huisheng.common.entity.orderentity.GetAddressListEntity
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.entity.orderentity.RefundDetailEntity
import com.quarenor.huisheng.common.entity.orderentity.RefundEntity
import com.quarenor.huisheng.common.entity.orderentity.UpdateAddressEntity
import com.quarenor.huisheng.common.entity.orderentity.ValidationEntity
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.entity.user.SystemMsgEntityItem
import com.quarenor.huisheng.common.entity.userentity.RegisterEntity
import com.quarenor.huisheng.common.entity.userentity.UserBean

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * @name ServiceApi
 * @package com.quarenor.huisheng.common.http
 * @describe 请求接口类
 */
interface ServiceApi {
    /**
     * Absolute URL, so Retrofit ignores the base URL and calls WeChat directly. Each map entry
     * becomes a query parameter. The reply is decoded straight into WxAccessTOkenEntity, with no
     * BaseResponseEntity wrapper.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getAccessToken(@QueryMap params: Map<String, String>): Observable<WxAccessTOkenEntity>

    /**
     * Goes to the same WeChat host as getAccessToken, outside the base URL, and its reply is also
     * unwrapped.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    fun getWxUserInfo(@QueryMap params: Map<String, String>): Observable<WxUserInfoEntity>

    /**
     * Form-encoded POST: each key and value in params becomes a field of the request body.
     * Retrofit throws before sending if the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("verify/filter/wx")
    fun registerUser(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<RegisterEntity>>

    /**
     * Shares the verify/filter prefix with registerUser, but its reply is decoded as a UserBean
     * rather than a RegisterEntity.
     */
    @FormUrlEncoded
    @POST("verify/filter/wxbind")
    fun wxBind(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<UserBean>>

    /**
     * The body is sent exactly as the caller built it, content type included, so the caller must
     * encode the login payload itself.
     */
    @POST("verify/filter/quiesce/login")
    fun defaultLogin(@Body body: RequestBody): Observable<BaseResponseEntity<UserBean>>

    @POST("sys/user/detail")
    fun getUserInfo(@Body body: RequestBody): Observable<BaseResponseEntity<UserBean>>

    /**
     * FieldMap accepts an ArrayMap because it implements Map. The add, delete, update, list and
     * default address calls below all post form fields this way.
     */
    @FormUrlEncoded
    @POST("user/address/info/add")
    fun pushAddress(@FieldMap map: ArrayMap<String, String>): Observable<BaseResponseEntity<AddAddressEntity>>

    @FormUrlEncoded
    @POST("user/address/info/delete")
    fun deleteAddress(@FieldMap map: ArrayMap<String, String>): Observable<BaseResponseEntity<String>>

    @FormUrlEncoded
    @POST("user/address/info/update")
    fun updateAddress(@FieldMap map: ArrayMap<String, String>): Observable<BaseResponseEntity<UpdateAddressEntity>>

    @FormUrlEncoded
    @POST("user/address/info/list")
    fun getAddressList(@FieldMap params: ArrayMap<String, String>): Observable<BaseResponseEntity<GetAddressListEntity>>

    @FormUrlEncoded
    @POST("user/address/info/getDefaultAddress")
    fun getDefaultAddress(@FieldMap params: ArrayMap<String, String>): Observable<BaseResponseEntity<AddressBean>>

    /**
     * Absolute URL on a separate file server, so the base URL is not applied. The part carries no
     * name from the annotation, so the caller must build it with its own form name and file body.
     */
    @Multipart
    @POST("https://file-server.example/8081/sys/file/more/upload")
    fun pushImg(@Part file: MultipartBody.Part): Observable<BaseResponseEntity<String>>

    /**
     * Returns the whole carousel as one list inside the wrapper.
     */
    @FormUrlEncoded
    @POST("sys/carousel/list")
    fun getBanners(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<ArrayList<BannerBean>>>

    /**
     * Posts to nearbyDrug and yields FirstListPageBean items, while RequestPharmacyDeta below
     * posts to nearbyCommodity and yields PharmTypeBean items.
     */
    @FormUrlEncoded
    @POST("store/commodity/info/nearbyDrug")
    fun RequestDeta(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<ArrayList<FirstListPageBean>>>

    @FormUrlEncoded
    @POST("store/commodity/info/nearbyCommodity")
    fun RequestPharmacyDeta(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<ArrayList<PharmTypeBean>>>

    /**
     * Items are decoded as the nested PharmLargeTypeBean type, not as PharmTypeBean itself.
     */
    @FormUrlEncoded
    @POST("medicine/classify/queryStoreLittleClassify")
    fun getPharmTypeList(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<ArrayList<PharmTypeBean.PharmLargeTypeBean>>>

    /**
     * Posts to the store list path, while getPharmList below posts to the shop list path. Both
     * decode the same PharmTypeBean list.
     */
    @FormUrlEncoded
    @POST("store/commodity/info/list")
    fun getStorePharmList(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<ArrayList<PharmTypeBean>>>

    @FormUrlEncoded
    @POST("store/commodity/info/shop/list")
    fun getPharmList(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<ArrayList<PharmTypeBean>>>

    /**
     * The reply body is a plain string, not a structured entity.
     */
    @FormUrlEncoded
    @POST("verify/filter/send/verification/code")
    fun getCaptcha(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<String>>

    /**
     * Decodes to the same FirstListPageBean list type as RequestDeta.
     */
    @FormUrlEncoded
    @POST("sys/coupon/collection/record/detail")
    fun getCouponDetail(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<ArrayList<FirstListPageBean>>>

    /**
     * Takes a caller-built body instead of form fields, unlike most of the non-doctor calls around
     * it.
     */
    @POST("evaluate/comment/list")
    fun getEvaluate(@Body body: RequestBody): Observable<BaseResponseEntity<ArrayList<AssessBean>>>

    /**
     * attention and cancelAttention post to the add and delete paths under user/collect and decode
     * different result entities.
     */
    @FormUrlEncoded
    @POST("user/collect/add")
    fun attention(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<AttentionDoctorEntity>>

    @FormUrlEncoded
    @POST("user/collect/delete")
    fun cancelAttention(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<CancelAttentionEntity>>

    /**
     * GET carrying the urlName header, with parameters taken from the query map rather than a
     * body.
     */
    @GET("hot/seach/list")
    @Headers("urlName:doctor")
    fun getHotTab(@QueryMap params: Map<String, String>?): Observable<BaseResponseEntity<HotSearchEntity>>

    /**
     * Every method with this header sends urlName with the value doctor on its request, which sets
     * the doctor and inquiry calls apart from the rest of this interface.
     */
    @Headers("urlName:doctor")
    @POST("doctor/info/list")
    fun getDoctors(@Body body: RequestBody): Observable<BaseResponseEntity<DoctorEntity>>

    @Headers("urlName:doctor")
    @POST("doctor/info/detail")
    fun getDoctorDetail(@Body body: RequestBody): Observable<BaseResponseEntity<MatchEntityItem>>

    @Headers("urlName:doctor")
    @POST("doctor/order/list")
    fun getInquiry(@Body body: RequestBody): Observable<BaseResponseEntity<InquiryOrderEntity>>

    @Headers("urlName:doctor")
    @POST("doctor/order/statistical")
    fun getOrderNum(@Body body: RequestBody): Observable<BaseResponseEntity<PersonalEntity>>

    @Headers("urlName:doctor")
    @POST("doctor/wait/list")
    fun getWaitPersons(@Body body: RequestBody): Observable<BaseResponseEntity<WaitPersonEntity>>

    /**
     * createPerson and updateWaitPerson decode the same CreateWaitPersonEntity, differing only in
     * the add or update path.
     */
    @Headers("urlName:doctor")
    @POST("doctor/wait/add")
    fun createPerson(@Body body: RequestBody): Observable<BaseResponseEntity<CreateWaitPersonEntity>>

    @Headers("urlName:doctor")
    @POST("doctor/wait/update")
    fun updateWaitPerson(@Body body: RequestBody): Observable<BaseResponseEntity<CreateWaitPersonEntity>>

    @Headers("urlName:doctor")
    @POST("doctor/wait/detail")
    fun getWaitPersonInfo(@Body body: RequestBody): Observable<BaseResponseEntity<WaitPersonEntityItem>>

    @Headers("urlName:doctor")
    @POST("doctor/wait/delete")
    fun deleteWaitPersons(@Body body: RequestBody): Observable<BaseResponseEntity<DeletePersonEntity>>

    /**
     * Despite the similar name, creatOrder carries the doctor header and posts to
     * doctor/order/add, while createOrder posts to order/info/add without it. Both decode a
     * PayBean.
     */
    @Headers("urlName:doctor")
    @POST("doctor/order/add")
    fun creatOrder(@Body body: RequestBody): Observable<BaseResponseEntity<PayBean>>

    /**
     * Decodes a PayBean, whereas getPayToken further down hits doctor/order/getPayToken and
     * decodes only a string.
     */
    @Headers("urlName:doctor")
    @POST("doctor/order/getPayToken1")
    fun getPayToken1(@Body body: RequestBody): Observable<BaseResponseEntity<PayBean>>

    @POST("order/info/add")
    fun createOrder(@Body body: RequestBody): Observable<BaseResponseEntity<PayBean>>

    @Headers("urlName:doctor")
    @POST("doctor/order/detail")
    fun getOrderDetail(@Body body: RequestBody): Observable<BaseResponseEntity<InquiryOrderEntityItem>>

    /**
     * Cancellation is sent to the generic doctor/order/update path, so the body content decides
     * what the server changes.
     */
    @Headers("urlName:doctor")
    @POST("doctor/order/update")
    fun cancelInquiry(@Body body: RequestBody): Observable<BaseResponseEntity<String>>

    /**
     * refundInquiry submits a refund, getRefund fetches one by order and getRefundList pages
     * through them.
     */
    @Headers("urlName:doctor")
    @POST("doctor/order/refund/add")
    fun refundInquiry(@Body body: RequestBody): Observable<BaseResponseEntity<CancelInquiryEntity>>

    @Headers("urlName:doctor")
    @POST("doctor/order/refund/order/id")
    fun getRefund(@Body body: RequestBody): Observable<BaseResponseEntity<InquiryRefundEntityItem>>

    @Headers("urlName:doctor")
    @POST("doctor/order/refund/list")
    fun getRefundList(@Body body: RequestBody): Observable<BaseResponseEntity<InquiryRefundEntity>>

    /**
     * Decodes the same CommitOrderParamentBean type that getOrderList returns as list items.
     */
    @FormUrlEncoded
    @POST("order/info/orderDetails")
    fun getOrderDetails(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<CommitOrderParamentBean>>

    @POST("order/info/validation")
    fun queryValidation(@Body body: RequestBody): Observable<BaseResponseEntity<ValidationEntity>>


    /**
     * The fee is requested with form fields from an ArrayMap and decoded into
     * QueryExpressFeeEntity.
     */
    @FormUrlEncoded
    @POST("order/info/queryExpressFee")
    fun getPostage(@FieldMap params: ArrayMap<String, String>): Observable<BaseResponseEntity<QueryExpressFeeEntity>>

    @POST("sys/coupon/optionaldiscount")
    fun getDiscountList(@Body body: RequestBody): Observable<BaseResponseEntity<DiscountList>>

    /**
     * douliGetPayVerificationCode and douliIntegralConsumptionOrder both send caller-built bodies
     * and read back only a string.
     */
    @POST("order/info/douli/makePayVerificationCode")
    fun douliGetPayVerificationCode(@Body body: RequestBody): Observable<BaseResponseEntity<String>>

    @POST("order/info/douli/checkIntegralConsumption")
    fun douliIntegralConsumptionOrder(@Body body: RequestBody): Observable<BaseResponseEntity<String>>

    /**
     * getPharmdetail and getStoreDetail post to the same user/store/info/detail path but decode
     * the reply as PharmacyBean and StoreDetail respectively.
     */
    @FormUrlEncoded
    @POST("user/store/info/detail")
    fun getPharmdetail(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<PharmacyBean>>

    /**
     * Returns the store's pharmacists as a list inside the wrapper.
     */
    @FormUrlEncoded
    @POST("user/store/info/pharmacists")
    fun getPharmcisList(@FieldMap map: Map<String, String>): Observable<BaseResponseEntity<ArrayList<PharmacisBean>>>

    @FormUrlEncoded
    @POST("user/store/info/detail")
    fun getStoreDetail(@FieldMap map: Map<String, String>): Observable<BaseResponseEntity<StoreDetail>>

    @FormUrlEncoded
    @POST("order/info/list")
    fun getOrderList(@FieldMap map: Map<String, String>): Observable<BaseResponseEntity<ArrayList<CommitOrderParamentBean>>>

    @Headers("urlName:doctor")
    @POST("doctor/order/getPayToken")
    fun getPayToken(@Body body: RequestBody): Observable<BaseResponseEntity<String>>

    @Headers("urlName:doctor")
    @POST("doctor/classify/list")
    fun getSubjects(@Body body: RequestBody): Observable<BaseResponseEntity<SubjectEntity>>

    /**
     * getChats reads doctor scores from doctor/score/list, and addDoctorScore posts a new one to
     * doctor/score/add.
     */
    @Headers("urlName:doctor")
    @POST("doctor/score/list")
    fun getChats(@Body body: RequestBody): Observable<BaseResponseEntity<DoctorChatsEntity>>

    @Headers("urlName:doctor")
    @POST("doctor/score/add")
    fun addDoctorScore(@Body body: RequestBody): Observable<BaseResponseEntity<String>>

    @Headers("urlName:doctor")
    @POST("doctor/inquiry/add")
    fun addInquiry(@Body body: RequestBody): Observable<BaseResponseEntity<String>>

    /**
     * Posts to rapidinterrogation and decodes a MatchEntity, while getDoctorDetail decodes a
     * single MatchEntityItem.
     */
    @Headers("urlName:doctor")
    @POST("doctor/info/rapidinterrogation")
    fun getMatchResult(@Body body: RequestBody): Observable<BaseResponseEntity<MatchEntity>>

    /**
     * Sends region fields and reads the combined result back as a single string.
     */
    @FormUrlEncoded
    @POST("province/city/district/getProvinceCityDistrictAllId")
    fun getCode(@FieldMap params: ArrayMap<String, String>): Observable<BaseResponseEntity<String>>

    /**
     * Posts an order id in form fields and receives only a string in reply.
     */
    @FormUrlEncoded
    @POST("commodity/shopping/cart/orderToShoppingCartByOrderId")
    fun addToShoppingCar(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<String>>

    /**
     * orderUpdate and alipayRefundQuest post to different paths but decode the same RefundEntity.
     * getRefundDetail between them returns RefundDetailEntity.
     */
    @FormUrlEncoded
    @POST("order/update")
    fun orderUpdate(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<RefundEntity>>

    @FormUrlEncoded
    @POST("order/detail")
    fun getRefundDetail(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<RefundDetailEntity>>

    @FormUrlEncoded
    @POST("order/refund")
    fun alipayRefundQuest(@FieldMap params: Map<String, String>): Observable<BaseResponseEntity<RefundEntity>>

    /**
     * Logout is form-encoded from an ArrayMap, and its reply is only a string.
     */
    @FormUrlEncoded
    @POST("verify/filter/log/out")
    fun outLogin(@FieldMap params: ArrayMap<String, String>): Observable<BaseResponseEntity<String>>

    /**
     * Declares its list as List, where other list replies here use ArrayList.
     */
    @FormUrlEncoded
    @POST("sys/new/list")
    fun getMessage(@FieldMap map: ArrayMap<String, String>): Observable<BaseResponseEntity<List<SystemMsgEntityItem>>>

    @FormUrlEncoded
    @POST("sys/new/delete")
    fun deleteMessage(@FieldMap map: ArrayMap<String, String>): Observable<BaseResponseEntity<String>>

    /**
     * Returns the updated SystemMsgEntityItem, while deleteMessage returns only a string.
     */
    @FormUrlEncoded
    @POST("sys/new/update")
    fun updateMessage(@FieldMap map: ArrayMap<String, String>): Observable<BaseResponseEntity<SystemMsgEntityItem>>

}
