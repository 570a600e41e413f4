/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * The buyer's shop (role 1): api/customer/* goods lists, search, detail, banner, popular searches,
 * the home coupon (frame, discount), delivery areas (distribution, delivery), the cart and the
 * food-safety reports (Anxin). The category levels the buyer's screens read (api/supply/first,
 * second, third) are SupplyApi's.
 * Goods on sale = the seed's commodities plus one per supply that is approved (status 2 and on) and
 * not yet on sale (listed()): named, priced and pictured from the supply, one spec of 1 measure.
 * A list row shows a commodity with its first spec. Lists: recommend newest first; buying by units
 * ordered (not cancelled) most first; guess by what the user ordered or carted in the same level-3
 * category, most first; category_list the goods under a category; searchList the goods whose name,
 * subtitle or a category above them holds the text. Pages of 10 (Paging).
 * Cart: one row per user, commodity and spec; count = the units in the user's cart. A row's
 * quantity is at least 1. Home coupon: the first coupon valid now that the user does not hold.
 * Field names: the app beans' (BuyerHomePagesBean {p}, BuyerHomeLikeBean {p, uid},
 * BuyerClassifyListBean {id, p}, CommoditySearchRequestBean {p, uid, str}, CommodityDetailRequestBean
 * {gid}, AddCartRequestBean {gid, uid, num, spe}, CommonUidResqustBean {uid}, CommonUidIdRequestBean
 * {id, uid}, CartUpdateSpeRequestBean {id, spe}, CartDeleteRequestBean {uid, id: [{id}]},
 * CartSelectStatusRequestBean {id, status} (a list), GetCouponNowRequestBean {uid, id, end, amount},
 * DistributedCityRequestBean {province, city, county}, AnxinRequestBean {cid: [..]};
 * BuyerHomePagesListResult {pager, list}, BuyerHomePagesResult,
 * CommodityDetailResultBean, DetailAddCartResultBean {count, commodityCount}, CartListResultBean,
 * HomeShowCouponResultBean, IsDistributedCityResultBean, DistributedCitysResultBean, AnxinResultBean).
 */
package backend;

import static backend.SupplyApi.category;

