/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * Supplier (role 2): api/supply/* and api/user/role.
 * Categories: first lists level 1, second/third/fourth the children of pid; add_category adds a
 * variety (level 4) under a level-3 parent. attribute answers the Attributes of the category or of
 * its nearest ancestor that has some (so a new variety gets its parents' attributes).
 * Supplies: published (by a supplier, or a promoter on the supplier home) adds one under review (1),
 * named by its category. Review rule: the supplier's next to-ship list call (Toshipped) approves
 * every supply of theirs under review (2, to ship); deliver ships the given ones (3), which the
 * warehouse inbound list then shows (WarehouseApi).
 * A supply may be edited or deleted until it is shipped; an edit puts it under review again.
 * Its texts: attr = "type:value unit" of the input attributes and "type:option" of the chosen
 * select options, joined by ";"; price = the one tier price or "first--last"; organic = the
 * certificate picture's URL, "" unless the first chosen option is 有机.
 * Addresses (also the buyer's): per uid, at most one default; the first one added, or the first
 * left after the default is deleted, becomes the default.
 * Certificates: api/user/role stores both pictures and makes the user a supplier; papers /
 * upd_papers read and replace them (a null image keeps the old one).
 * Field names: the app beans' (CommodityCategoriesL2RequestBean {pid}, CommodityAddCategoriesBean,
 * CommodityGetAttributesBean {cid}, ReleaseSupplyRequestBean, UpdateSupplyRequestBean,
 * CommonUidResqustBean, CommonIdRequestBean, AddAddressRequestBean, UpdateAddressRequestBean,
 * SupplyerUploadCertificateBean, MyCertificateUpdateSupplyerBean; replies
 * CommodityCategoriesL1ResultBean, CommodityCategoriesL2ResultBean,
 * CommodityGetAttributesResultBean, SupplyListResultBean, GetReviewResultBean,
 * GetDeliverResultBean, AddressListResultBean, MyCertificateResultSupplyBean).
 */
package backend;

import static backend.UserApi.blank;

