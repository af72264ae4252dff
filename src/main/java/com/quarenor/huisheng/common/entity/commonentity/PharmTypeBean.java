/*
 * Describes one medicine as it appears in lists, the cart and orders. It carries ids, prices,
 * counts, integer flags, store and rating details, and two public UI flags. PharmLargeTypeBean is
 * a separate nested holder for a category with an id, a name and a public click flag. Accessors
 * store and return values directly, with no validation, so the meaning and consistency of related
 * fields are left to callers.
 */
package com.quarenor.huisheng.common.entity.commonentity;

/**
 * A medicine as listed, in the cart and in orders.
 */
public class PharmTypeBean {
    /**
     * The three id fields are separate values, and nothing here keeps them equal or derives one
     * from another.
     */
    private String id;
    private String name;
    /**
     * The promotion price is a double, but price is a String, so comparing them needs a parse
     * first.
     */
    private double promotionPrice;
    private String price;
    /**
     * The number, num and bugNumber fields are three independent ints; no accessor links them, and
     * each reads 0 until set.
     */
    private int number;
    private String pic;
    /**
     * The store id, storeName and shopName are stored separately, with no fallback between the two
     * names.
     */
    private String storeId;
    private String spec;
    private String indication;
    /**
     * These int flags are stored and returned as given; nothing in this class interprets their
     * values.
     */
    private int special;
    private int purchasing;
    private int drugType;
    private int socialSecurity;
    private String sales;
    private String distance;
    /**
     * The commodity status is an int, while shopStatus below is a String.
     */
    private int commodityStatus;
    private String commodityId;
    /**
     * This is public, so code may write it directly or through setSelect; both reach the same
     * field, and it starts as false.
     */
    public boolean select;
    private String storeName;
    private String brandName;
    private String manufacturer;
    /**
     * The score is a float here, while the other ratings in these beans are doubles.
     */
    private float score;
    /**
     * Kept as one String; nothing here splits it into parts.
     */
    private String pingluntupian;
    private String latitude;
    private String longitude;
    private String shopName;
    private String remarks;
    private String packingUnit;
    private int bugNumber;
    private int isUse;
    private String evaluateCount;
    private String content;
    private int num;
    private String drugId;
    private String shopStatus;
    /**
     * Stored as text; nothing in this class ties it to PharmLargeTypeBean's id.
     */
    private String bigClassifyId;
    /**
     * Both getSkip and isSkip return this same field, so either name can be used.
     */
    private boolean skip;

    /**
     * A top-level medicine category of a pharmacy.
     */
    public static class PharmLargeTypeBean {
        /**
         * Id and name are plain text with no checks.
         */
        private String id;
        private String name;
        /**
         * This is public like select, so it can be written directly or through setClickStatus; it
         * starts as false.
         */
        public boolean clickStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isClickStatus() {
            return clickStatus;
        }

        public void setClickStatus(boolean clickStatus) {
            this.clickStatus = clickStatus;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getIndication() {
        return indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public int getPurchasing() {
        return purchasing;
    }

    public void setPurchasing(int purchasing) {
        this.purchasing = purchasing;
    }

    public int getDrugType() {
        return drugType;
    }

    public void setDrugType(int drugType) {
        this.drugType = drugType;
    }

    public int getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(int socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getCommodityStatus() {
        return commodityStatus;
    }

    public void setCommodityStatus(int commodityStatus) {
        this.commodityStatus = commodityStatus;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getPingluntupian() {
        return pingluntupian;
    }

    public void setPingluntupian(String pingluntupian) {
        this.pingluntupian = pingluntupian;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPackingUnit() {
        return packingUnit;
    }

    public void setPackingUnit(String packingUnit) {
        this.packingUnit = packingUnit;
    }

    public int getBugNumber() {
        return bugNumber;
    }

    public void setBugNumber(int bugNumber) {
        this.bugNumber = bugNumber;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getBigClassifyId() {
        return bigClassifyId;
    }

    public void setBigClassifyId(String bigClassifyId) {
        this.bigClassifyId = bigClassifyId;
    }

    /**
     * This returns the same value as isSkip, so either getter name works.
     */
    public boolean getSkip() {
        return skip;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }
}
