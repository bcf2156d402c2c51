/*
 * Binds the buyer-side request codes to handlers on the ApiServer, and each handler reads and
 * changes the maps held by the one ShopState that ShopState.of(s) returns. Handlers find the
 * caller with call.me() and fetch the cart lines, addresses, orders and after-sale requests they
 * touch through myCart, myAddress, myOrder and myReturn, which throw ApiServer.Fail when the
 * record belongs to someone else. Order creation checks stock across every line of the request
 * first and only then removes cart lines, lowers showStock, raises salesCount and saves the orders
 * with one payment record that lists their ids. Closing an unpaid order puts its quantities back
 * into stock. Lists come back through page(), which gives an empty list past the last page.
 * Sharing asks the handler registered for 010515 for the group's members before calling
 * ImServer.pushShare.
 */
package stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server codes of the shop's buyer side: a shop's goods page and a goods' detail
 * and reviews, the cart, delivery addresses and the region tree, orders (create, pay, list, detail,
 * cancel, delete, confirm receipt, review), parcel tracking, refund and return requests, and the
 * affiliate small shops' commodity browsing and sharing (0401xx). State is ShopState, shared with the
 * seller's codes (ShopSellerCodes). Order status as ShopConstants.OrderStatus: 0 wait pay, 1 wait ship,
 * 2 shipped, 3 wait review, 4 completed, 5 closed; after-sale status as RefundStatus: 1 waiting
 * approval, 2 return the goods, 3 waiting receipt, 4 refunded, 5 refused, 6 cancelled.
 * Paying (040392) goes through the payment stand-in: it answers unpaid unless a test set
 * ShopState.paymentGatewayPays.
 * Codes the app's buyer screens sent empty, given here: 040322 cart list, 040323 cart quantity (the
 * screens send its change), 040324 cart delete, 040331 default address, 040332 delete address, 040384
 * after-sale detail, 040385 cancel after-sale, 040386 express companies, 040387 send the return
 * parcel (AddressManageActivity's address list is the same request as 040330).
 */
public final class ShopBuyerCodes {
    static final int PAGE = 10;
    static final String[] REFUND_REASONS = {"Not as described", "Damaged on arrival", "Wrong goods", "No longer needed"};

    private ShopBuyerCodes() {
    }

    public static void register(ApiServer s) {
        registerGoods(s);
        registerCart(s);
        registerAddresses(s);
        registerOrders(s);
        registerAfterSale(s);
        registerCommodities(s);
    }

    // ---------------------------------------------------------------- goods

    static void registerGoods(ApiServer s) {
        s.on("040343", call -> {
            ShopState st = ShopState.of(s);
            Map<String, Object> shop = st.shops.get(call.integer("shopId", 0));
            if (shop == null) throw new ApiServer.Fail("040343", "No such shop");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : st.goods.values()) {
                if (shop.get("id").equals(g.get("shopId")) && number(g.get("goodsStatus")) == 1) goods.add(listed(g));
            }
            int sortType = call.integer("sortType", 1);
            if (sortType == 2) goods.sort(Comparator.comparingInt(g -> -number(g.get("salesCount"))));
            else if (sortType == 3) goods.sort(Comparator.comparingInt(g -> -number(g.get("id"))));
            else if (sortType == 4) goods.sort(Comparator.comparingDouble(g -> Double.parseDouble(String.valueOf(g.get("price")))));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("shop", shop);
            out.put("shopCats", new ArrayList<>());
            out.put("result", page(goods, call.integer("pageNum", 1), call.integer("pageSize", PAGE)));
            return out;
        });
        s.on("040342", call -> {
            ShopState st = ShopState.of(s);
            Map<String, Object> g = onSale(st, call.integer("goodsId", 0));
            Map<String, Object> out = new LinkedHashMap<>();
            List<Map<String, Object>> images = new ArrayList<>();
            Object paths = g.get("images");
            if (paths instanceof List) {
                for (Object path : (List<?>) paths) {
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("goodsId", g.get("id"));
                    image.put("goodsImage", path);
                    image.put("orderNum", images.size());
                    images.add(image);
                }
            }
            out.put("goodImages", images);
            out.put("goodsVo", listed(g));
            out.put("shop", st.shops.get(number(g.get("shopId"))));
            out.put("skus", g.get("skus"));
            out.put("reviews", reviews(st, number(g.get("id")), 0));
            return out;
        });
        s.on("040346", call -> page(reviews(ShopState.of(s), call.integer("goodsId", 0), call.integer("rating", 0)),
                call.integer("pageNo", 1), PAGE));
    }

    /** The goods as its list entity shows it: without its SKUs and props. */
    static Map<String, Object> listed(Map<String, Object> g) {
        Map<String, Object> out = new LinkedHashMap<>(g);
        out.remove("skus");
        out.remove("props");
        out.remove("images");
        return out;
    }

    static Map<String, Object> onSale(ShopState st, int goodsId) throws ApiServer.Fail {
        Map<String, Object> g = st.goods.get(goodsId);
        if (g == null || number(g.get("goodsStatus")) != 1) throw new ApiServer.Fail("040342", "These goods are not on sale");
        return g;
    }

    /** The goods' reviews, newest first, of one rating (1 bad .. 3 good) or all (0). */
    static List<Map<String, Object>> reviews(ShopState st, int goodsId, int rating) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : st.reviews.values()) {
            if (number(r.get("goodsId")) == goodsId && (rating == 0 || number(r.get("rating")) == rating)) out.add(0, r);
        }
        return out;
    }

    // ---------------------------------------------------------------- cart

    static void registerCart(ApiServer s) {
        s.on("040321", call -> {
            String me = call.me().userNo;
            ShopState st = ShopState.of(s);
            int skuId = call.integer("skuId", 0), quantity = call.integer("quantity", 1);
            Map<String, Object> g = null, sku = null;
            for (Map<String, Object> x : st.goods.values()) {
                if (sku == null && st.sku(x, skuId) != null) {
                    g = x;
                    sku = st.sku(x, skuId);
                }
            }
            if (sku == null || number(g.get("goodsStatus")) != 1) throw new ApiServer.Fail("040321", "These goods are not on sale");
            if (quantity < 1) throw new ApiServer.Fail("040321", "Choose a quantity");
            Map<String, Object> line = null;
            for (Map<String, Object> c : st.carts.values()) {
                if (me.equals(c.get("buyerUserNo")) && number(c.get("skuId")) == skuId) line = c;
            }
            int total = quantity + (line == null ? 0 : number(line.get("quantity")));
            if (total > number(sku.get("showStock"))) throw new ApiServer.Fail("040321", "Only " + sku.get("showStock") + " in stock");
            if (line == null) {
                line = new LinkedHashMap<>();
                line.put("cartId", st.newId());
                line.put("buyerUserNo", me);
                line.put("skuId", skuId);
                line.put("goodsId", g.get("id"));
                line.put("shopId", g.get("shopId"));
                line.put("addPrice", String.valueOf(sku.get("price")));
                line.put("addTime", System.currentTimeMillis());
                st.carts.put((Integer) line.get("cartId"), line);
            }
            line.put("quantity", total);
            return null;
        });
        s.on("040322", call -> {
            String me = call.me().userNo;
            ShopState st = ShopState.of(s);
            Map<Object, Map<String, Object>> byShop = new LinkedHashMap<>();
            for (Map<String, Object> c : st.carts.values()) {
                if (!me.equals(c.get("buyerUserNo"))) continue;
                Map<String, Object> g = st.goods.get(number(c.get("goodsId")));
                Map<String, Object> shop = st.shops.get(number(c.get("shopId")));
                Map<String, Object> sku = g == null ? null : st.sku(g, number(c.get("skuId")));
                if (sku == null || shop == null) continue;
                Map<String, Object> cartShop = byShop.computeIfAbsent(shop.get("id"), k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("shopId", shop.get("id"));
                    m.put("shopName", shop.get("shopName"));
                    m.put("cartDetails", new ArrayList<>());
                    return m;
                });
                Map<String, Object> line = new LinkedHashMap<>(c);
                line.remove("buyerUserNo");
                line.put("shopName", shop.get("shopName"));
                line.put("goodsName", g.get("goodsName"));
                line.put("listImage", g.get("listImage") == null ? g.get("mainImage") : g.get("listImage"));
                line.put("price", String.valueOf(sku.get("price")));
                line.put("specDesc", sku.get("specDesc"));
                line.put("showStock", sku.get("showStock"));
                line.put("goodsStatus", g.get("goodsStatus"));
                cast(cartShop.get("cartDetails")).add(line);
            }
            return page(new ArrayList<>(byShop.values()), call.integer("currPage", 1), PAGE);
        });
        s.on("040323", call -> {
            Map<String, Object> line = myCart(s, call, call.integer("cartId", 0));
            ShopState st = ShopState.of(s);
            Map<String, Object> g = st.goods.get(number(line.get("goodsId")));
            Map<String, Object> sku = g == null ? null : st.sku(g, number(line.get("skuId")));
            // the screens send the change of the quantity (+1, -1)
            int quantity = number(line.get("quantity")) + call.integer("quantity", 0);
            if (quantity < 1) throw new ApiServer.Fail("040323", "Choose a quantity");
            if (sku == null || quantity > number(sku.get("showStock"))) throw new ApiServer.Fail("040323", "Not that many in stock");
            line.put("quantity", quantity);
            return null;
        });
        s.on("040324", call -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (String id : call.need("cartIds").split(",")) lines.add(myCart(s, call, (int) Double.parseDouble(id.trim())));
            for (Map<String, Object> line : lines) ShopState.of(s).carts.remove(line.get("cartId"));
            return null;
        });
    }

    static Map<String, Object> myCart(ApiServer s, ApiServer.Call call, int cartId) throws ApiServer.Fail {
        Map<String, Object> line = ShopState.of(s).carts.get(cartId);
        if (line == null || !call.me().userNo.equals(line.get("buyerUserNo"))) throw new ApiServer.Fail("040323", "No such cart item");
        return line;
    }

    // ---------------------------------------------------------------- addresses and regions

    static void registerAddresses(ApiServer s) {
        s.on("040330", call -> {
            String me = call.me().userNo;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : ShopState.of(s).addresses.values()) if (me.equals(a.get("owner"))) out.add(a);
            return out;
        });
        s.on("040334", call -> {
            String me = call.me().userNo;
            ShopState st = ShopState.of(s);
            Map<String, Object> a;
            if (call.integer("id", 0) > 0) {
                a = myAddress(s, call, call.integer("id", 0));
            } else {
                a = new LinkedHashMap<>();
                a.put("id", st.newId());
                a.put("owner", me);
            }
            int regionId = call.integer("regionId", -1);
            String path = st.regionPath(regionId);
            if (path == null) throw new ApiServer.Fail("040334", "Choose the region");
            a.put("consignee", call.need("consignee"));
            a.put("mobile", call.need("mobile"));
            a.put("regionId", regionId);
            a.put("regionName", path);
            a.put("address", call.need("address"));
            boolean first = true;
            for (Map<String, Object> o : st.addresses.values()) if (me.equals(o.get("owner")) && o != a) first = false;
            st.addresses.put((Integer) a.get("id"), a);
            if (Boolean.parseBoolean(call.str("isDefault")) || first) setDefault(st, me, (Integer) a.get("id"));
            else a.put("isDefault", false);
            return null;
        });
        s.on("040331", call -> {
            Map<String, Object> a = myAddress(s, call, call.integer("addrId", 0));
            setDefault(ShopState.of(s), call.me().userNo, (Integer) a.get("id"));
            return null;
        });
        s.on("040332", call -> {
            Map<String, Object> a = myAddress(s, call, call.integer("addrId", 0));
            if (Boolean.TRUE.equals(a.get("isDefault"))) throw new ApiServer.Fail("040332", "The default address can't be deleted");
            ShopState.of(s).addresses.remove(a.get("id"));
            return null;
        });
        s.on("040401", call -> {
            int parentId = call.integer("parentId", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : ShopState.of(s).regions) if (number(r.get("parentId")) == parentId) out.add(r);
            return out;
        });
    }

    static Map<String, Object> myAddress(ApiServer s, ApiServer.Call call, int id) throws ApiServer.Fail {
        Map<String, Object> a = ShopState.of(s).addresses.get(id);
        if (a == null || !call.me().userNo.equals(a.get("owner"))) throw new ApiServer.Fail("040331", "No such address");
        return a;
    }

    static void setDefault(ShopState st, String owner, int id) {
        for (Map<String, Object> a : st.addresses.values()) if (owner.equals(a.get("owner"))) a.put("isDefault", number(a.get("id")) == id);
    }

    // ---------------------------------------------------------------- orders

    static void registerOrders(ApiServer s) {
        s.on("040368", call -> {
            Store.User me = call.me();
            ShopState st = ShopState.of(s);
            Map<String, Object> address = myAddress(s, call, call.integer("deliveryAddressId", 0));
            if (!(call.params.get("orderParams") instanceof com.google.gson.JsonArray)) throw new ApiServer.Fail("040368", "Nothing to order");
            List<Map<String, Object>> orders = new ArrayList<>();
            List<int[]> taken = new ArrayList<>();
            for (JsonElement e : call.params.getAsJsonArray("orderParams")) {
                JsonObject p = e.getAsJsonObject();
                Map<String, Object> shop = st.shops.get(p.get("shopId").getAsInt());
                if (shop == null) throw new ApiServer.Fail("040368", "No such shop");
                Map<String, Object> order = newOrder(st, me, shop, address, p.has("buyerMsg") ? p.get("buyerMsg").getAsString() : null);
                double amount = 0;
                for (JsonElement d : p.getAsJsonArray("detials")) {
                    JsonObject line = d.getAsJsonObject();
                    int skuId = line.get("skuId").getAsInt(), quantity = line.get("quantity").getAsInt();
                    Map<String, Object> g = null, sku = null;
                    for (Map<String, Object> x : st.goods.values()) {
                        if (shop.get("id").equals(x.get("shopId")) && st.sku(x, skuId) != null) {
                            g = x;
                            sku = st.sku(x, skuId);
                        }
                    }
                    if (sku == null || number(g.get("goodsStatus")) != 1) throw new ApiServer.Fail("040368", "These goods are not on sale");
                    int left = number(sku.get("showStock")) - quantity;
                    for (int[] t : taken) if (t[0] == skuId) left -= t[1];
                    if (quantity < 1 || left < 0) throw new ApiServer.Fail("040368", g.get("goodsName") + ": only " + sku.get("showStock") + " in stock");
                    taken.add(new int[]{skuId, quantity});
                    double price = Double.parseDouble(String.valueOf(sku.get("price")));
                    amount += price * quantity;
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("id", st.newId());
                    detail.put("orderId", order.get("orderId"));
                    detail.put("buyerId", order.get("buyerId"));
                    detail.put("shopId", shop.get("id"));
                    detail.put("goodsId", g.get("id"));
                    detail.put("skuId", skuId);
                    detail.put("goodsName", g.get("goodsName"));
                    detail.put("specDesc", sku.get("specDesc"));
                    detail.put("listImage", g.get("listImage") == null ? g.get("mainImage") : g.get("listImage"));
                    detail.put("quantity", quantity);
                    detail.put("finalPrice", money(price));
                    detail.put("subtotalAmount", money(price * quantity));
                    detail.put("isAftersale", false);
                    cast(order.get("orderDetails")).add(detail);
                }
                if (cast(order.get("orderDetails")).isEmpty()) throw new ApiServer.Fail("040368", "Nothing to order");
                order.put("goodsAmount", money(amount));
                order.put("payableAmount", money(amount));
                orders.add(order);
            }
            if (orders.isEmpty()) throw new ApiServer.Fail("040368", "Nothing to order");
            String me2 = me.userNo;
            String cartIds = call.str("cartIds");
            if (cartIds != null) {
                for (String id : cartIds.split(",")) {
                    Map<String, Object> line = st.carts.get((int) Double.parseDouble(id.trim()));
                    if (line != null && me2.equals(line.get("buyerUserNo"))) st.carts.remove(line.get("cartId"));
                }
            }
            for (int[] t : taken) {
                for (Map<String, Object> g : st.goods.values()) {
                    Map<String, Object> sku = st.sku(g, t[0]);
                    if (sku != null) {
                        sku.put("showStock", number(sku.get("showStock")) - t[1]);
                        g.put("salesCount", number(g.get("salesCount")) + t[1]);
                    }
                }
            }
            Map<String, Object> payment = new LinkedHashMap<>();
            List<Integer> ids = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> o : orders) {
                st.orders.put((Integer) o.get("orderId"), o);
                ids.add((Integer) o.get("orderId"));
                total += Double.parseDouble((String) o.get("payableAmount"));
            }
            payment.put("id", st.newId());
            payment.put("buyerId", Integer.parseInt(me.userNo));
            payment.put("paymentSn", "P" + System.currentTimeMillis() + payment.get("id"));
            payment.put("paymentAmount", money(total));
            payment.put("paymentStatus", 0);
            payment.put("orderIds", ids);
            st.payments.put((String) payment.get("paymentSn"), payment);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("payment", payment);
            out.put("orderIds", ids);
            return out;
        });
        s.on("040392", call -> {
            ShopState st = ShopState.of(s);
            List<Map<String, Object>> orders = new ArrayList<>();
            Map<String, Object> payment = call.str("paymentSn") == null ? null : st.payments.get(call.str("paymentSn"));
            if (payment != null) {
                for (Object id : (List<?>) payment.get("orderIds")) orders.add(myOrder(s, call, number(id)));
            } else {
                orders.add(myOrder(s, call, call.integer("orderId", 0)));
            }
            for (Map<String, Object> o : orders) {
                if (number(o.get("orderStatus")) != 0) throw new ApiServer.Fail("040392", "This order is not waiting for payment");
            }
            if (!st.paymentGatewayPays) throw new ApiServer.Fail("040392", "The payment was not completed");
            for (Map<String, Object> o : orders) {
                o.put("orderStatus", 1);
                o.put("paymentStatus", 1);
                o.put("paidAmount", o.get("payableAmount"));
                o.put("paymentTime", System.currentTimeMillis());
            }
            if (payment != null) payment.put("paymentStatus", 1);
            return null;
        });
        s.on("040361", call -> {
            String me = call.me().userNo;
            String status = call.str("orderStatus");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : ShopState.of(s).orders.values()) {
                if (!me.equals(o.get("buyerUserNo")) || number(o.get("buyerDeleteFlag")) == 1) continue;
                if (status == null || number(o.get("orderStatus")) == (int) Double.parseDouble(status)) out.add(0, view(s, o));
            }
            return page(out, call.integer("currPage", 1), PAGE);
        });
        s.on("040364", call -> {
            Map<String, Object> o = view(s, myOrder(s, call, call.integer("orderId", 0)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderVo", o);
            out.put("details", o.get("orderDetails"));
            return out;
        });
        s.on("040362", call -> {
            Map<String, Object> o = myOrder(s, call, call.integer("orderId", 0));
            if (number(o.get("orderStatus")) != 0) throw new ApiServer.Fail("040362", "Only an unpaid order can be cancelled");
            close(ShopState.of(s), o);
            return null;
        });
        s.on("040363", call -> {
            Map<String, Object> o = myOrder(s, call, call.integer("orderId", 0));
            int status = number(o.get("orderStatus"));
            if (status != 0 && status != 4 && status != 5) throw new ApiServer.Fail("040363", "An order being delivered can't be deleted");
            if (status == 0) close(ShopState.of(s), o);
            o.put("buyerDeleteFlag", 1);
            return null;
        });
        s.on("040365", call -> {
            Map<String, Object> o = myOrder(s, call, call.integer("orderId", 0));
            if (number(o.get("orderStatus")) != 2) throw new ApiServer.Fail("040365", "This order has not been shipped");
            o.put("orderStatus", 3);
            o.put("receiveTime", System.currentTimeMillis());
            return null;
        });
        s.on("040366", call -> {
            Map<String, Object> o = myOrder(s, call, call.integer("orderId", 0));
            if (number(o.get("orderStatus")) != 3) throw new ApiServer.Fail("040366", "This order can't be reviewed now");
            int rating = call.integer("rating", 0);
            if (rating < 1 || rating > 3) throw new ApiServer.Fail("040366", "Rate the goods");
            String content = call.str("reviewContent");
            if (content == null || content.trim().isEmpty()) throw new ApiServer.Fail("040366", "Write a review");
            ShopState st = ShopState.of(s);
            Store.User me = call.me();
            for (Map<String, Object> d : cast(o.get("orderDetails"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", st.newId());
                r.put("buyerId", o.get("buyerId"));
                r.put("nickName", me.profile.get("nickName"));
                r.put("avatar", me.profile.get("headpicImg"));
                r.put("goodsId", d.get("goodsId"));
                r.put("skuId", d.get("skuId"));
                r.put("specDesc", d.get("specDesc"));
                r.put("goodsName", d.get("goodsName"));
                r.put("orderId", o.get("orderId"));
                r.put("orderDetailId", d.get("id"));
                r.put("shopId", o.get("shopId"));
                r.put("rating", rating);
                r.put("itemAsDescribed", call.integer("goodsRating", 0));
                r.put("reviewContent", content.trim());
                r.put("reviewAttachment", call.str("reviewAttachment"));
                r.put("reviewTime", System.currentTimeMillis());
                st.reviews.put((Integer) r.get("id"), r);
            }
            o.put("orderStatus", 4);
            o.put("reviewTime", System.currentTimeMillis());
            return null;
        });
        s.on("040335", call -> {
            call.me();
            List<Map<String, Object>> trace = ShopState.of(s).traces.get(call.need("trackingNumber"));
            if (trace == null) throw new ApiServer.Fail("040335", "No parcel with this tracking number");
            return trace;
        });
    }

    static Map<String, Object> newOrder(ShopState st, Store.User me, Map<String, Object> shop, Map<String, Object> address, String buyerMsg) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", st.newId());
        o.put("orderSn", "S" + System.currentTimeMillis() + o.get("orderId"));
        o.put("buyerId", Integer.parseInt(me.userNo));
        o.put("buyerUserNo", me.userNo);
        o.put("buyerAccount", me.userNo);
        o.put("shopId", shop.get("id"));
        o.put("shopName", shop.get("shopName"));
        o.put("sellerAccount", shop.get("sellerUserNo"));
        o.put("orderTime", System.currentTimeMillis());
        o.put("orderStatus", 0);
        o.put("paymentStatus", 0);
        o.put("buyerMsg", buyerMsg);
        o.put("freight", "0.00");
        o.put("deliveryAddressId", address.get("id"));
        o.put("deliveryRegionId", address.get("regionId"));
        o.put("deliveryNamePath", address.get("regionName"));
        o.put("deliveryRegionName", address.get("regionName"));
        o.put("deliveryAddress", address.get("address"));
        o.put("deliveryConsignee", address.get("consignee"));
        o.put("deliveryMobile", address.get("mobile"));
        o.put("deliveryTel", address.get("mobile"));
        o.put("orderDetails", new ArrayList<Map<String, Object>>());
        return o;
    }

    /** Closes an unpaid order and puts its goods back in stock. */
    static void close(ShopState st, Map<String, Object> o) {
        for (Map<String, Object> d : cast(o.get("orderDetails"))) {
            Map<String, Object> g = st.goods.get(number(d.get("goodsId")));
            Map<String, Object> sku = g == null ? null : st.sku(g, number(d.get("skuId")));
            if (sku != null) sku.put("showStock", number(sku.get("showStock")) + number(d.get("quantity")));
        }
        o.put("orderStatus", 5);
    }

    static Map<String, Object> myOrder(ApiServer s, ApiServer.Call call, int orderId) throws ApiServer.Fail {
        Map<String, Object> o = ShopState.of(s).orders.get(orderId);
        if (o == null || !call.me().userNo.equals(o.get("buyerUserNo")) || number(o.get("buyerDeleteFlag")) == 1) {
            throw new ApiServer.Fail("040364", "No such order");
        }
        return o;
    }

    /** The order as the buyer sees it now: each line carries the order's status, and the time left to pay. */
    static Map<String, Object> view(ApiServer s, Map<String, Object> o) {
        for (Map<String, Object> d : cast(o.get("orderDetails"))) d.put("orderStatus", o.get("orderStatus"));
        if (number(o.get("orderStatus")) == 0) {
            o.put("paymentTimeCountdown", Math.max(0, ((Number) o.get("orderTime")).longValue() + 1800000L - System.currentTimeMillis()));
        }
        return o;
    }

    // ---------------------------------------------------------------- after-sale

    static void registerAfterSale(ApiServer s) {
        s.on("040380", call -> {
            call.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < REFUND_REASONS.length; i++) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("entryId", i + 1);
                r.put("entryName", REFUND_REASONS[i]);
                out.add(r);
            }
            return out;
        });
        s.on("040381", call -> apply(s, call, 1, "refund"));
        s.on("040382", call -> apply(s, call, 0, "return"));
        s.on("040383", call -> {
            String me = call.me().userNo;
            String sn = call.str("returnSn");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : ShopState.of(s).returns.values()) {
                if (me.equals(r.get("buyerUserNo")) && (sn == null || String.valueOf(r.get("returnSn")).contains(sn))) out.add(0, view(ShopState.of(s), r));
            }
            return page(out, call.integer("pageNo", 1), PAGE);
        });
        s.on("040384", call -> view(ShopState.of(s), myReturn(s, call, call.integer("exReturnId", 0))));
        s.on("040385", call -> {
            Map<String, Object> r = myReturn(s, call, call.integer("exReturnId", 0));
            int status = number(r.get("returnStatus"));
            if (status < 1 || status > 3) throw new ApiServer.Fail("040385", "This request can't be cancelled now");
            r.put("returnStatus", 6);
            r.put("returnEndTime", System.currentTimeMillis());
            line(ShopState.of(s), r).put("isAftersale", false);
            return null;
        });
        s.on("040386", call -> {
            call.me();
            return ShopState.of(s).expresses;
        });
        s.on("040387", call -> {
            Map<String, Object> r = myReturn(s, call, call.integer("exReturnId", 0));
            if (number(r.get("returnStatus")) != 2) throw new ApiServer.Fail("040387", "The seller has not agreed to the return yet");
            ShopState st = ShopState.of(s);
            Map<String, Object> express = null;
            for (Map<String, Object> e : st.expresses) if (number(e.get("id")) == call.integer("expressId", -1)) express = e;
            if (express == null) throw new ApiServer.Fail("040387", "Choose the express company");
            String number = call.need("trackingNumber").trim();
            r.put("expressId", express.get("id"));
            r.put("expressName", express.get("name"));
            r.put("trackingNumber", number);
            for (String k : new String[]{"shipmentDesc", "shipmentImage1", "shipmentImage2", "shipmentImage3"}) r.put(k, call.str(k));
            r.put("returnStatus", 3);
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("acceptTime", System.currentTimeMillis());
            step.put("acceptStation", "Picked up by " + express.get("name"));
            st.traces.computeIfAbsent(number, k -> new ArrayList<>()).add(step);
            return null;
        });
    }

    /** A refund (type 1, fields refund*) or a return of goods and money (type 0, fields return*) of one order line. */
    static Object apply(ApiServer s, ApiServer.Call call, int type, String prefix) throws ApiServer.Fail {
        ShopState st = ShopState.of(s);
        Map<String, Object> o = myOrder(s, call, call.integer("orderId", 0));
        Map<String, Object> d = null;
        for (Map<String, Object> x : cast(o.get("orderDetails"))) if (number(x.get("id")) == call.integer("orderDetailId", 0)) d = x;
        if (d == null) throw new ApiServer.Fail("040381", "No such order line");
        int status = number(o.get("orderStatus"));
        if (status < 1 || status > 4) throw new ApiServer.Fail("040381", "This order can't be refunded");
        if (type == 0 && status == 1) throw new ApiServer.Fail("040382", "Nothing was shipped to return");
        if (Boolean.TRUE.equals(d.get("isAftersale"))) throw new ApiServer.Fail("040381", "This goods has an after-sale request already");
        int reason = call.integer(prefix + "Reason", 0);
        if (reason < 1 || reason > REFUND_REASONS.length) throw new ApiServer.Fail("040381", "Choose a reason");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("returnId", st.newId());
        r.put("returnSn", "R" + System.currentTimeMillis() + r.get("returnId"));
        r.put("returnType", type);
        r.put("returnStatus", 1);
        r.put("buyerUserNo", call.me().userNo);
        r.put("buyerId", o.get("buyerId"));
        r.put("orderId", o.get("orderId"));
        r.put("orderDetailId", d.get("id"));
        r.put("shopId", o.get("shopId"));
        r.put("shopName", o.get("shopName"));
        for (String k : new String[]{"goodsId", "goodsName", "specDesc", "listImage", "quantity", "finalPrice", "subtotalAmount"}) r.put(k, d.get(k));
        r.put("goodsPrice", d.get("finalPrice"));
        r.put("returnReason", reason);
        r.put("returnReasonName", REFUND_REASONS[reason - 1]);
        r.put("returnQuantity", call.integer(prefix + "Quantity", number(d.get("quantity"))));
        r.put("returnAmount", call.str(prefix + "Amount") == null ? d.get("subtotalAmount") : call.str(prefix + "Amount"));
        r.put("returnDesc", call.str(prefix + "Desc"));
        for (int i = 1; i <= 3; i++) r.put("returnImage" + i, call.str(prefix + "Image" + i));
        r.put("returnBeginTime", System.currentTimeMillis());
        r.put("returnEndTime", System.currentTimeMillis() + 7L * 86400000L);
        st.returns.put((Integer) r.get("returnId"), r);
        d.put("isAftersale", true);
        return null;
    }

    /** The request as the buyer sees it: with the address to send the goods back to, once the seller gave one. */
    static Map<String, Object> view(ShopState st, Map<String, Object> r) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        Map<String, Object> a = r.get("returnAddressId") == null ? null : st.addresses.get(number(r.get("returnAddressId")));
        if (a != null) {
            for (String k : new String[]{"regionName", "address", "consignee", "mobile"}) out.put(k, a.get(k));
        }
        return out;
    }

    static Map<String, Object> myReturn(ApiServer s, ApiServer.Call call, int returnId) throws ApiServer.Fail {
        Map<String, Object> r = ShopState.of(s).returns.get(returnId);
        if (r == null || !call.me().userNo.equals(r.get("buyerUserNo"))) throw new ApiServer.Fail("040384", "No such after-sale request");
        return r;
    }

    /** The order line an after-sale request is about. */
    static Map<String, Object> line(ShopState st, Map<String, Object> r) {
        Map<String, Object> o = st.orders.get(number(r.get("orderId")));
        for (Map<String, Object> d : cast(o.get("orderDetails"))) if (number(d.get("id")) == number(r.get("orderDetailId"))) return d;
        return new LinkedHashMap<>();
    }

    // ---------------------------------------------------------------- affiliate small shops

    static void registerCommodities(ApiServer s) {
        s.on("040101", call -> {
            call.me();
            ShopState st = ShopState.of(s);
            Map<String, Object> shop = st.smallShops.get(call.need("shopNo"));
            if (shop == null) throw new ApiServer.Fail("040101", "No such shop");
            Map<String, Object> out = new LinkedHashMap<>(shop);
            int items = 0;
            for (Map<String, Object> c : st.commodities.values()) if (shop.get("shopNo").equals(c.get("shopNo"))) items++;
            out.put("totalItems", items);
            Store.User owner = s.store.byNo.get(String.valueOf(shop.get("userNo")));
            if (owner != null) out.putIfAbsent("headpicImg", owner.profile.get("headpicImg"));
            return out;
        });
        s.on("040102", call -> {
            call.me();
            ShopState st = ShopState.of(s);
            String shopNo = call.str("shopNo"), category = call.str("categoryNo"), text = call.str("searchText");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st.commodities.values()) {
                if (shopNo != null && !shopNo.equals(c.get("shopNo"))) continue;
                Object groups = c.get("categoryNos");
                if (category != null && !category.equals(c.get("categoryNo")) && !(groups instanceof List && ((List<?>) groups).contains(category))) continue;
                if (text != null && !String.valueOf(c.get("itemName")).toLowerCase().contains(text.toLowerCase())) continue;
                out.add(c);
            }
            String sort = call.str("sort");
            if ("1".equals(sort)) out.sort(Comparator.comparingInt(c -> -number(c.get("visitCount"))));
            else if ("2".equals(sort)) java.util.Collections.reverse(out);
            else if ("3".equals(sort)) out.sort(Comparator.comparingInt(c -> number(c.get("itemPrice"))));
            else if ("4".equals(sort)) out.sort(Comparator.comparingInt(c -> -number(c.get("itemPrice"))));
            return page(out, call.integer("pageNo", 1), Math.max(1, call.integer("pageSize", PAGE)));
        });
        s.on("040107", call -> {
            call.me();
            Map<String, Object> c = ShopState.of(s).commodities.get(call.need("itemNo"));
            if (c == null) throw new ApiServer.Fail("040107", "This commodity is gone");
            c.put("visitCount", String.valueOf(number(c.get("visitCount")) + 1));
            return c;
        });
        s.on("040108", call -> {
            // The item goes as a share message (content type 11) to the friend or the group's members.
            Store.User me = call.me();
            ShopState st = ShopState.of(s);
            String itemNo = call.str("itemNo");
            Map<String, Object> shared = itemNo != null ? st.commodities.get(itemNo) : st.smallShops.get(call.need("shopNo"));
            if (shared == null) throw new ApiServer.Fail("040108", "Nothing to share");
            String objectNo = call.need("objectNo");
            boolean group = call.integer("objectType", 1) == 2;
            List<String> to = new ArrayList<>();
            if (group) {
                JsonObject p = new JsonObject();
                p.addProperty("groupNo", objectNo);
                ApiServer.Handler members = s.handlers.get("010515");
                Object list = members == null ? null : members.handle(new ApiServer.Call("010515", p, me));
                if (list instanceof List) for (Object m : (List<?>) list) to.add(String.valueOf(((Map<?, ?>) m).get("userNo")));
            } else if (s.store.byNo.containsKey(objectNo)) {
                to.add(objectNo);
            }
            if (to.isEmpty()) throw new ApiServer.Fail("040108", "No such chat");
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("title", itemNo != null ? shared.get("itemName") : shared.get("shopName"));
            card.put("content", shared.get(itemNo != null ? "productTitle" : "shopDesc"));
            List<?> pics = (List<?>) shared.get("picImgList");
            card.put("abbrImg", pics != null && !pics.isEmpty() ? pics.get(0) : shared.get("headpicImg"));
            card.put("relationNo", itemNo != null ? itemNo : shared.get("shopNo"));
            stub.im.ImServer.pushShare(me.userNo, objectNo, group, to, 11, s.gson.toJson(card));
            shared.put("shareCount", number(shared.get("shareCount")) + 1);
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers

    static int number(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cast(Object list) {
        return (List<Map<String, Object>>) list;
    }

    static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