import backend.State.Address;
import backend.State.Category;
import backend.State.Supply;
import backend.State.User;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SupplyApi {

    private SupplyApi() {
    }

    static void register(Backend backend) {
        backend.on("api/supply/first", Object.class, (none, state) -> firstCategories(state));
        backend.on("api/supply/second", Pid.class, (body, state) -> children(state, body.pid));
        backend.on("api/supply/third", Pid.class, (body, state) -> children(state, body.pid));
        backend.on("api/supply/fourth", Pid.class, (body, state) -> children(state, body.pid));
        backend.on("api/supply/add_category", NewCategory.class, SupplyApi::addCategory);
        backend.on("api/supply/attribute", Cid.class, SupplyApi::attributes);
        backend.on("api/supply/published", SupplyForm.class, SupplyApi::publish);
        backend.on("api/supply/update", SupplyForm.class, SupplyApi::update);
        backend.on("api/supply/del", Id.class, SupplyApi::delete);
        backend.on("api/supply/list", Uid.class, (body, state) -> supplyList(state, body.uid));
        backend.on("api/supply/audited", Uid.class, (body, state) -> reviewList(state, body.uid));
        backend.on("api/supply/Toshipped", Uid.class, SupplyApi::toShip);
        backend.on("api/supply/shipped", Uid.class, (body, state) -> shipRows(state, body.uid, true));
        backend.on("api/supply/deliver", new TypeToken<List<Id>>() { }, SupplyApi::deliver);
        backend.on("api/supply/address_list", Uid.class, SupplyApi::addressList);
        backend.on("api/supply/add_address", AddressForm.class, SupplyApi::addAddress);
        backend.on("api/supply/upd_address", AddressForm.class, SupplyApi::updateAddress);
        backend.on("api/supply/del_address", Id.class, SupplyApi::deleteAddress);
        backend.on("api/user/role", Papers.class, SupplyApi::becomeSupplier);
        backend.on("api/supply/papers", Uid.class, SupplyApi::papers);
        backend.on("api/supply/upd_papers", Papers.class, SupplyApi::updatePapers);
    }

    /** CommodityCategoriesL2RequestBean. */
    static class Pid {
        int pid;
    }

    /** CommodityAddCategoriesBean. */
    static class NewCategory {
        int pid;
        String name;
    }

    /** CommodityGetAttributesBean. */
    static class Cid {
        int cid;
    }

    /** CommonIdRequestBean (also the reply of add_address). */
    static class Id {
        int id;

        Id(int id) {
            this.id = id;
        }
    }

    /** CommonUidResqustBean. */
    static class Uid {
        String uid;
    }

    /** InputType: value is what the supplier typed. */
    static class Input {
        String id;
        String type;
        String unit;
        String value;
    }

    /** SelectType: after choosing, type_options holds the chosen option only. */
    static class Select {
        String id;
        String type;
        List<String> type_options;
    }

    /** ReleaseSupplyRequestBean, and UpdateSupplyRequestBean (id, new_attr, new_spe). */
    static class SupplyForm {
        int id;
        String uid;
        int cid;
        int aid;
        String storage;
        List<Input> inputType;
        List<Select> selectType;
        String measure;
        String weight;
        List<String> price;
        String net_measure;
        String net_weight;
        String new_attr;
        String new_spe;
        String image1;
    }

    /** AddAddressRequestBean / UpdateAddressRequestBean. */
    static class AddressForm {
        int id;
        String uid;
        String name;
        String tel;
        String province;
        String city;
        String country;
        String detail_address;
        int is_default;
    }

    /** SupplyerUploadCertificateBean / MyCertificateUpdateSupplyerBean. */
    static class Papers {
        String uid;
        String image1;
        String image2;
    }

    /** CommodityCategoriesL1ResultBean. */
    static class TopCategory {
        int id;
        String name;
        String imageUrl;
    }

    /** CommodityCategoriesL2ResultBean. */
    static class SubCategory {
        int id;
        String name;
    }

    /** SupplyListResultBean: status true while the supply may still be edited. */
    static class SupplyRow {
        int id;
        int cid;
        int aid;
        String pname;
        String attr;
        String price;
        String addr;
        String organic;
        boolean status;
    }

    /** GetReviewResultBean. */
    static class ReviewRow {
        int id;
        int aid;
        int cid;
        String pname;
        String measure;
        String weight;
        String addr;
        String attr;
        String price;
        String organic;
    }

    /** GetDeliverResultBean. */
    static class ShipRow {
        int id;
        String name;
        String measure;
        String weight;
    }

    static Category category(State state, int id) {
        for (Category c : state.categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private static Reply firstCategories(State state) {
        List<TopCategory> rows = new ArrayList<>();
        for (Category c : state.categories) {
            if (c.level == 1) {
                TopCategory row = new TopCategory();
                row.id = c.id;
                row.name = c.name;
                row.imageUrl = c.image;
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    private static Reply children(State state, int pid) {
        List<SubCategory> rows = new ArrayList<>();
        for (Category c : state.categories) {
            if (pid != 0 && c.parent == pid) {
                SubCategory row = new SubCategory();
                row.id = c.id;
                row.name = c.name;
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    private static Reply addCategory(NewCategory body, State state) {
        Category parent = category(state, body.pid);
        if (parent == null || parent.level != 3) {
            return Reply.fail("请先选择品类");
        }
        if (blank(body.name)) {
            return Reply.fail("品种名称不能为空");
        }
        for (Category c : state.categories) {
            if (c.parent == parent.id && c.name.equals(body.name.trim())) {
                return Reply.fail("该品种已存在");
            }
        }
        Category variety = new Category();
        variety.id = state.nextId();
        variety.name = body.name.trim();
        variety.parent = parent.id;
        variety.level = 4;
        variety.image = "";
        state.categories.add(variety);
        return Reply.ok();
    }

    private static Reply attributes(Cid body, State state) {
        Category c = category(state, body.cid);
        if (c == null) {
            return Reply.fail("分类不存在");
        }
        while (c != null) {
            for (State.Attributes a : state.attributes) {
                if (a.cid == c.id) {
                    return Reply.ok(a);
                }
            }
            c = category(state, c.parent);
        }
        return Reply.ok(new State.Attributes());
    }

    // ----------------------------------------------------------------------------------------
    // Supplies

    private static String number(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Address address(State state, int id) {
        for (Address a : state.addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private static String addr(State state, int aid) {
        Address a = address(state, aid);
        return a == null ? "" : a.province + a.city + a.country + a.detail_address;
    }

    private static String attrText(List<Input> inputs, List<Select> selects) {
        List<String> parts = new ArrayList<>();
        for (Input i : inputs == null ? new ArrayList<Input>() : inputs) {
            parts.add(i.type + ":" + (i.value == null ? "" : i.value) + (i.unit == null ? "" : i.unit));
        }
        for (Select s : selects == null ? new ArrayList<Select>() : selects) {
            parts.add(s.type + ":" + chosen(s));
        }
        return String.join(";", parts);
    }

    private static String chosen(Select s) {
        return s.type_options == null || s.type_options.isEmpty() ? "" : s.type_options.get(0);
    }

    /** Checks the form's category, address and price tiers and copies them into the supply. */
    private static String fill(State state, Supply supply, SupplyForm body, boolean create) {
        Category c = category(state, body.cid);
        if (c == null || c.level != 4) {
            return "请选择商品品种";
        }
        Address a = address(state, body.aid);
        if (a == null || a.uid != supply.uid) {
            return "请选择供货地址";
        }
        boolean newPrice = body.price != null && !body.price.isEmpty();
        if (newPrice || create) {
            if (!newPrice || parse(body.weight) <= 0 || blank(body.measure)) {
                return "请填写价格和总量";
            }
            for (String p : body.price) {
                if (p == null || parse(p) <= 0) {
                    return "价格格式不正确";
                }
            }
        }
        boolean newAttr = body.inputType != null || body.selectType != null;
        boolean organic = newAttr ? body.selectType != null && !body.selectType.isEmpty()
                && "有机".equals(chosen(body.selectType.get(0))) : !blank(supply.organic);
        if (organic && blank(body.image1) && blank(supply.organic)) {
            return "请上传有机证书";
        }
        supply.cid = c.id;
        supply.pname = c.name;
        supply.aid = a.id;
        if (newAttr) {
            supply.attr = attrText(body.inputType, body.selectType);
            supply.storage = body.storage;
        } else if (body.new_attr != null) {
            supply.attr = body.new_attr;
        }
        if (newPrice) {
            List<String> tiers = body.price;
            supply.price = tiers.size() == 1 ? tiers.get(0).trim()
                    : tiers.get(0).trim() + "--" + tiers.get(tiers.size() - 1).trim();
            supply.weight = parse(body.weight);
            supply.measure = body.measure;
        } else if (body.new_spe != null) {
            supply.price = body.new_spe;
        }
        if (!organic) {
            supply.organic = "";
        } else if (!blank(body.image1)) {
            supply.organic = state.storePicture(body.image1);
        }
        return null;
    }

    private static Reply publish(SupplyForm body, State state) {
        User user = state.user(body.uid);
        if (user == null || user.role != 2 && user.role != 3) {
            return Reply.fail("请先认证为供应商");
        }
        Supply supply = new Supply();
        supply.uid = user.id;
        supply.organic = "";
        supply.image = "";
        String error = fill(state, supply, body, true);
        if (error != null) {
            return Reply.fail(error);
        }
        supply.id = state.nextId();
        supply.status = Supply.REVIEW;
        supply.created = state.now();
        state.supplies.add(supply);
        return Reply.ok();
    }

    private static boolean editable(Supply supply) {
        return supply.status == Supply.REVIEW || supply.status == Supply.TO_SHIP;
    }

    private static Reply update(SupplyForm body, State state) {
        Supply supply = state.supply(body.id);
        if (supply == null) {
            return Reply.fail("供应信息不存在");
        }
        if (!editable(supply)) {
            return Reply.fail("已发货的供应不能修改");
        }
        String error = fill(state, supply, body, false);
        if (error != null) {
            return Reply.fail(error);
        }
        supply.status = Supply.REVIEW;
        return Reply.ok();
    }

    private static Reply delete(Id body, State state) {
        Supply supply = state.supply(body.id);
        if (supply == null) {
            return Reply.fail("供应信息不存在");
        }
        if (!editable(supply)) {
            return Reply.fail("已发货的供应不能删除");
        }
        state.supplies.remove(supply);
        return Reply.ok();
    }

    /** The user's supplies with the given statuses, newest first. */
    private static List<Supply> supplies(State state, String uid, int... statuses) {
        User user = state.user(uid);
        List<Supply> rows = new ArrayList<>();
        for (Supply s : state.supplies) {
            for (int status : statuses) {
                if (user != null && s.uid == user.id && s.status == status) {
                    rows.add(s);
                }
            }
        }
        rows.sort(Comparator.comparingLong((Supply s) -> -s.created).thenComparingInt(s -> -s.id));
        return rows;
    }

    private static Reply supplyList(State state, String uid) {
        List<SupplyRow> rows = new ArrayList<>();
        for (Supply s : supplies(state, uid, Supply.REVIEW, Supply.TO_SHIP, Supply.SHIPPED, Supply.RECEIVED)) {
            SupplyRow row = new SupplyRow();
            row.id = s.id;
            row.cid = s.cid;
            row.aid = s.aid;
            row.pname = s.pname;
            row.attr = s.attr;
            row.price = s.price;
            row.addr = addr(state, s.aid);
            row.organic = s.organic;
            row.status = editable(s);
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static Reply reviewList(State state, String uid) {
        List<ReviewRow> rows = new ArrayList<>();
        for (Supply s : supplies(state, uid, Supply.REVIEW)) {
            ReviewRow row = new ReviewRow();
            row.id = s.id;
            row.aid = s.aid;
            row.cid = s.cid;
            row.pname = s.pname;
            row.measure = s.measure;
            row.weight = number(s.weight);
            row.addr = addr(state, s.aid);
            row.attr = s.attr;
            row.price = s.price;
            row.organic = s.organic;
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** The review rule: listing what is to ship first approves the supplier's supplies under review. */
    private static Reply toShip(Uid body, State state) {
        for (Supply s : supplies(state, body.uid, Supply.REVIEW)) {
            s.status = Supply.TO_SHIP;
        }
        return shipRows(state, body.uid, false);
    }

    private static Reply shipRows(State state, String uid, boolean shipped) {
        List<Supply> supplies = shipped ? supplies(state, uid, Supply.SHIPPED, Supply.RECEIVED)
                : supplies(state, uid, Supply.TO_SHIP);
        if (shipped) {
            supplies.sort(Comparator.comparingLong((Supply s) -> -s.shipped));
        }
        List<ShipRow> rows = new ArrayList<>();
        for (Supply s : supplies) {
            ShipRow row = new ShipRow();
            row.id = s.id;
            row.name = s.pname;
            row.measure = s.measure;
            row.weight = number(s.weight);
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static Reply deliver(List<Id> body, State state) {
        if (body.isEmpty()) {
            return Reply.fail("无可发货商品");
        }
        for (Id id : body) {
            Supply supply = state.supply(id.id);
            if (supply == null || supply.status != Supply.TO_SHIP) {
                return Reply.fail("该货品不在待发货状态");
            }
        }
        for (Id id : body) {
            Supply supply = state.supply(id.id);
            supply.status = Supply.SHIPPED;
            supply.shipped = state.now();
        }
        return Reply.ok();
    }

    // ----------------------------------------------------------------------------------------
    // Addresses

    private static Reply addressList(Uid body, State state) {
        User user = state.user(body.uid);
        List<Address> rows = new ArrayList<>();
        for (Address a : state.addresses) {
            if (user != null && a.uid == user.id) {
                rows.add(a);
            }
        }
        return Reply.ok(rows);
    }

    private static String checkAddress(AddressForm body) {
        if (blank(body.name) || blank(body.tel) || blank(body.province) || blank(body.city)
                || blank(body.detail_address)) {
            return "请填写完整的地址信息";
        }
        return body.tel.trim().matches("1[3-9]\\d{9}") ? null : "请输入正确手机号";
    }

    /** Makes the address the user's only default. */
    private static void makeDefault(State state, Address address) {
        for (Address a : state.addresses) {
            if (a.uid == address.uid) {
                a.is_default = a == address ? 1 : 2;
            }
        }
    }

    private static void copy(AddressForm body, Address a) {
        a.name = body.name.trim();
        a.tel = body.tel.trim();
        a.province = body.province;
        a.city = body.city;
        a.country = body.country == null ? "" : body.country;
        a.detail_address = body.detail_address.trim();
    }

    private static Reply addAddress(AddressForm body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String error = checkAddress(body);
        if (error != null) {
            return Reply.fail(error);
        }
        boolean first = true;
        for (Address a : state.addresses) {
            first &= a.uid != user.id;
        }
        Address address = new Address();
        address.id = state.nextId();
        address.uid = user.id;
        copy(body, address);
        address.is_default = 2;
        state.addresses.add(address);
        if (first || body.is_default == 1) {
            makeDefault(state, address);
        }
        return Reply.ok(new Id(address.id));
    }

    private static Reply updateAddress(AddressForm body, State state) {
        User user = state.user(body.uid);
        Address address = address(state, body.id);
        if (user == null || address == null || address.uid != user.id) {
            return Reply.fail("地址不存在");
        }
        String error = checkAddress(body);
        if (error != null) {
            return Reply.fail(error);
        }
        copy(body, address);
        if (body.is_default == 1) {
            makeDefault(state, address);
        } else {
            address.is_default = 2;
        }
        return Reply.ok();
    }

    private static Reply deleteAddress(Id body, State state) {
        Address address = address(state, body.id);
        if (address == null) {
            return Reply.fail("地址不存在");
        }
        state.addresses.remove(address);
        if (address.is_default == 1) {
            for (Address a : state.addresses) {
                if (a.uid == address.uid) {
                    makeDefault(state, a);
                    break;
                }
            }
        }
        return Reply.ok();
    }

    // ----------------------------------------------------------------------------------------
    // Certificates

    /** The user's certificate record (MyCertificateResultSupplyBean: img1, img2), made on first use. */
    private static State.SupplierPapers papersOf(State state, User user) {
        for (State.SupplierPapers p : state.supplierPapers) {
            if (p.uid == user.id) {
                return p;
            }
        }
        State.SupplierPapers p = new State.SupplierPapers();
        p.uid = user.id;
        state.supplierPapers.add(p);
        return p;
    }

    private static Reply becomeSupplier(Papers body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (blank(body.image1) || blank(body.image2)) {
            return Reply.fail("请上传证件");
        }
        State.SupplierPapers papers = papersOf(state, user);
        papers.img1 = state.storePicture(body.image1);
        papers.img2 = state.storePicture(body.image2);
        user.role = 2;
        return Reply.ok();
    }

    private static Reply papers(Uid body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        return Reply.ok(papersOf(state, user));
    }

    private static Reply updatePapers(Papers body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        State.SupplierPapers papers = papersOf(state, user);
        if (!blank(body.image1)) {
            papers.img1 = state.storePicture(body.image1);
        }
        if (!blank(body.image2)) {
            papers.img2 = state.storePicture(body.image2);
        }
        return Reply.ok();
    }
}
