/*
 * Declares request-parameter key strings as fields of an interface, so each field is implicitly
 * public, static and final and is inlined into reading classes at compile time. Every value
 * repeats its field name exactly, except keyParam ("key"), pParam ("p") and idValue ("id"). A
 * class implementing ParamKeys may use the names unqualified, while others write ParamKeys.userNo.
 * The string, not the field name, is the key: renaming a field leaves the key unchanged, and
 * editing a literal changes the key itself.
 */
package app.constants;

/**
 * @Description: 描述：网络请求的常量Key
 */


public interface ParamKeys {
    /**
     * newsNotifyVoice, newsNotifyShock, newsNotifySwitch and newsNotifyDetail share a prefix but
     * are four distinct keys spread through the list. Their order here has no effect, since
     * interface fields are reached by name.
     */
    String newsNotifyVoice = "newsNotifyVoice";
    String appType = "appType";
    String searchText = "searchText";
    String goodsCatId = "goodsCatId";
    String mobile = "mobile";
    String newsNotifyShock = "newsNotifyShock";
    /**
     * A separate key from language further down; neither string is derived from the other, so a
     * request can carry both.
     */
    String newlanguage = "newlanguage";
    String categoryNo = "categoryNo";
    String goodsId = "goodsId";
    String skuId = "skuId";
    String phoneSearch = "phoneSearch";
    /**
     * userNo is one of many keys ending in UserNo (appliedUserNo, filterUserNo, targetUserNo and
     * others). Each is its own literal, so sending userNo where a prefixed variant is expected
     * names a different parameter.
     */
    String userNo = "userNo";
    /**
     * Keys ending in List, such as categoryNoList, itemNoList and skuList, are still single string
     * names; the key says nothing about how the list value is encoded.
     */
    String categoryNoList = "categoryNoList";
    String inputPropValueList = "inputPropValueList";
    String quantity = "quantity";
    String idSearch = "idSearch";
    String manufacturer = "manufacturer";
    String itemNoList = "itemNoList";
    String enumPropValueList = "enumPropValueList";
    String cartId = "cartId";
    String appliedUserNo = "appliedUserNo";
    String areaCode = "areaCode";
    String itemNo = "itemNo";
    String specConfigList = "specConfigList";
    String orderNo = "orderNo";
    String friendNo = "friendNo";
    String lon = "lon";
    String itemNos = "itemNos";
    String skuList = "skuList";
    String deliveryAddressId = "deliveryAddressId";
    String msg = "msg";
    String lat = "lat";
    String productId = "productId";
    String selectedShopCatId = "selectedShopCatId";
    String orderParams = "orderParams";
    String chatId = "chatId";
    String address = "address";
    String itemName = "itemName";
    String goodsName = "goodsName";
    String saleModeId = "saleModeId";
    String applyNo = "applyNo";
    String addressId = "addressId";
    String productTitle = "productTitle";
    String goodsSubtitle = "goodsSubtitle";
    String buyerMsg = "buyerMsg";
    String alias = "alias";
    /**
     * minAge and maxAge, declared a few lines apart, are independent keys; nothing here checks
     * that the two values are given together or in order.
     */
    String minAge = "minAge";
    String itemVideoTitle = "itemVideoTitle";
    String priceDesc = "priceDesc";
    String couponSn = "couponSn";
    String groupMemberNos = "groupMemberNos";
    String maxAge = "maxAge";
    String shoppingPlatform = "shoppingPlatform";
    String goodsTypeId = "goodsTypeId";
    String shippingType = "shippingType";
    String groupNo = "groupNo";
    String onlyOnline = "onlyOnline";
    String itemUrl = "itemUrl";
    String goodsSn = "goodsSn";
    String detials = "detials";
    String muteNotify = "muteNotify";
    String birthday = "birthday";
    String itemPrice = "itemPrice";
    String unit = "unit";
    String cartOpType = "cartOpType";
    String toMailList = "toMailList";
    String lastMomentNo = "lastMomentNo";
    String reservePrice = "reservePrice";
    String unitName = "unitName";
    String paymentSn = "paymentSn";
    String showAlias = "showAlias";
    String filterType = "filterType";
    String earnAmount = "earnAmount";
    String marketPrice = "marketPrice";
    String expressId = "expressId";
    String chatPwdSwitch = "chatPwdSwitch";
    String filterUserNo = "filterUserNo";
    String itemCoupon = "itemCoupon";
    String price = "price";
    String trackingNumber = "trackingNumber";
    String topChat = "topChat";
    String lastCommentNo = "lastCommentNo";
    String itemImg = "itemImg";
    String stock = "stock";
    String returnType = "returnType";
    String invitedUserNo = "invitedUserNo";
    String size = "size";
    String picImgList = "picImgList";
    String goodsDesc = "goodsDesc";
    String orderDetailId = "orderDetailId";
    String delUserNo = "delUserNo";
    String lastInnercommentNo = "lastInnercommentNo";
    String shoppingTitle = "shoppingTitle";
    String goodsDescMobile = "goodsDescMobile";
    String buyerId = "buyerId";
    String imageUrl = "imageUrl";
    String replyCommentNo = "replyCommentNo";
    String couponClickUrl = "couponClickUrl";
    String couponStartTime = "couponStartTime";
    String originRegionId = "originRegionId";
    String refundReason = "refundReason";
    String groupName = "groupName";
    String signature = "signature";
    String freight = "freight";
    String couponEndTime = "couponEndTime";
    String refundQuantity = "refundQuantity";
    String groupNotice = "groupNotice";
    String directories = "directories";
    String volume = "volume";
    String refundAmount = "refundAmount";
    String muteAll = "muteAll";
    String inviteUser = "inviteUser";
    String userPlatform = "userPlatform";
    String weight = "weight";
    String refundDesc = "refundDesc";
    String invitationApproval = "invitationApproval";
    String bgmNo = "bgmNo";
    String pid = "pid";
    String invoiceType = "invoiceType";
    String refundStatus = "refundStatus";
    String groupTopChat = "groupTopChat";
    String bgmTitle = "bgmTitle";
    String userNick = "userNick";
    String subStockMode = "subStockMode";
    /**
     * refundImage1 to refundImage3 are three numbered keys rather than one list key, so a fourth
     * image has no key here; returnImage and shipmentImage follow the same 1 to 3 pattern.
     */
    String refundImage1 = "refundImage1";
    String memberContactForbid = "memberContactForbid";
    String open = "open";
    String expire = "expire";
    String publishtype = "publishtype";
    String refundImage2 = "refundImage2";
    String lastVideoNo = "lastVideoNo";
    String maxCommissionRate = "maxCommissionRate";
    String planOnSaleTime = "planOnSaleTime";
    String refundImage3 = "refundImage3";
    String language = "language";
    String addUserNo = "addUserNo";
    String scrollId = "scrollId";
    String objectNo = "objectNo";
    String recommend = "recommend";
    String exReturnId = "exReturnId";
    String txnCode = "txnCode";
    String blackUserNo = "blackUserNo";
    String videoNo = "videoNo";
    String objectType = "objectType";
    String goodsStatus = "goodsStatus";
    String returnSn = "returnSn";
    /**
     * The field is keyParam but the value is "key", so tracing its uses means searching for the
     * field name, because the string "key" is too common to search for.
     */
    String keyParam = "key";
    String masterNo = "masterNo";
    String ownerNo = "ownerNo";
    String sycToMoment = "sycToMoment";
    String minOrderQuantity = "minOrderQuantity";
    String cartIds = "cartIds";
    String uid = "uid";
    String content = "content";
    String commentType = "commentType";
    String qrCode = "qrCode";
    String mainImage = "mainImage";
    String detailId = "detailId";
    String seq = "seq";
    String imgList = "imgList";
    String targetUserNo = "targetUserNo";
    /**
     * Differs from AppConstants.appIdKey ("appID") only by letter case; the two keys are not
     * interchangeable.
     */
    String appId = "appId";
    String listImage = "listImage";
    String returnId = "returnId";
    String phone = "phone";
    String videoAbbrImg = "videoAbbrImg";
    String followUserNo = "followUserNo";
    String saleAmount = "saleAmount";
    String subImageList = "subImageList";
    String returnDesc = "returnDesc";
    String password = "password";
    String abbrImg = "abbrImg";
    String specialContent = "specialContent";
    String params = "params";
    String skuSpecValues = "skuSpecValues";
    String returnAmount = "returnAmount";
    String loginPwd = "loginPwd";
    String videoPath = "videoPath";
    String authorUserNo = "authorUserNo";
    String serviceName = "serviceName";
    String offShelvesReason = "offShelvesReason";
    String returnReason = "returnReason";
    String loginType = "loginType";
    String location = "location";
    String referInnercommentNo = "referInnercommentNo";
    String flag = "flag";
    String offShelvesDesc = "offShelvesDesc";
    String returnQuantity = "returnQuantity";
    String deviceName = "deviceName";
    String momentUserNo = "momentUserNo";
    String referCommentNo = "referCommentNo";
    String parentId = "parentId";
    String namePath = "namePath";
    String returnImage1 = "returnImage1";
    String deviceType = "deviceType";
    String momentNo = "momentNo";
    String lastUserNo = "lastUserNo";
    String lv = "lv";
    String keyword = "keyword";
    String returnImage2 = "returnImage2";
    String imei = "imei";
    String replyUserNo = "replyUserNo";
    String bgmMenuNo = "bgmMenuNo";
    String userId = "userId";
    String sortKey = "sortKey";
    String returnImage3 = "returnImage3";
    String imsi = "imsi";
    /**
     * pageNo, pageNum, pageSize and currPage, like lastId and scrollId, are separate paging keys;
     * which one a request uses is chosen by the caller, not here.
     */
    String pageNo = "pageNo";
    String actionType = "actionType";
    String shopName = "shopName";
    String sortType = "sortType";
    String reasonId = "reasonId";
    String deviceSn = "deviceSn";
    String pageSize = "pageSize";
    String lastRealtionNo = "lastRealtionNo";
    String principalName = "principalName";
    String pageNum = "pageNum";
    String refuseDesc = "refuseDesc";
    String appOs = "appOs";
    /**
     * The single-letter value "p" is the shortest key here; as with keyParam, search for the field
     * name pParam when tracing its uses.
     */
    String pParam = "p";
    String lastId = "lastId";
    String principalMobile = "principalMobile";
    String currPage = "currPage";
    String refuseAttachmentList = "refuseAttachmentList";
    String appVersion = "appVersion";
    String del = "del";
    String sort = "sort";
    String principalEmail = "principalEmail";
    String orderStatus = "orderStatus";
    String addressType = "addressType";
    String ip = "ip";
    String commentNo = "commentNo";
    String topicNo = "topicNo";
    String companyRegionId = "companyRegionId";
    String orderId = "orderId";
    String returnAddressId = "returnAddressId";
    String type = "type";
    String innercommentNo = "innercommentNo";
    String relationNo = "relationNo";
    String companyAddress = "companyAddress";
    String reviewContent = "reviewContent";
    String tel = "tel";
    String smsCode = "smsCode";
    String sex = "sex";
    String targetType = "targetType";
    String companyName = "companyName";
    String reviewAttachment = "reviewAttachment";
    String postcode = "postcode";
    String nickName = "nickName";
    String email = "email";
    String removeUserNo = "removeUserNo";
    String businessLicenceNo = "businessLicenceNo";
    String goodsRating = "goodsRating";
    String shipmentDesc = "shipmentDesc";
    String headpicImg = "headpicImg";
    String city = "city";
    String itemContent = "itemContent";
    String mainBusinessScope = "mainBusinessScope";
    String rating = "rating";
    String shipmentImage1 = "shipmentImage1";
    String headpicOriginal = "headpicOriginal";
    String province = "province";
    String shopNo = "shopNo";
    String idCardFrontImgPath = "idCardFrontImgPath";
    String addrId = "addrId";
    String shipmentImage2 = "shipmentImage2";
    String videoNotifySwitch = "videoNotifySwitch";
    String blockUserNo = "blockUserNo";
    String categoryName = "categoryName";
    String idCardBackImgPath = "idCardBackImgPath";
    /**
     * The field is idValue but the value is "id", the third field whose value does not repeat its
     * name.
     */
    String idValue = "id";
    String shipmentImage3 = "shipmentImage3";
    String newsNotifySwitch = "newsNotifySwitch";
    /**
     * "delete" and "del", declared earlier, are two different keys, and neither stands in for the
     * other.
     */
    String delete = "delete";
    String userPhone = "userPhone";
    String status = "status";
    String isDefault = "isDefault";
    String replyContent = "replyContent";
    String fontSize = "fontSize";
    String inviteNo = "inviteNo";
    String userIdCard = "userIdCard";
    String shopId = "shopId";
    String regionId = "regionId";
    String searchContent = "searchContent";
    String newsNotifyDetail = "newsNotifyDetail";
    String versionCode = "versionCode";
    String userRealName = "userRealName";
    String goodsIdList = "goodsIdList";
    String consignee = "consignee";
}
