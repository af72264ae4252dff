/*
 * Holds one order's data: scalar fields for ids, times, amounts, status codes and delivery values,
 * nested AddressBean, StoreDetail, HorsemanInfo and two prescription objects, and lists of
 * PharmTypeBean, PrcListBean and OrderIconBean entries. Each field has a plain getter and setter,
 * and no method checks, converts or derives anything, so values stay exactly as set. Money amounts
 * and quantities are kept as strings, while PrcListBean.price is a double. The nested PrcListBean
 * describes one price line, and the order keeps two lists of it: one general, and one that its
 * existing comment marks as social-security costs.
 */
package com.quarenor.huisheng.common.entity.orderentity;

import com.quarenor.huisheng.common.entity.HorsemanInfo;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail;

import java.util.ArrayList;

public class CommitOrderParamentBean {


    /**
     * These are nested objects that stay null until set. Setting them does not fill addressId or
     * storeId, and setting those strings does not fill these objects.
     */
    private AddressBean orderAddressInfo;
    private StoreDetail userStoreInfo;

    private String id;
    private String createTime;  // 创建时间
    private String refundStopTime;//申请结束时间
    private String refundReason;//申请原因
    private String storeId; // 门店id
    private String storeName; // 门店名称
    private String stopTime;//申请时间
    /**
     * The field name is capitalized, so its setter assigns it without this, because the parameter
     * name differs only in case. An unset bean reads 0, the code listed for not used.
     */
    private int SocialSecurity;//1=已使用社保卡  0=未使用
    private String addressId; // 地址id
    private String completionTime;
    private String amountPaid; // 实付费用
    /**
     * An unset bean reads 0 here, which matches none of the listed payment codes.
     */
    private int modeOfPayment; // 支付方式：1=支付宝，2=微信，3闲时
    /**
     * Kept as a String even though storeStatus, with the same code list, is an int. Compare it
     * with strings such as "5", and expect null when it is unset.
     */
    private String status; // 订单状态： 0=待支付，1=待接单，2=待配送，3=配送中, 4=待自提，5=完成，6=已关闭
    /**
     * An unset bean reads 0, which is also the first listed code, so this field alone cannot tell
     * a missing value apart from that state.
     */
    private int storeStatus; // 订单状态： 0=待支付，1=待接单，2=待配送，3=配送中, 4=待自提，5=完成，6=已关闭
    private String discountAmount; // 优惠金额
    /**
     * Held as a String code, unlike the int modeOfPayment, so callers compare it against strings
     * such as "1".
     */
    private String distributionMode; // 配送模式：1=专送、2=闪送、3=趣送、4=云送、5礼送
    private String distributionNo; // 第三方订单号
    private String expressBreaks;
    private String expressFee; // 配送费
    private int pickupCode;  //自提码
    /**
     * The quantity is kept as text, so any arithmetic needs parsing first.
     */
    private String number; // 购买药品数量
    private String orderNum; // 订单号
    private String paymentTime;
    private String remarks;
    private String prescriptionPic;//处方单图片
    private String telephone;// 电话号码
    private int isEvaluate; // 是否评价 1已评价， 0未评价
    private int peisongStatus;

    private String endTime;
    /**
     * An int flag kept next to the prescriptions and userPrescriptionVo objects. Nothing here ties
     * its value to whether those objects are set.
     */
    private int isPrescriptions;
    /**
     * Null until setPeiSong runs, so callers must check it before reading its members.
     */
    private HorsemanInfo peiSong;

    /**
     * Holds a PrescriptionsListInfoBean, which carries the same patient fields as the
     * PrescriptionsBean in prescriptions plus reply and doctor data. The two objects are set
     * independently.
     */
    private PrescriptionsListInfoBean userPrescriptionVo;

    public PrescriptionsListInfoBean getUserPrescriptionVo() {
        return userPrescriptionVo;
    }

    public void setUserPrescriptionVo(PrescriptionsListInfoBean userPrescriptionVo) {
        this.userPrescriptionVo = userPrescriptionVo;
    }

    public int getIsPrescriptions() {
        return isPrescriptions;
    }

    public void setIsPrescriptions(int isPrescriptions) {
        this.isPrescriptions = isPrescriptions;
    }

    /**
     * Declared among the accessors rather than with the other fields, as are
     * orderPriceComposition, orderCommodityList, orderRefund, orderCommodityListVO and
     * orderPriceCompositionVO.
     */
    private PrescriptionsBean prescriptions;

    public PrescriptionsBean getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(PrescriptionsBean prescriptions) {
        this.prescriptions = prescriptions;
    }



    public String getExpressBreaks() {
        return expressBreaks;
    }

    public void setExpressBreaks(String expressBreaks) {
        this.expressBreaks = expressBreaks;
    }

