package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server codes of the shop's seller side: opening a shop, the affiliate small shop
 * with its real-name check, platform account binding, affiliate commodities and their groups, goods
 * with their SKUs, shelf and shop window, the seller's orders and shipping, after-sale requests,
 * return addresses and reviews. Shop, goods, orders, after-sale, addresses and reviews live in
 * ShopState, which the buyer's codes (ShopBuyerCodes) share; the seller's own reference data (shop
 * categories, units, goods types, the affiliate platforms' catalogue) and the affiliate
 * applications live here.
 */
public final class ShopSellerCodes {
    private static final Map<ApiServer, ShopSellerCodes> ALL = new WeakHashMap<>();
    static final int PAGE = 10;
    static final int UN_APPLY = 0, APPLY_FAIL = 2, APPLY = 3;
    static final String[] REFUSALS = {"The goods were used", "No proof of a fault", "Past the return period"};

    /** Affiliate applications by userNo: status, userPhone, userIdCard, userRealName, tbPid, jdPid, userNick. */
    final Map<String, Map<String, Object>> applications = new LinkedHashMap<>();
    /** Shop categories (ShopTypeEntity keys id, name, namePath, haveChild) plus parentId. */
    final List<Map<String, Object>> categories = new ArrayList<>();
    /** Units of measure (IdNameEntity keys). */
    final List<Map<String, Object>> units = new ArrayList<>();
    /** What the affiliate platforms sell, by platform item id: title, price (in yuan), image, platform. */
    final Map<String, Map<String, Object>> catalogue = new LinkedHashMap<>();
    int nextNo = 1;

    static synchronized ShopSellerCodes of(ApiServer s) {
        return ALL.computeIfAbsent(s, k -> new ShopSellerCodes());
    }

    private ShopSellerCodes() {
        int clothing = category("Clothing", 0, true);
        category("Dresses", clothing, false);
        category("Shirts", clothing, false);
        int digital = category("Digital", 0, true);
        int phones = category("Phones", digital, true);
        category("Smartphones", phones, false);
        category("Food", 0, false);
        for (String u : new String[]{"piece", "box", "kg"}) units.add(idName(units.size() + 1, u));
        item("600001", "taobao", "Linen summer dress", 89, 1240, "https://img.example/600001.jpg");
        item("600002", "taobao", "Wireless earbuds", 159, 3518, "https://img.example/600002.jpg");
        item("700001", "jingdong", "Stainless kettle", 69, 872, "https://img.example/700001.jpg");
    }

    private int category(String name, int parentId, boolean haveChild) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", categories.size() + 1);
        c.put("name", name);
        String parentPath = null;
        for (Map<String, Object> p : categories) if (((Integer) p.get("id")) == parentId) parentPath = (String) p.get("namePath");
        c.put("namePath", parentPath == null ? name : parentPath + "\\" + name);
        c.put("haveChild", haveChild);
        c.put("parentId", parentId);
        categories.add(c);
        return (Integer) c.get("id");
    }

    private void item(String id, String platform, String title, int price, int sales, String image) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", id);
        m.put("shoppingPlatform", platform);
        m.put("itemName", title);
        m.put("productTitle", title);
        m.put("itemPrice", price);
        m.put("reservePrice", price);
        m.put("saleAmount", sales);
        m.put("itemImg", image);
        List<String> pics = new ArrayList<>();
        pics.add(image);
        m.put("picImgList", pics);
        catalogue.put(id, m);
    }

    static Map<String, Object> idName(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    synchronized String newNo(String prefix) {
        return prefix + String.format("%06d", nextNo++);
    }

    public static void register(ApiServer s) {
        registerAffiliate(s);
        registerGroups(s);
        registerShop(s);
        registerGoods(s);
        registerOrders(s);
    }

    // ---------------------------------------------------------------- affiliate small shop

    static Map<String, Object> application(ApiServer s, Store.User u) {
        return of(s).applications.computeIfAbsent(u.userNo, k -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("status", UN_APPLY);
            return a;
        });
    }

    /** The affiliate small shop of the user, or null. */
    static Map<String, Object> smallShopOf(ApiServer s, String userNo) {
        for (Map<String, Object> shop : ShopState.of(s).smallShops.values()) if (userNo.equals(shop.get("userNo"))) return shop;
        return null;
    }

    static Map<String, Object> mySmallShop(ApiServer s, ApiServer.Call call) throws ApiServer.Fail {
        Map<String, Object> shop = smallShopOf(s, call.me().userNo);
        if (shop == null) throw new ApiServer.Fail("040301", "Apply for a small shop first");
        String shopNo = call.str("shopNo");
        if (shopNo != null && !shopNo.equals(shop.get("shopNo"))) throw new ApiServer.Fail("040301", "Not your shop");
        return shop;
    }

    static void registerAffiliate(ApiServer s) {
        s.on("040301", call -> {
            Store.User u = call.me();
            Map<String, Object> a = application(s, u);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("checkShopStatus", a.get("status"));
            for (String k : new String[]{"userPhone", "userIdCard", "userRealName", "tbPid", "jdPid"}) out.put(k, a.get(k));
            Map<String, Object> shop = smallShopOf(s, u.userNo);
            if (shop != null) {
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("shopNo", shop.get("shopNo"));
                vo.put("shopName", shop.get("shopName"));
                vo.put("shopStatus", "1");
                out.put("shopUserVO", vo);
            }
            return out;
        });
        s.on("040305", call -> {
            Map<String, Object> a = application(s, call.me());
            if (((Integer) a.get("status")) == APPLY) throw new ApiServer.Fail("040305", "Your small shop is already open");
            a.put("applied", true);
            return null;
        });
        s.on("040302", call -> {
            Store.User u = call.me();
            Map<String, Object> a = application(s, u);
            if (!Boolean.TRUE.equals(a.get("applied"))) throw new ApiServer.Fail("040302", "Apply for a small shop first");
            String phone = call.need("userPhone");
            String idCard = call.need("userIdCard");
            String name = call.need("userRealName").trim();
            a.put("userPhone", phone);
            a.put("userIdCard", idCard);
            a.put("userRealName", name);
            if (!idCard.matches("\\d{17}[\\dXx]|\\d{15}") || name.isEmpty()) {
                a.put("status", APPLY_FAIL);
                return APPLY_FAIL;
            }
            a.put("status", APPLY);
            if (smallShopOf(s, u.userNo) == null) {
                Map<String, Object> shop = new LinkedHashMap<>();
                shop.put("userNo", u.userNo);
                shop.put("shopNo", of(s).newNo("SS"));
                shop.put("shopName", name + "'s shop");
                shop.put("headpicImg", u.profile.get("headpicImg"));
                ShopState.of(s).smallShops.put((String) shop.get("shopNo"), shop);
            }
            return APPLY;
        });
        s.on("040306", call -> {
            Map<String, Object> a = application(s, call.me());
            String platform = call.need("userPlatform");
            if (!"taobao".equals(platform) && !"jingdong".equals(platform)) throw new ApiServer.Fail("040306", "Unknown platform " + platform);
            String pid = call.str("pid");
            String nick = call.str("userNick");
            if (pid == null && nick == null) throw new ApiServer.Fail("999999", "missing pid");
            if (pid != null) a.put("taobao".equals(platform) ? "tbPid" : "jdPid", pid);
            if (nick != null) {
                a.put("userNick", nick);
                a.put("expire", call.str("expire"));
            }
            return null;
        });
        s.on("040304", call -> {
            Map<String, Object> a = application(s, call.me());
            String content = call.need("itemContent");
            String platform = content.contains("jd.com") ? "jingdong" : "taobao";
            Matcher m = Pattern.compile("(?:[?&]id=|/)(\\d{6,})").matcher(content);
            Map<String, Object> known = m.find() ? of(s).catalogue.get(m.group(1)) : null;
            if (known != null) platform = (String) known.get("shoppingPlatform");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("shoppingPlatform", platform);
            if (a.get("taobao".equals(platform) ? "tbPid" : "jdPid") == null) {
                out.put("linkType", 1);
                return out;
            }
            if (known == null) return null;
            out.putAll(known);
            out.put("linkType", 0);
            out.put("itemUrl", content.trim());
            out.put("earnAmount", ((Integer) known.get("itemPrice")) / 10);
            return out;
        });
        s.on("040104", call -> {
            Map<String, Object> shop = mySmallShop(s, call);
            String productId = call.need("productId");
            Map<String, Map<String, Object>> commodities = ShopState.of(s).commodities;
            Map<String, Object> c = null;
            for (Map<String, Object> e : commodities.values()) {
                if (shop.get("shopNo").equals(e.get("shopNo")) && productId.equals(e.get("productId"))) c = e;
            }
            if (c == null) {
                c = new LinkedHashMap<>();
                c.put("itemNo", of(s).newNo("IT"));
                c.put("shopNo", shop.get("shopNo"));
                c.put("visitCount", "0");
            }
            for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
                String k = e.getKey();
                if (k.equals("categoryNoList") || k.equals("shopNo") || !isCommodityKey(k)) continue;
                c.put(k, plain(e.getValue()));
            }
            if (call.params.has("categoryNoList")) setGroups(s, c, categoryNos(call.params.get("categoryNoList")));
            // listed once it is whole
            commodities.put((String) c.get("itemNo"), c);
            return c.get("itemNo");
        });
        s.on("040105", call -> {
            Map<String, Object> shop = mySmallShop(s, call);
            for (String itemNo : strings(call.params.get("itemNoList"))) {
                Map<String, Object> c = ShopState.of(s).commodities.get(itemNo);
                if (c != null && shop.get("shopNo").equals(c.get("shopNo"))) ShopState.of(s).commodities.remove(itemNo);
            }
            return null;
        });
        s.on("040106", call -> {
            Map<String, Object> shop = mySmallShop(s, call);
            Map<String, Object> c = ShopState.of(s).commodities.get(call.need("itemNo"));
            if (c == null || !shop.get("shopNo").equals(c.get("shopNo"))) throw new ApiServer.Fail("040106", "No such commodity");
            moveToFront(ShopState.of(s).commodities, (String) c.get("itemNo"));
            return null;
        });
    }

    static boolean isCommodityKey(String k) {
        return k.matches("productId|itemName|productTitle|itemVideoTitle|itemImg|picImgList|shoppingPlatform|itemUrl|itemPrice"
                + "|reservePrice|earnAmount|itemCoupon|couponStartTime|couponEndTime|couponClickUrl|maxCommissionRate|saleAmount");
    }

    static <V> void moveToFront(Map<String, V> map, String key) {
        synchronized (map) {
            Map<String, V> rest = new LinkedHashMap<>(map);
            V first = rest.remove(key);
            map.clear();
            map.put(key, first);
            map.putAll(rest);
        }
    }

    // ---------------------------------------------------------------- commodity groups

    static Map<String, Object> myGroup(ApiServer s, ApiServer.Call call) throws ApiServer.Fail {
        Map<String, Object> g = ShopState.of(s).groups.get(call.need("categoryNo"));
        Map<String, Object> shop = smallShopOf(s, call.me().userNo);
        if (g == null || shop == null || !shop.get("shopNo").equals(g.get("shopNo"))) throw new ApiServer.Fail("040202", "No such group");
        return g;
    }

    /** The groups of a small shop in their order, each with the count of its commodities. */
    static List<Map<String, Object>> groupsOf(ApiServer s, String shopNo) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : ShopState.of(s).groups.values()) {
            if (!shopNo.equals(g.get("shopNo"))) continue;
            int count = 0;
            for (Map<String, Object> c : ShopState.of(s).commodities.values()) if (groupNos(c).contains(g.get("categoryNo"))) count++;
            g.put("count", count);
            out.add(g);
        }
        out.sort((a, b) -> Integer.compare((Integer) a.get("sort"), (Integer) b.get("sort")));
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<String> groupNos(Map<String, Object> commodity) {
        Object nos = commodity.get("categoryNos");
        return nos instanceof List ? (List<String>) nos : new ArrayList<>();
    }

    /** A commodity's groups; categoryNo holds the first, as the commodity entity has one. */
    static void setGroups(ApiServer s, Map<String, Object> commodity, List<String> categoryNos) {
        List<String> nos = new ArrayList<>();
        for (String no : categoryNos) {
            Map<String, Object> g = ShopState.of(s).groups.get(no);
            if (g != null && g.get("shopNo").equals(commodity.get("shopNo")) && !nos.contains(no)) nos.add(no);
        }
        commodity.put("categoryNos", nos);
        commodity.put("categoryNo", nos.isEmpty() ? null : nos.get(0));
        commodity.put("categoryName", nos.isEmpty() ? null : ShopState.of(s).groups.get(nos.get(0)).get("categoryName"));
    }

    static void renumber(List<Map<String, Object>> groups) {
        for (int i = 0; i < groups.size(); i++) groups.get(i).put("sort", i);
    }

    static void registerGroups(ApiServer s) {
        // a visitor of another user's small shop sees that shop's groups
        s.on("040202", call -> call.me() != null && ShopState.of(s).smallShops.containsKey(call.str("shopNo"))
                ? groupsOf(s, call.str("shopNo")) : groupsOf(s, (String) mySmallShop(s, call).get("shopNo")));
        s.on("040204", call -> {
            String shopNo = (String) mySmallShop(s, call).get("shopNo");
            String name = call.need("categoryName").trim();
            if (name.isEmpty() || name.length() > 10) throw new ApiServer.Fail("040204", "A group name has 1 to 10 characters");
            List<Map<String, Object>> groups = groupsOf(s, shopNo);
            for (Map<String, Object> g : groups) if (name.equals(g.get("categoryName"))) throw new ApiServer.Fail("040204", "That group exists already");
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("shopNo", shopNo);
            g.put("categoryNo", of(s).newNo("CG"));
            g.put("categoryName", name);
            g.put("count", 0);
            groups.add(0, g);
            renumber(groups);
            ShopState.of(s).groups.put((String) g.get("categoryNo"), g);
            return g;
        });
        s.on("040206", call -> {
            Map<String, Object> g = myGroup(s, call);
            String name = call.need("categoryName").trim();
            if (name.isEmpty() || name.length() > 10) throw new ApiServer.Fail("040206", "A group name has 1 to 10 characters");
            g.put("categoryName", name);
            for (Map<String, Object> c : ShopState.of(s).commodities.values()) {
                if (g.get("categoryNo").equals(c.get("categoryNo"))) c.put("categoryName", name);
            }
            return null;
        });
        s.on("040205", call -> {
            Map<String, Object> g = myGroup(s, call);
            ShopState.of(s).groups.remove(g.get("categoryNo"));
            for (Map<String, Object> c : ShopState.of(s).commodities.values()) {
                List<String> nos = new ArrayList<>(groupNos(c));
                if (nos.remove(g.get("categoryNo"))) setGroups(s, c, nos);
            }
            renumber(groupsOf(s, (String) g.get("shopNo")));
            return null;
        });
        s.on("040203", call -> {
            Map<String, Object> g = myGroup(s, call);
            List<Map<String, Object>> groups = groupsOf(s, (String) g.get("shopNo"));
            int at = groups.indexOf(g);
            if (at > 0) {
                groups.remove(at);
                groups.add(call.integer("type", 2) == 1 ? 0 : at - 1, g);
                renumber(groups);
            }
            return null;
        });
        s.on("040103", call -> {
            String shopNo = (String) mySmallShop(s, call).get("shopNo");
            List<String> nos = categoryNos(call.params.get("categoryNoList"));
            if (nos.isEmpty()) throw new ApiServer.Fail("040103", "Choose one group or more");
            for (String itemNo : strings(call.params.get("itemNoList"))) {
                Map<String, Object> c = ShopState.of(s).commodities.get(itemNo);
                if (c != null && shopNo.equals(c.get("shopNo"))) setGroups(s, c, nos);
            }
            return null;
        });
        s.on("040208", call -> {
            Map<String, Object> g = myGroup(s, call);
            for (String itemNo : strings(call.params.get("itemNos"))) {
                Map<String, Object> c = ShopState.of(s).commodities.get(itemNo);
                if (c == null) continue;
                List<String> nos = new ArrayList<>(groupNos(c));
                if (nos.remove(g.get("categoryNo"))) setGroups(s, c, nos);
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- the seller's shop

    static Map<String, Object> myShop(ApiServer s, ApiServer.Call call) throws ApiServer.Fail {
        Map<String, Object> shop = ShopState.of(s).shopOf(call.me().userNo);
        if (shop == null) throw new ApiServer.Fail("070102", "Open a shop first");
        String shopId = call.str("shopId");
        if (shopId != null && ((Number) shop.get("id")).intValue() != (int) Double.parseDouble(shopId)) {
            throw new ApiServer.Fail("040409", "Not your shop");
        }
        return shop;
    }

    static void registerShop(ApiServer s) {
        s.on("040402", call -> {
            int parentId = call.integer("parentId", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : of(s).categories) if (((Integer) c.get("parentId")) == parentId) out.add(c);
            return out;
        });
        s.on("040403", call -> {
            Store.User u = call.me();
            ShopState st = ShopState.of(s);
            if (st.shopOf(u.userNo) != null) throw new ApiServer.Fail("040403", "You have a shop already");
            call.need("idCardBackImgPath");
            call.need("idCardFrontImgPath");
            int scope = call.integer("mainBusinessScope", -1);
            Map<String, Object> category = null;
            for (Map<String, Object> c : of(s).categories) if (((Integer) c.get("id")) == scope) category = c;
            if (category == null) throw new ApiServer.Fail("040403", "Choose the shop's category");
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("id", st.newId());
            shop.put("shopName", call.need("shopName"));
            shop.put("sellerId", Integer.parseInt(u.userNo.substring(u.userNo.length() - 6)));
            shop.put("sellerUserNo", u.userNo);
            shop.put("shopStatus", 1);
            shop.put("shopType", scope);
            shop.put("shopTypeName", category.get("namePath"));
            for (String k : new String[]{"principalName", "principalMobile", "companyRegionId", "companyAddress", "companyName",
                    "businessLicenceNo", "idCardBackImgPath", "idCardFrontImgPath"}) {
                shop.put(k, call.str(k));
            }
            st.shops.put((Integer) shop.get("id"), shop);
            return null;
        });
        s.on("040409", call -> {
            Map<String, Object> shop = myShop(s, call);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("shopId", shop.get("id"));
            for (String k : new String[]{"sellerId", "shopName", "shopStatus", "shopType"}) out.put(k, shop.get(k));
            return out;
        });
        // return addresses: AddressEntity records owned by "shop:" + shopId
        s.on("040420", call -> {
            String owner = "shop:" + myShop(s, call).get("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : ShopState.of(s).addresses.values()) if (owner.equals(a.get("owner"))) out.add(a);
            return out;
        });
        s.on("040405", call -> {
            String owner = "shop:" + myShop(s, call).get("id");
            ShopState st = ShopState.of(s);
            Map<String, Object> a;
            if (call.integer("id", 0) > 0) {
                a = st.addresses.get(call.integer("id", 0));
                if (a == null || !owner.equals(a.get("owner"))) throw new ApiServer.Fail("040405", "No such address");
            } else {
                a = new LinkedHashMap<>();
                a.put("id", st.newId());
                a.put("owner", owner);
            }
            int regionId = call.integer("regionId", -1);
            String path = st.regionPath(regionId);
            if (path == null) throw new ApiServer.Fail("040405", "Choose the region");
            a.put("consignee", call.need("consignee"));
            a.put("mobile", call.need("mobile"));
            a.put("regionId", regionId);
            a.put("regionName", path);
            a.put("address", call.need("address"));
            boolean first = true;
            for (Map<String, Object> o : st.addresses.values()) if (owner.equals(o.get("owner")) && o != a) first = false;
            st.addresses.put((Integer) a.get("id"), a);
            if (Boolean.parseBoolean(call.str("isDefault")) || first) setDefault(st, owner, (Integer) a.get("id"));
            else a.put("isDefault", false);
            return null;
        });
        s.on("040421", call -> {
            String owner = "shop:" + myShop(s, call).get("id");
            shopAddress(s, owner, call.integer("addressId", 0));
            setDefault(ShopState.of(s), owner, call.integer("addressId", 0));
            return null;
        });
        s.on("040422", call -> {
            String owner = "shop:" + myShop(s, call).get("id");
            Map<String, Object> a = shopAddress(s, owner, call.integer("addressId", 0));
            if (Boolean.TRUE.equals(a.get("isDefault"))) throw new ApiServer.Fail("040422", "The default address can't be deleted");
            ShopState.of(s).addresses.remove(a.get("id"));
            return null;
        });
        s.on("040423", call -> {
            Map<String, Object> shop = myShop(s, call);
            Map<String, Object> a = shopAddress(s, "shop:" + shop.get("id"), call.integer("returnAddressId", 0));
            Map<String, Object> r = myReturn(s, shop, call.integer("returnId", 0));
            if (((Number) r.get("returnStatus")).intValue() != 1) throw new ApiServer.Fail("040423", "This request was handled already");
            r.put("returnAddressId", a.get("id"));
            r.put("returnStatus", 2);
            return null;
        });
    }

    static Map<String, Object> shopAddress(ApiServer s, String owner, int id) throws ApiServer.Fail {
        Map<String, Object> a = ShopState.of(s).addresses.get(id);
        if (a == null || !owner.equals(a.get("owner"))) throw new ApiServer.Fail("040420", "No such address");
        return a;
    }

    static void setDefault(ShopState st, String owner, int id) {
        for (Map<String, Object> a : st.addresses.values()) if (owner.equals(a.get("owner"))) a.put("isDefault", ((Integer) a.get("id")) == id);
    }

    // ---------------------------------------------------------------- goods

    static Map<String, Object> myGoods(ApiServer s, Map<String, Object> shop, int goodsId) throws ApiServer.Fail {
        Map<String, Object> g = ShopState.of(s).goods.get(goodsId);
        if (g == null || !shop.get("id").equals(g.get("shopId"))) throw new ApiServer.Fail("040410", "No such goods " + goodsId);
        return g;
    }

    static Map<String, Object> prop(int id, String name, int type, boolean color, boolean must, String... values) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("propId", id);
        p.put("propName", name);
        p.put("propType", type);
        p.put("isColorProp", color);
        p.put("isMustProp", must);
        JsonArray list = new JsonArray();
        for (int i = 0; i < values.length; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("valueId", id * 100 + i + 1);
            v.addProperty("valueName", values[i]);
            list.add(v);
        }
        p.put("goodsTypePropValueJson", list.toString());
        return p;
    }

    static void registerGoods(ApiServer s) {
        s.on("040412", call -> {
            int size = Math.max(1, call.integer("pageSize", PAGE));
            return page(of(s).units, call.integer("pageNo", 1), size);
        });
        s.on("040413", call -> {
            myShop(s, call);
            int catId = call.integer("goodsCatId", -1);
            Map<String, Object> category = null;
            for (Map<String, Object> c : of(s).categories) if (((Integer) c.get("id")) == catId) category = c;
            if (category == null || Boolean.TRUE.equals(category.get("haveChild"))) throw new ApiServer.Fail("040413", "Choose a category of the last level");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("goodsCatNamePath", category.get("namePath"));
            out.put("goodsTypeId", catId);
            List<Map<String, Object>> attrs = new ArrayList<>();
            attrs.add(prop(1, "Material", 0, false, false));
            attrs.add(prop(2, "Season", 1, false, false, "Spring", "Summer", "Winter"));
            out.put("goodsTypePropList", attrs);
            List<Map<String, Object>> specs = new ArrayList<>();
            specs.add(prop(3, "颜色", 1, true, true, "Red", "Blue", "Black")); // the name the goods screens take for the colour property
            specs.add(prop(4, "Size", 1, false, true, "S", "M", "L"));
            out.put("skuList", specs);
            List<Map<String, Object>> invoices = new ArrayList<>();
            invoices.add(idName(0, "No invoice"));
            invoices.add(idName(1, "VAT invoice"));
            out.put("invoiceTypeList", invoices);
            List<Map<String, Object>> stockModes = new ArrayList<>();
            stockModes.add(idName(1, "On order"));
            stockModes.add(idName(2, "On payment"));
            out.put("subStockModeList", stockModes);
            return out;
        });
        s.on("040415", call -> {
            Map<String, Object> shop = myShop(s, call);
            ShopState st = ShopState.of(s);
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", st.newId());
            g.put("shopId", shop.get("id"));
            g.put("goodsName", call.need("goodsName"));
            g.put("goodsCatId", call.integer("goodsCatId", 0));
            g.put("namePath", call.str("namePath"));
            g.put("unit", call.integer("unit", 0));
            g.put("unitName", call.str("unitName"));
            g.put("marketPrice", call.need("marketPrice"));
            g.put("goodsDesc", call.str("goodsDesc"));
            g.put("mainImage", call.need("mainImage"));
            g.put("listImage", call.str("listImage"));
            List<String> images = call.params.get("subImageList") instanceof JsonArray
                    ? strings(call.params.get("subImageList")) : new ArrayList<>();
            if (images.isEmpty()) images.add((String) g.get("mainImage"));
            g.put("images", images);
            g.put("invoiceType", call.integer("invoiceType", 0));
            g.put("minOrderQuantity", call.integer("minOrderQuantity", 1));
            g.put("inputPropValue", call.str("inputPropValueList"));
            g.put("enumPropValue", call.str("enumPropValueList"));
            g.put("subStockMode", call.integer("subStockMode", 0));
            List<Map<String, Object>> skus = new ArrayList<>();
            JsonElement skuList = call.params.get("skuList");
            double min = Double.MAX_VALUE;
            int stock = 0;
            if (skuList instanceof JsonArray && ((JsonArray) skuList).size() > 0) {
                for (JsonElement e : (JsonArray) skuList) {
                    JsonObject o = e.getAsJsonObject();
                    Map<String, Object> sku = new LinkedHashMap<>();
                    sku.put("id", st.newId());
                    sku.put("goodsId", g.get("id"));
                    double price = Double.parseDouble(o.get("price").getAsString());
                    int count = (int) Double.parseDouble(o.get("stock").getAsString());
                    sku.put("price", price);
                    sku.put("showStock", count);
                    List<Map<String, Object>> values = new ArrayList<>();
                    StringBuilder desc = new StringBuilder();
                    for (JsonElement v : o.getAsJsonArray("specValueList")) {
                        JsonObject vo = v.getAsJsonObject();
                        Map<String, Object> value = new LinkedHashMap<>();
                        value.put("pid", vo.get("pid").getAsInt());
                        value.put("vid", vo.get("vid").getAsInt());
                        value.put("key", vo.has("pn") ? vo.get("pn").getAsString() : null);
                        value.put("value", vo.get("vn").getAsString());
                        values.add(value);
                        desc.append(desc.length() == 0 ? "" : " ").append(value.get("value"));
                    }
                    sku.put("specValuesObj", values);
                    sku.put("specDesc", desc.toString());
                    skus.add(sku);
                    min = Math.min(min, price);
                    stock += count;
                }
            } else {
                Map<String, Object> sku = new LinkedHashMap<>();
                sku.put("id", st.newId());
                sku.put("goodsId", g.get("id"));
                min = Double.parseDouble(call.need("price"));
                stock = (int) Double.parseDouble(call.need("stock"));
                sku.put("price", min);
                sku.put("showStock", stock);
                sku.put("specValuesObj", new ArrayList<>());
                sku.put("specDesc", "");
                skus.add(sku);
            }
            if (min > Double.parseDouble((String) g.get("marketPrice"))) throw new ApiServer.Fail("040415", "The price is above the market price");
            g.put("price", String.valueOf(min));
            g.put("stock", stock);
            g.put("skus", skus);
            JsonElement specs = call.params.get("specConfigList");
            g.put("specConfig", specs == null ? null : specs.toString());
            g.put("props", plain(specs));
            g.put("goodsStatus", 1);
            st.goods.put((Integer) g.get("id"), g);
            return null;
        });
        s.on("040410", call -> {
            Map<String, Object> shop = myShop(s, call);
            int status = call.integer("status", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : ShopState.of(s).goods.values()) {
                if (shop.get("id").equals(g.get("shopId")) && ((Number) g.get("goodsStatus")).intValue() == status) out.add(g);
            }
            return page(out, call.integer("pageNo", 1), PAGE);
        });
        s.on("040417", call -> shelve(s, call, 1));
        s.on("040418", call -> shelve(s, call, 3));
        s.on("040419", call -> {
            Store.User u = call.me();
            Map<String, Object> small = smallShopOf(s, u.userNo);
            if (small == null) throw new ApiServer.Fail("040419", "Apply for a small shop first");
            Map<String, Object> shop = myShop(s, call);
            List<String> ids = strings(call.params.get("itemNoList"));
            if (ids.isEmpty()) throw new ApiServer.Fail("040419", "Choose one goods or more");
            for (String id : ids) {
                Map<String, Object> g = myGoods(s, shop, (int) Double.parseDouble(id));
                boolean there = false;
                for (Map<String, Object> c : ShopState.of(s).commodities.values()) {
                    if (small.get("shopNo").equals(c.get("shopNo")) && id.equals(c.get("productId")) && "shop".equals(c.get("shoppingPlatform"))) there = true;
                }
                if (there) continue;
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("itemNo", of(s).newNo("IT"));
                c.put("shopNo", small.get("shopNo"));
                c.put("productId", id);
                c.put("shoppingPlatform", "shop");
                c.put("visitCount", "0");
                c.put("itemName", g.get("goodsName"));
                c.put("productTitle", g.get("goodsName"));
                c.put("itemImg", g.get("mainImage"));
                c.put("picImgList", g.get("images"));
                int yuan = (int) Math.round(Double.parseDouble((String) g.get("price")));
                c.put("itemPrice", yuan);
                c.put("reservePrice", yuan);
                ShopState.of(s).commodities.put((String) c.get("itemNo"), c);
            }
            return null;
        });
    }

    static Object shelve(ApiServer s, ApiServer.Call call, int status) throws ApiServer.Fail {
        Map<String, Object> shop = myShop(s, call);
        List<String> ids = strings(call.params.get("goodsIdList"));
        if (ids.isEmpty()) throw new ApiServer.Fail("040417", "Choose one goods or more");
        List<Map<String, Object>> goods = new ArrayList<>();
        for (String id : ids) goods.add(myGoods(s, shop, (int) Double.parseDouble(id)));
        for (Map<String, Object> g : goods) g.put("goodsStatus", status);
        return null;
    }

    // ---------------------------------------------------------------- orders, after-sale, reviews

    static Map<String, Object> myOrder(ApiServer s, Map<String, Object> shop, int orderId) throws ApiServer.Fail {
        Map<String, Object> o = ShopState.of(s).orders.get(orderId);
        if (o == null || ((Number) o.get("shopId")).intValue() != ((Number) shop.get("id")).intValue()) throw new ApiServer.Fail("040433", "No such order");
        return o;
    }

    static Map<String, Object> myReturn(ApiServer s, Map<String, Object> shop, int returnId) throws ApiServer.Fail {
        Map<String, Object> r = ShopState.of(s).returns.get(returnId);
        if (r == null || ((Number) r.get("shopId")).intValue() != ((Number) shop.get("id")).intValue()) throw new ApiServer.Fail("040437", "No such after-sale request");
        return r;
    }

    /** The seller's view of an after-sale request (AfterOrderEntity keys), built from the request, its order and line. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> afterOrder(ApiServer s, Map<String, Object> r) {
        ShopState st = ShopState.of(s);
        Map<String, Object> out = new LinkedHashMap<>(r);
        Map<String, Object> o = st.orders.get(((Number) r.get("orderId")).intValue());
        if (o != null) {
            for (String k : new String[]{"orderSn", "shopName", "buyerMsg", "buyerAccount", "deliveryAddress", "deliveryNamePath",
                    "deliveryConsignee", "deliveryMobile", "deliveryTel"}) {
                out.putIfAbsent(k, o.get(k));
            }
            Store.User buyer = s.store.byNo.get(String.valueOf(o.get("buyerUserNo")));
            if (buyer != null) out.put("buyerNickname", buyer.profile.get("nickName"));
            Object details = o.get("orderDetails");
            if (details instanceof List) {
                for (Map<String, Object> d : (List<Map<String, Object>>) details) {
                    if (r.get("orderDetailId") != null && ((Number) d.get("id")).intValue() == ((Number) r.get("orderDetailId")).intValue()) {
                        for (String k : new String[]{"goodsName", "listImage", "specDesc", "quantity", "subtotalAmount"}) out.putIfAbsent(k, d.get(k));
                        out.putIfAbsent("goodsPrice", d.get("finalPrice"));
                    }
                }
            }
        }
        StringBuilder images = new StringBuilder();
        for (String k : new String[]{"returnImage1", "returnImage2", "returnImage3"}) {
            if (r.get(k) != null) images.append(images.length() == 0 ? "" : ",").append(r.get(k));
        }
        if (images.length() > 0) out.put("returnAttachment", images.toString());
        Object addressId = r.get("returnAddressId");
        Map<String, Object> a = addressId == null ? null : st.addresses.get(((Number) addressId).intValue());
        if (a != null) {
            out.put("regionName", a.get("regionName"));
            out.put("address", a.get("address"));
            out.put("consignee", a.get("consignee"));
            out.put("mobile", a.get("mobile"));
        }
        return out;
    }

    static void registerOrders(ApiServer s) {
        s.on("040432", call -> {
            Map<String, Object> shop = myShop(s, call);
            // the seller's tabs: 1 waiting for payment, 2 waiting for shipping, 3 shipped, 4 received (to review or done)
            int tab = call.integer("orderStatus", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : ShopState.of(s).orders.values()) {
                if (((Number) o.get("shopId")).intValue() != ((Number) shop.get("id")).intValue()) continue;
                int status = ((Number) o.get("orderStatus")).intValue();
                if (tab < 1 || tab > 4 || status == tab - 1 || (tab == 4 && status == 4)) out.add(0, o);
            }
            return page(out, call.integer("pageNo", 1), PAGE);
        });
        s.on("040433", call -> myOrder(s, myShop(s, call), call.integer("orderId", 0)));
        s.on("040434", call -> {
            myShop(s, call);
            return ShopState.of(s).expresses;
        });
        s.on("040435", call -> {
            Map<String, Object> o = myOrder(s, myShop(s, call), call.integer("orderId", 0));
            if (((Number) o.get("orderStatus")).intValue() != 1) throw new ApiServer.Fail("040435", "Only a paid order waiting for shipping can be shipped");
            Map<String, Object> express = null;
            for (Map<String, Object> e : ShopState.of(s).expresses) if (((Integer) e.get("id")) == call.integer("expressId", -1)) express = e;
            if (express == null) throw new ApiServer.Fail("040435", "Choose the express company");
            String number = call.need("trackingNumber").trim();
            if (number.isEmpty()) throw new ApiServer.Fail("040435", "Enter the tracking number");
            o.put("expressId", express.get("id"));
            o.put("expressName", express.get("name"));
            o.put("trackingNumber", number);
            o.put("shippingTime", System.currentTimeMillis());
            o.put("shippingStatus", 1);
            o.put("orderStatus", 2);
            List<Map<String, Object>> trace = ShopState.of(s).traces.computeIfAbsent(number, k -> new ArrayList<>());
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("acceptTime", System.currentTimeMillis());
            step.put("acceptStation", "Picked up by " + express.get("name"));
            trace.add(step);
            return null;
        });
        s.on("040436", call -> {
            Map<String, Object> shop = myShop(s, call);
            int type = call.integer("returnType", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : ShopState.of(s).returns.values()) {
                if (((Number) r.get("shopId")).intValue() == ((Number) shop.get("id")).intValue()
                        && ((Number) r.get("returnType")).intValue() == type) {
                    out.add(afterOrder(s, r));
                }
            }
            return page(out, call.integer("pageNo", 1), PAGE);
        });
        s.on("040437", call -> afterOrder(s, myReturn(s, myShop(s, call), call.integer("returnId", 0))));
        s.on("040438", call -> {
            Map<String, Object> r = myReturn(s, myShop(s, call), call.integer("returnId", 0));
            int status = ((Number) r.get("returnStatus")).intValue();
            // agreed while the request waits for approval, or once the returned parcel is back
            if (status != 1 && status != 3) throw new ApiServer.Fail("040438", "The refund can't be agreed now");
            r.put("returnStatus", 4);
            r.put("returnEndTime", System.currentTimeMillis());
            return null;
        });
        s.on("040439", call -> {
            myShop(s, call);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < REFUSALS.length; i++) {
                Map<String, Object> reason = new LinkedHashMap<>();
                reason.put("entryId", i + 1);
                reason.put("entryName", REFUSALS[i]);
                out.add(reason);
            }
            return out;
        });
        s.on("040440", call -> {
            Map<String, Object> r = myReturn(s, myShop(s, call), call.integer("returnId", 0));
            int status = ((Number) r.get("returnStatus")).intValue();
            if (status != 1 && status != 3) throw new ApiServer.Fail("040440", "The request can't be refused now");
            int reason = call.integer("refuseReason", 0);
            if (reason < 1 || reason > REFUSALS.length) throw new ApiServer.Fail("040440", "Choose why you refuse");
            r.put("refuseReturnReasonName", REFUSALS[reason - 1]);
            r.put("refuseReturnDesc", call.str("refuseDesc"));
            StringBuilder proof = new StringBuilder();
            for (int i = 1; i <= 3; i++) {
                String image = call.str("refuseImage" + i);
                if (image != null) proof.append(proof.length() == 0 ? "" : ",").append(image);
            }
            r.put("refuseReturnAttachment", proof.length() == 0 ? null : proof.toString());
            r.put("returnStatus", 5);
            r.put("returnEndTime", System.currentTimeMillis());
            return null;
        });
        s.on("040455", call -> {
            Map<String, Object> shop = myShop(s, call);
            int rating = call.integer("rating", 0);
            String search = call.str("searchContent");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : ShopState.of(s).reviews.values()) {
                Map<String, Object> g = ShopState.of(s).goods.get(((Number) r.get("goodsId")).intValue());
                if (g == null || !shop.get("id").equals(g.get("shopId"))) continue;
                if (rating != 0 && ((Number) r.get("rating")).intValue() != rating) continue;
                String text = r.get("reviewContent") + " " + g.get("goodsName");
                if (search != null && !search.isEmpty() && !text.toLowerCase().contains(search.toLowerCase())) continue;
                Map<String, Object> view = new LinkedHashMap<>(r);
                view.putIfAbsent("goodsName", g.get("goodsName"));
                view.putIfAbsent("listImage", g.get("listImage"));
                view.put("replystate", r.get("replyContent") == null ? 0 : 2);
                out.add(view);
            }
            return page(out, call.integer("currPage", 1), PAGE);
        });
        s.on("040456", call -> {
            Map<String, Object> shop = myShop(s, call);
            Map<String, Object> r = ShopState.of(s).reviews.get(call.integer("id", 0));
            Map<String, Object> g = r == null ? null : ShopState.of(s).goods.get(((Number) r.get("goodsId")).intValue());
            if (g == null || !shop.get("id").equals(g.get("shopId"))) throw new ApiServer.Fail("040456", "No such review");
            if (r.get("replyContent") != null) throw new ApiServer.Fail("040456", "This review has a reply already");
            String reply = call.need("replyContent").trim();
            if (reply.isEmpty()) throw new ApiServer.Fail("040456", "Enter the reply");
            r.put("replyContent", reply);
            r.put("replyTime", System.currentTimeMillis());
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers

    static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** Group numbers sent as strings, or as group objects that carry categoryNo. */
    static List<String> categoryNos(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || !e.isJsonArray()) return out;
        for (JsonElement x : e.getAsJsonArray()) {
            if (x.isJsonObject()) {
                if (x.getAsJsonObject().has("categoryNo")) out.add(x.getAsJsonObject().get("categoryNo").getAsString());
            } else {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            if (e.getAsJsonPrimitive().isNumber()) {
                double d = e.getAsDouble();
                return d == Math.rint(d) && Math.abs(d) < Long.MAX_VALUE ? (Object) (long) d : (Object) d;
            }
            return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsString();
        }
        List<Object> list = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) list.add(plain(x));
            return list;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
        return m;
    }
}
