package com.quarenor.huisheng.common.entity.storeentity

/**商店的具体细节信息类*/
data class StoreDetail (
    var address: String,//详细地址
    var appraise: Double,//商店评价
    var bankAccountNo: String,//银行账户
    var bankName: String,//银行名字
    var businessLicense: String,//营业执照
    var businessType: Int,//商店类型
    var city: Int,//城市代码
    var cityName: String,//城市名
    var closingHours: String,//关店时间
    var code: String,//编码
    var collectCount: Int,//商店收藏数
    var distance: Int,
    var district: Int,
    var districtName: String,
    var drugLicence: String,
    var foodSafety: String,//食品执照地址
    var gatePhoto: String,//门图片地址
    var id: String,
    var inBusiness: Int,
    var latitude: String,
    var logoPath: String,
    var longitude: String,
    var medicalEquipment: String,
    var merchantsId: String,
    var name: String,//商店
    var notice: String,//公告
    var openingHours: String,
    var province: Int,
    var provinceName: String,
    var remarks: String,
    var sign: Int,
    var socialSecurity: Int,//是否有社保
    var status: Int,
    var sumSales: Int,//销售总额
    var telephone: String//电话
)