    public int getPeisongStatus() {
        return peisongStatus;
    }

    public void setPeisongStatus(int peisongStatus) {
        this.peisongStatus = peisongStatus;
    }

    public HorsemanInfo getPeiSong() {
        return peiSong;
    }

    public void setPeiSong(HorsemanInfo peiSong) {
        this.peiSong = peiSong;
    }

    public AddressBean getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public void setOrderAddressInfo(AddressBean orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }

    public StoreDetail getUserStoreInfo() {
        return userStoreInfo;
    }

    public void setUserStoreInfo(StoreDetail userStoreInfo) {
        this.userStoreInfo = userStoreInfo;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getRefundStopTime() {
        return refundStopTime;
    }

    public void setRefundStopTime(String refundStopTime) {
        this.refundStopTime = refundStopTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getSocialSecurity() {
        return SocialSecurity;
    }

    public void setSocialSecurity(int socialSecurity) {
        SocialSecurity = socialSecurity;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * This list and orderPriceCompositionVO both hold PrcListBean entries but are separate lists,
     * so a line added to one does not appear in the other.
     */
    private ArrayList<PrcListBean> orderPriceComposition; // 明细列表
    /**
     * This list and orderCommodityListVO share the element type PharmTypeBean but are set
     * independently. Either may be null when unset.
     */
    private ArrayList<PharmTypeBean> orderCommodityList; // 商品列表

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    /**
     * Holds OrderIconBean items and is null until set, not an empty list.
     */
    private ArrayList<OrderIconBean> orderRefund;

    /**
     * Returns the stored list, not a copy, as the other list getters do, so caller edits change
     * this bean.
     */
    public ArrayList<OrderIconBean> getOrderRefund() {
        return orderRefund;
    }

    public void setOrderRefund(ArrayList<OrderIconBean> orderRefund) {
        this.orderRefund = orderRefund;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    private ArrayList<PharmTypeBean> orderCommodityListVO;  // 社保药品
    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(int pickupCode) {
        this.pickupCode = pickupCode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public ArrayList<PrcListBean> getOrderPriceComposition() {
        return orderPriceComposition;
    }

    public void setOrderPriceComposition(ArrayList<PrcListBean> orderPriceComposition) {
        this.orderPriceComposition = orderPriceComposition;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public ArrayList<PharmTypeBean> getOrderCommodityList() {
        return orderCommodityList;
    }

    public void setOrderCommodityList(ArrayList<PharmTypeBean> orderCommodityList) {
        this.orderCommodityList = orderCommodityList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
    }

    public String getDistributionNo() {
        return distributionNo;
    }

    public void setDistributionNo(String distributionNo) {
        this.distributionNo = distributionNo;
    }

    public int getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(int modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public ArrayList<PharmTypeBean> getOrderCommodityListVO() {
        return orderCommodityListVO;
    }

    public void setOrderCommodityListVO(ArrayList<PharmTypeBean> orderCommodityListVO) {
        this.orderCommodityListVO = orderCommodityListVO;
    }

    /**
     * One line of a price breakdown: a name, a sign string and signId, a double price, an orderId
     * string, and an isSubtract flag. Per its comment, the flag marks whether the price is taken
     * away or added. For example, price 5.0 with isSubtract 1 stands for minus 5.0, and with
     * isSubtract 0 for plus 5.0; nothing in this class applies the sign. The class is static, so
     * instances need no enclosing order.
     */
    public static class PrcListBean {

        private String orderId;
        private String signId;
        /**
         * A double, so decimal amounts such as 0.1 are stored as binary approximations; round or
         * format them before display or comparison.
         */
        private double price;
        private String id;
        private String name;
        private String sign;
        /**
         * Unset, it reads 0, which by its comment means addition.
         */
        private int isSubtract;//1 减法 0 加法
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsSubtract() {
            return isSubtract;
        }

        public void setIsSubtract(int isSubtract) {
            this.isSubtract = isSubtract;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSignId() {
            return signId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }
    }

    /**
     * Kept separate from orderPriceComposition; the order holds both line lists and nothing here
     * merges them.
     */
    private ArrayList<PrcListBean> orderPriceCompositionVO; // 社保费用

    public ArrayList<PrcListBean> getOrderPriceCompositionVO() {
        return orderPriceCompositionVO;
    }

    public void setOrderPriceCompositionVO(ArrayList<PrcListBean> orderPriceCompositionVO) {
        this.orderPriceCompositionVO = orderPriceCompositionVO;
    }

    public String getPrescriptionPic() {
        return prescriptionPic;
    }

    public void setPrescriptionPic(String prescriptionPic) {
        this.prescriptionPic = prescriptionPic;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
