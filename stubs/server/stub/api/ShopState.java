package stub.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in server state of the shop, shared by the buyer's codes (ShopBuyerCodes) and the seller's (ShopSellerCodes).
 * Every record is a plain map keyed like the app entity that parses it, so a handler answers with the
 * record (or a copy) as it stands. Owner keys that no entity reads are noted at each table.
 */
public class ShopState {
    private static final Map<ApiServer, ShopState> ALL = new WeakHashMap<>();

    /** The one shop state of this server. */
    public static synchronized ShopState of(ApiServer server) {
        return ALL.computeIfAbsent(server, s -> new ShopState());
    }

    /** ShopEntity keys (id, shopName, sellerId, sellerUserNo, shopLogo, ...). */
    public final Map<Integer, Map<String, Object>> shops = new LinkedHashMap<>();
    /**
     * GoodsListVoListResultEntity keys (id, shopId, goodsName, price, listImage, goodsDesc, goodsStatus 1 = on sale, ...)
     * plus "images" (List of image paths), "skus" (List of GoodsSku2Entity maps: id, goodsId, price, showStock,
     * specDesc, specValuesObj [{pid, vid, key, value}]), "props" (the spec config as plain lists and maps) and
     * "salesCount".
     */
    public final Map<Integer, Map<String, Object>> goods = new LinkedHashMap<>();
    /** CartDetailsEntity keys (cartId, goodsId, skuId, quantity, shopId, ...) plus "buyerUserNo". */
    public final Map<Integer, Map<String, Object>> carts = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * OrderParentEntity keys (orderId, orderSn, orderStatus 0-5 as ShopConstants.OrderStatus, buyerId, shopId,
     * payableAmount, delivery*, expressId, trackingNumber, ...) plus "buyerUserNo"; "orderDetails" is a List of
     * OrderDetailsEntity maps (id, orderId, goodsId, skuId, quantity, finalPrice, subtotalAmount, isAftersale, ...).
     */
    public final Map<Integer, Map<String, Object>> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Payments by paymentSn: OrderResultEntity.PaymentBean keys plus "orderIds". paymentStatus 0 = unpaid. */
    public final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();
    /**
     * The payment stand-in: paying (040392) answers unpaid while this is false. Only a test's own call
     * sets it, to go on with a paid order.
     */
    public boolean paymentGatewayPays;
    /** AddressEntity keys plus "owner": a buyer's userNo, or "shop:" + shopId for a shop's return addresses. */
    public final Map<Integer, Map<String, Object>> addresses = Collections.synchronizedMap(new LinkedHashMap<>());
    /** CityEntity keys (id, name, parentId, lv): the region tree, province lv 3 .. district lv 5. */
    public final List<Map<String, Object>> regions = new ArrayList<>();
    /** GoodsCommentEntity keys (id, goodsId, orderId, buyerId, rating, reviewContent, reviewAttachment, replyContent, ...). */
    public final Map<Integer, Map<String, Object>> reviews = new LinkedHashMap<>();
    /**
     * After-sale requests, AfterOrderForBuyerEntity keys (returnId, returnSn, returnType 0 = goods and money,
     * 1 = money only, returnStatus as ShopConstants.RefundStatus, orderId, orderDetailId, shopId, returnReason,
     * returnAmount, returnImage1-3, expressId, trackingNumber, shipmentDesc, shipmentImage1-3, ...) plus "buyerUserNo".
     * The buyer's tables (carts, orders, addresses, returns) are read by tests while the server writes, under the map's lock.
     */
    public final Map<Integer, Map<String, Object>> returns = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Express companies (id, name) a parcel can be sent with. */
    public final List<Map<String, Object>> expresses = new ArrayList<>();
    /** Parcel traces by tracking number: LogisticsGoodsEntity maps (acceptTime, acceptStation), oldest first. */
    public final Map<String, List<Map<String, Object>>> traces = new LinkedHashMap<>();
    /** Affiliate small shops by shopNo: ShopHomeEntity keys (userNo, shopNo, shopName, headpicImg). */
    public final Map<String, Map<String, Object>> smallShops = new LinkedHashMap<>();
    /** Affiliate commodities by itemNo: CommodityDetailsEntity keys (itemNo, shopNo, categoryNo, itemName, itemPrice, ...); a test reads them while the server writes, under the map's lock. */
    public final Map<String, Map<String, Object>> commodities = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** Commodity groups by categoryNo: CommodityGroupEntity keys (shopNo, categoryNo, categoryName, sort). */
    public final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();

    private int nextId = 1;

    ShopState() {
        String[][] tree = {{"Guangdong", "Shenzhen", "Nanshan", "Futian"}, {"Guangdong", "Guangzhou", "Tianhe", "Yuexiu"},
                {"Zhejiang", "Hangzhou", "Xihu", "Binjiang"}};
        for (String[] branch : tree) {
            int province = region(branch[0], 0, 3);
            int city = region(branch[1], province, 4);
            for (int i = 2; i < branch.length; i++) region(branch[i], city, 5);
        }
        String[] names = {"SF Express", "EMS", "ZTO Express"};
        for (String name : names) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", newId());
            e.put("name", name);
            expresses.add(e);
        }
    }

    /** Adds a region under parentId (0 = top) unless one of that name is there, and returns its id. */
    private int region(String name, int parentId, int lv) {
        for (Map<String, Object> r : regions) {
            if (name.equals(r.get("name")) && ((Integer) r.get("parentId")) == parentId) return (Integer) r.get("id");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", newId());
        r.put("name", name);
        r.put("parentId", parentId);
        r.put("lv", lv);
        regions.add(r);
        return (Integer) r.get("id");
    }

    public synchronized int newId() {
        return nextId++;
    }

    /** A region's names from the top down to it, joined with " ". */
    public String regionPath(int regionId) {
        for (Map<String, Object> r : regions) {
            if (((Integer) r.get("id")) == regionId) {
                int parent = (Integer) r.get("parentId");
                return parent == 0 ? (String) r.get("name") : regionPath(parent) + " " + r.get("name");
            }
        }
        return null;
    }

    /** The shop the user sells in, or null. */
    public Map<String, Object> shopOf(String userNo) {
        for (Map<String, Object> s : shops.values()) if (userNo.equals(s.get("sellerUserNo"))) return s;
        return null;
    }

    /** The SKU of goods by its id, or null. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> sku(Map<String, Object> goodsRecord, int skuId) {
        Object skus = goodsRecord.get("skus");
        if (skus instanceof List) {
            for (Map<String, Object> s : (List<Map<String, Object>>) skus) if (((Number) s.get("id")).intValue() == skuId) return s;
        }
        return null;
    }
}