import backend.State.CartItem;
import backend.State.Category;
import backend.State.Commodity;
import backend.State.Coupon;
import backend.State.Order;
import backend.State.OrderItem;
import backend.State.Spec;
import backend.State.Supply;
import backend.State.User;
import backend.State.UserCoupon;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BuyerApi {

    private BuyerApi() {
    }

    static void register(Backend backend) {
        backend.on("api/customer/recommend", Page.class, (body, state) -> page(newest(state), body.p));
        backend.on("api/customer/buying", Page.class, (body, state) -> page(bestSelling(state), body.p));
        backend.on("api/customer/guess", Page.class, BuyerApi::guess);
        backend.on("api/customer/category_list", Page.class, BuyerApi::categoryList);
        backend.on("api/customer/searchList", Page.class, BuyerApi::search);
        backend.on("api/customer/search", Object.class, BuyerApi::popularSearches);
        backend.on("api/customer/detail", Detail.class, BuyerApi::detail);
        backend.on("api/customer/banner", Object.class, BuyerApi::banners);
        backend.on("api/customer/frame", Uid.class, BuyerApi::homeCoupon);
        backend.on("api/customer/discount", CouponClaim.class, BuyerApi::claimCoupon);
        backend.on("api/customer/distribution", Area.class, BuyerApi::distribution);
        backend.on("api/customer/delivery", Object.class, BuyerApi::deliveryAreas);
        backend.on("api/customer/add_cart", AddCart.class, BuyerApi::addToCart);
        backend.on("api/customer/count", Uid.class, BuyerApi::count);
        backend.on("api/customer/cart", Uid.class, BuyerApi::cart);
        backend.on("api/customer/updSpe", SpecChange.class, BuyerApi::changeSpec);
        backend.on("api/customer/updAdd", Row.class, (body, state) -> changeQuantity(state, body, 1));
        backend.on("api/customer/updReduce", Row.class, (body, state) -> changeQuantity(state, body, -1));
        backend.on("api/customer/del", Delete.class, BuyerApi::delete);
        backend.on("api/customer/updStatus", new TypeToken<List<Status>>() { }, BuyerApi::select);
        backend.on("api/customer/Anxin", Reports.class, BuyerApi::reports);
    }

    // ---------------------------------------------------------------------------------------
    // Request bodies

    /** BuyerHomePagesBean {p}, BuyerHomeLikeBean {p, uid}, BuyerClassifyListBean {id, p}, CommoditySearchRequestBean {p, uid, str}. */
    static class Page {
        int p;
        int id;
        String uid;
        String str;
    }

    static class Detail {
        int gid;
    }

    static class Uid {
        String uid;
    }

    static class CouponClaim {
        String uid;
        int id;
    }

    static class Area {
        String province;
        String city;
        String county;
    }

    static class AddCart {
        int gid;
        String uid;
        int num;
        int spe;
    }

    static class SpecChange {
        int id;
        int spe;
    }

    static class Row {
        int id;
        String uid;
    }

    static class Delete {
        String uid;
        List<Row> id;
    }

    static class Status {
        int id;
        int status;
    }

    static class Reports {
        List<String> cid;
    }

    // ---------------------------------------------------------------------------------------
    // Replies

    /** BuyerHomePagesResult: a commodity with its first spec. */
    static class Goods {
        int id;
        int spe;
        String name;
        String subtitle;
        double price;
        String measure;
        String img;
        String net_measure;
        double net_weight;

        Goods(Commodity c) {
            Spec s = c.specs.get(0);
            id = c.id;
            spe = s.spe;
            name = c.name;
            subtitle = c.subtitle;
            price = s.price;
            measure = s.measure;
            img = c.img;
            net_measure = s.net_measure;
            net_weight = s.net_weight;
        }
    }

    /** BuyerHomePagesListResult. */
    static class GoodsPage {
        int pager;
        List<Goods> list = new ArrayList<>();
    }

    /** CommoditySpeBean. */
    static class SpecRow {
        int spe;
        double net_weight;
        String net_measure;
        String measure;

        SpecRow(Spec s) {
            spe = s.spe;
            net_weight = s.net_weight;
            net_measure = s.net_measure;
            measure = s.measure;
        }
    }

    /** CommodityDetailResultBean: status = a food-safety report exists; piiic the picture, service the pledge. */
    static class DetailResult {
        String cid;
        String name;
        String subtitle;
        String measure;
        String type;
        String storage;
        double price;
        boolean status;
        String piiic;
        String service;
        String detail1;
        String detail2;
        String detail3;
        String organic;
        List<SpecRow> spe = new ArrayList<>();
    }

    /** DetailAddCartResultBean: count = units in the cart, commodityCount = units of this commodity. */
    static class Count {
        int count;
        Integer commodityCount;

        Count(int count) {
            this.count = count;
        }
    }

    /** CartListResultBean: sid is the row's spec; price, measure and net weight are that spec's. */
    static class CartRow {
        int id;
        int cid;
        int gid;
        int sid;
        int status;
        int num;
        double price;
        String name;
        String img;
        String subtitle;
        String measure;
        String net_measure;
        double net_weight;
        List<SpecRow> spe_group = new ArrayList<>();
    }

    static class HomeCoupon {
        boolean status;
        double amount;
        int id;
        long end;
    }

    static class Distributed {
        boolean distributed;

        Distributed(boolean distributed) {
            this.distributed = distributed;
        }
    }

    /** DistributedCitysResultBean {name: province, province: cities}, DistributedCityBean {name, county}. */
    static class Province {
        String name;
        List<City> province = new ArrayList<>();
    }

    static class City {
        String name;
        List<County> county = new ArrayList<>();
    }

    static class County {
        String county;

        County(String county) {
            this.county = county;
        }
    }

    static class Report {
        String anxin = "";
        String name = "";
        String sampleNum = "";
        String reportNum = "";
        String time = "";
    }

    static class Name {
        String name;

        Name(String name) {
            this.name = name;
        }
    }

    static class Banner {
        String img;

        Banner(String img) {
            this.img = img;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Goods

    /** The goods on sale: first lists the approved supplies that are not on sale yet. */
    static List<Commodity> listed(State state) {
        for (Supply s : state.supplies) {
            if (s.status < Supply.TO_SHIP || commodityOf(state, s.id) != null) {
                continue;
            }
            Commodity c = new Commodity();
            c.id = state.nextId();
            c.supply = s.id;
            c.name = s.pname;
            c.subtitle = s.attr;
            c.cid = s.cid;
            c.supplier = s.uid;
            c.img = s.image;
            c.details.add(s.image);
            c.organic = s.organic == null ? "" : s.organic;
            c.type = c.organic.isEmpty() ? "普通" : "有机";
            c.storage = s.storage;
            c.stock = (int) s.weight;
            Spec spec = new Spec();
            spec.spe = state.nextId();
            spec.price = number(s.price);
            spec.net_weight = 1;
            spec.net_measure = "";
            spec.measure = s.measure;
            c.specs.add(spec);
            state.commodities.add(c);
        }
        List<Commodity> goods = new ArrayList<>();
        for (Commodity c : state.commodities) {
            if (!c.specs.isEmpty()) {
                goods.add(c);
            }
        }
        return goods;
    }

    private static Commodity commodityOf(State state, int supply) {
        for (Commodity c : state.commodities) {
            if (c.supply == supply) {
                return c;
            }
        }
        return null;
    }

    /** The first number in a price text such as "2.5" or "2.5元"; 0 when there is none. */
    private static double number(String text) {
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(text == null ? "" : text);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    static Commodity commodity(State state, int gid) {
        for (Commodity c : listed(state)) {
            if (c.id == gid) {
                return c;
            }
        }
        return null;
    }

    static Spec spec(Commodity c, int spe) {
        for (Spec s : c.specs) {
            if (s.spe == spe) {
                return s;
            }
        }
        return null;
    }

    /** The category and those above it, nearest first. */
    private static List<Category> lineage(State state, int cid) {
        List<Category> line = new ArrayList<>();
        for (Category c = category(state, cid); c != null && line.size() < 8; c = category(state, c.parent)) {
            line.add(c);
        }
        return line;
    }

    private static int level3(State state, int cid) {
        for (Category c : lineage(state, cid)) {
            if (c.level == 3) {
                return c.id;
            }
        }
        return cid;
    }

    private static Reply page(List<Commodity> goods, int p) {
        GoodsPage page = new GoodsPage();
        page.pager = Paging.pages(goods.size());
        for (Commodity c : Paging.page(goods, p)) {
            page.list.add(new Goods(c));
        }
        return Reply.ok(page);
    }

    private static List<Commodity> newest(State state) {
        List<Commodity> goods = listed(state);
        goods.sort(Comparator.comparingInt((Commodity c) -> -c.id));
        return goods;
    }

    private static List<Commodity> bestSelling(State state) {
        Map<Integer, Integer> sold = new HashMap<>();
        for (Order o : state.orders) {
            if (o.status != Order.CANCELLED) {
                for (OrderItem item : o.items) {
                    sold.merge(item.gid, item.num, Integer::sum);
                }
            }
        }
        List<Commodity> goods = listed(state);
        goods.sort(Comparator.comparingInt((Commodity c) -> -sold.getOrDefault(c.id, 0)).thenComparingInt(c -> c.id));
        return goods;
    }

    private static Reply guess(Page body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Map<Integer, Integer> liked = new HashMap<>();
        for (Order o : state.orders) {
            if (o.uid == user.id) {
                for (OrderItem item : o.items) {
                    Commodity c = commodity(state, item.gid);
                    if (c != null) {
                        liked.merge(level3(state, c.cid), item.num, Integer::sum);
                    }
                }
            }
        }
        for (CartItem row : state.carts) {
            Commodity c = row.uid == user.id ? commodity(state, row.gid) : null;
            if (c != null) {
                liked.merge(level3(state, c.cid), row.num, Integer::sum);
            }
        }
        List<Commodity> goods = listed(state);
        goods.sort(Comparator.comparingInt((Commodity c) -> -liked.getOrDefault(level3(state, c.cid), 0))
                .thenComparingInt(c -> c.id));
        return page(goods, body.p);
    }

    private static Reply categoryList(Page body, State state) {
        if (category(state, body.id) == null) {
            return Reply.fail("分类不存在");
        }
        List<Commodity> goods = new ArrayList<>();
        for (Commodity c : listed(state)) {
            for (Category line : lineage(state, c.cid)) {
                if (line.id == body.id) {
                    goods.add(c);
                    break;
                }
            }
        }
        return page(goods, body.p);
    }

    private static Reply search(Page body, State state) {
        String text = body.str == null ? "" : body.str.trim();
        List<Commodity> goods = new ArrayList<>();
        for (Commodity c : listed(state)) {
            boolean found = c.name.contains(text) || (c.subtitle != null && c.subtitle.contains(text));
            for (Category line : lineage(state, c.cid)) {
                found |= line.name.contains(text);
            }
            if (found) {
                goods.add(c);
            }
        }
        return page(goods, body.p);
    }

    private static Reply popularSearches(Object none, State state) {
        List<Name> names = new ArrayList<>();
        for (String name : state.popularSearches) {
            names.add(new Name(name));
        }
        return Reply.ok(names);
    }

    private static Reply banners(Object none, State state) {
        List<Banner> banners = new ArrayList<>();
        for (State.Banner b : state.banners) {
            banners.add(new Banner(b.img));
        }
        return Reply.ok(banners);
    }

    private static State.Anxin report(State state, int cid) {
        for (State.Anxin a : state.anxin) {
            if (a.cid == cid) {
                return a;
            }
        }
        return null;
    }

    private static Reply detail(Detail body, State state) {
        Commodity c = commodity(state, body.gid);
        if (c == null) {
            return Reply.fail("商品不存在");
        }
        DetailResult d = new DetailResult();
        d.cid = String.valueOf(c.cid);
        d.name = c.name;
        d.subtitle = c.subtitle;
        d.measure = c.specs.get(0).measure;
        d.price = c.specs.get(0).price;
        d.type = c.type;
        d.storage = c.storage;
        d.status = report(state, c.cid) != null;
        d.piiic = c.img;
        d.service = state.pledge;
        d.detail1 = c.details.size() > 0 ? c.details.get(0) : c.img;
        d.detail2 = c.details.size() > 1 ? c.details.get(1) : d.detail1;
        d.detail3 = c.details.size() > 2 ? c.details.get(2) : d.detail2;
        d.organic = c.organic == null ? "" : c.organic;
        for (Spec s : c.specs) {
            d.spe.add(new SpecRow(s));
        }
        return Reply.ok(d);
    }

    // ---------------------------------------------------------------------------------------
    // Home coupon and delivery areas

    private static Coupon offeredCoupon(State state, User user) {
        long now = state.now();
        for (Coupon coupon : state.coupons) {
            boolean held = false;
            for (UserCoupon uc : state.userCoupons) {
                held |= uc.uid == user.id && uc.coupon == coupon.id;
            }
            if (!held && coupon.start_at <= now && now <= coupon.end_at) {
                return coupon;
            }
        }
        return null;
    }

    private static Reply homeCoupon(Uid body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        HomeCoupon offer = new HomeCoupon();
        Coupon coupon = offeredCoupon(state, user);
        if (coupon != null) {
            offer.status = true;
            offer.amount = coupon.reduce;
            offer.id = coupon.id;
            offer.end = coupon.end_at;
        }
        return Reply.ok(offer);
    }

    private static Reply claimCoupon(CouponClaim body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Coupon coupon = offeredCoupon(state, user);
        for (UserCoupon uc : state.userCoupons) {
            if (uc.uid == user.id && uc.coupon == body.id) {
                return Reply.fail("已领取过该优惠券");
            }
        }
        if (coupon == null || coupon.id != body.id) {
            return Reply.fail("优惠券不可领取");
        }
        UserCoupon held = new UserCoupon();
        held.id = state.nextId();
        held.uid = user.id;
        held.coupon = coupon.id;
        state.userCoupons.add(held);
        return Reply.ok();
    }

    private static Reply distribution(Area body, State state) {
        for (State.City city : state.cities) {
            if (city.city.equals(body.city) && city.counties.contains(body.county)) {
                return Reply.ok(new Distributed(true));
            }
        }
        return Reply.ok(new Distributed(false));
    }

    private static Reply deliveryAreas(Object none, State state) {
        Map<String, Province> provinces = new LinkedHashMap<>();
        for (State.City c : state.cities) {
            Province province = provinces.computeIfAbsent(c.province, name -> new Province());
            province.name = c.province;
            City city = new City();
            city.name = c.city;
            for (String county : c.counties) {
                city.county.add(new County(county));
            }
            province.province.add(city);
        }
        return Reply.ok(new ArrayList<>(provinces.values()));
    }

    // ---------------------------------------------------------------------------------------
    // Cart

    /** Units in the user's cart. */
    static int cartCount(State state, int uid) {
        int count = 0;
        for (CartItem row : state.carts) {
            if (row.uid == uid) {
                count += row.num;
            }
        }
        return count;
    }

    private static CartItem cartRow(State state, int id) {
        for (CartItem row : state.carts) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    private static CartItem cartRow(State state, int uid, int gid, int spe) {
        for (CartItem row : state.carts) {
            if (row.uid == uid && row.gid == gid && row.spe == spe) {
                return row;
            }
        }
        return null;
    }

    private static Reply addToCart(AddCart body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Commodity c = commodity(state, body.gid);
        if (c == null) {
            return Reply.fail("商品不存在");
        }
        if (spec(c, body.spe) == null) {
            return Reply.fail("请选择规格");
        }
        if (body.num < 1) {
            return Reply.fail("数量不能小于1");
        }
        CartItem row = cartRow(state, user.id, c.id, body.spe);
        if (row == null) {
            row = new CartItem();
            row.id = state.nextId();
            row.uid = user.id;
            row.gid = c.id;
            row.spe = body.spe;
            row.status = 1;
            state.carts.add(row);
        }
        row.num += body.num;
        Count count = new Count(cartCount(state, user.id));
        count.commodityCount = 0;
        for (CartItem r : state.carts) {
            if (r.uid == user.id && r.gid == c.id) {
                count.commodityCount += r.num;
            }
        }
        return Reply.ok(count);
    }

    private static Reply count(Uid body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        return Reply.ok(new Count(cartCount(state, user.id)));
    }

    private static Reply cart(Uid body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<CartRow> rows = new ArrayList<>();
        for (CartItem item : state.carts) {
            Commodity c = item.uid == user.id ? commodity(state, item.gid) : null;
            Spec s = c == null ? null : spec(c, item.spe);
            if (s == null) {
                continue;
            }
            CartRow row = new CartRow();
            row.id = item.id;
            row.cid = c.cid;
            row.gid = c.id;
            row.sid = s.spe;
            row.status = item.status;
            row.num = item.num;
            row.price = s.price;
            row.name = c.name;
            row.img = c.img;
            row.subtitle = c.subtitle;
            row.measure = s.measure;
            row.net_measure = s.net_measure;
            row.net_weight = s.net_weight;
            for (Spec other : c.specs) {
                row.spe_group.add(new SpecRow(other));
            }
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** Another spec for a row; a row of the same commodity that has that spec already takes its quantity. */
    private static Reply changeSpec(SpecChange body, State state) {
        CartItem row = cartRow(state, body.id);
        Commodity c = row == null ? null : commodity(state, row.gid);
        if (c == null) {
            return Reply.fail("购物车商品不存在");
        }
        if (spec(c, body.spe) == null) {
            return Reply.fail("请选择规格");
        }
        CartItem same = cartRow(state, row.uid, row.gid, body.spe);
        if (same != null && same != row) {
            same.num += row.num;
            state.carts.remove(row);
        } else {
            row.spe = body.spe;
        }
        return Reply.ok();
    }

    private static Reply changeQuantity(State state, Row body, int step) {
        User user = state.user(body.uid);
        CartItem row = cartRow(state, body.id);
        if (user == null || row == null || row.uid != user.id) {
            return Reply.fail("购物车商品不存在");
        }
        if (row.num + step < 1) {
            return Reply.fail("数量不能小于1");
        }
        row.num += step;
        return Reply.ok(new Count(cartCount(state, user.id)));
    }

    private static Reply delete(Delete body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (body.id == null || body.id.isEmpty()) {
            return Reply.fail("请先选择要删除的商品");
        }
        for (Row id : body.id) {
            CartItem row = cartRow(state, id.id);
            if (row != null && row.uid == user.id) {
                state.carts.remove(row);
            }
        }
        return Reply.ok(new Count(cartCount(state, user.id)));
    }

    private static Reply select(List<Status> body, State state) {
        for (Status s : body) {
            if (cartRow(state, s.id) == null) {
                return Reply.fail("购物车商品不存在");
            }
        }
        for (Status s : body) {
            cartRow(state, s.id).status = s.status == 1 ? 1 : 0;
        }
        return Reply.ok();
    }

    // ---------------------------------------------------------------------------------------
    // Food-safety reports

    /** One report per requested category id, in the order asked; an empty one where there is none. */
    private static Reply reports(Reports body, State state) {
        List<Report> reports = new ArrayList<>();
        for (String cid : body.cid == null ? new ArrayList<String>() : body.cid) {
            Report report = new Report();
            State.Anxin a;
            try {
                a = report(state, Integer.parseInt(cid.trim()));
            } catch (NumberFormatException e) {
                a = null;
            }
            if (a != null) {
                report.anxin = a.image;
                report.name = a.name;
                report.sampleNum = a.sampleNum;
                report.reportNum = a.reportNum;
                report.time = a.time;
            }
            reports.add(report);
        }
        return Reply.ok(reports);
    }
}
