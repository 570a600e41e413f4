/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * Couriers (role 4): sign-up step 2 (api/user/logistics; step 1's captcha is api/user/code in UserApi) and
 * api/employee/courier_* : the courier's orders come from the order state that warehouse outbound uses
 * (WarehouseApi): outState 1 waiting in the warehouse = 待取货 (status 1), 2 sent out with the courier =
 * 确认送达 (2), 3 delivered = 已送达 (3). courier_index lists the orders on hand and those delivered today;
 * courier_service delivers one with the consignee's signature (the buyer's order goes 待收货 -> 待评价);
 * courier_mlist pages this month's deliveries. courier_papers / courier_upd read and change the plate,
 * vehicle type and four certificate pictures. Field names: LogisticsRegisterRequestBean, LoginResultBean,
 * CommonUidResqustBean, LogisticsOrdersResult / LogisticsOrderCommodity, LogisticsConfirmDeliveryRequest,
 * MyCertificateResultLogisticsBean, MyCertifiLogisticsUpdateBean, LogisticsMouthOrderRequest /
 * LogisticsMouthOrderResult / LogisticsMouthOrder.
 */
package backend;

import static backend.UserApi.blank;

import backend.State.CourierPapers;
import backend.State.Order;
import backend.State.OrderItem;
import backend.State.User;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CourierApi {

    private CourierApi() {
    }

    static void register(Backend backend) {
        backend.on("api/user/logistics", SignUp.class, CourierApi::signUp);
        backend.on("api/employee/courier_index", Uid.class, CourierApi::today);
        backend.on("api/employee/courier_papers", Uid.class, CourierApi::papers);
        backend.on("api/employee/courier_upd", PapersUpdate.class, CourierApi::updatePapers);
        backend.on("api/employee/courier_service", Delivery.class, CourierApi::deliver);
        backend.on("api/employee/courier_mlist", MonthPage.class, CourierApi::month);
    }

    /** LogisticsRegisterRequestBean: pictures are Base64. */
    static class SignUp {
        String tel;
        String password;
        String vehicle;
        String plate;
        String image1;
        String image2;
        String image3;
        String image4;
    }

    /** CommonUidResqustBean. */
    static class Uid {
        String uid;
    }

    /** MyCertifiLogisticsUpdateBean: a picture left null (or blank) stays as it is. */
    static class PapersUpdate {
        String uid;
        String image1;
        String image2;
        String image3;
        String image4;
        String plate;
        String vehicle;
    }

    /** LogisticsConfirmDeliveryRequest: image is the signature (Base64). */
    static class Delivery {
        int oid;
        String image;
    }

    /** LogisticsMouthOrderRequest: page p, from 1. */
    static class MonthPage {
        String uid;
        int p;
    }

    /** LogisticsOrdersResult; status is the order's outState. */
    static class OrderRow {
        int id;
        String unit;
        String name;
        String tel;
        String addr;
        int status;
        List<Product> products = new ArrayList<>();
    }

    /** LogisticsOrderCommodity. */
    static class Product {
        String name;
        int num;
    }

    /** MyCertificateResultLogisticsBean. */
    static class PapersRow {
        String img1;
        String img2;
        String img3;
        String img4;
        String plate;
        String vehicle;
    }

    /** LogisticsMouthOrderResult: count = all of this month's deliveries, pager = number of pages. */
    static class MonthResult {
        List<MonthRow> list = new ArrayList<>();
        int count;
        int pager;
    }

    /** LogisticsMouthOrder: the consignee and the time of delivery. */
    static class MonthRow {
        String name;
        long created;
    }

    private static User courier(State state, String uid) {
        User user = state.user(uid);
        return user != null && user.role == 4 ? user : null;
    }

    private static CourierPapers papersOf(State state, int uid) {
        for (CourierPapers p : state.courierPapers) {
            if (p.uid == uid) {
                return p;
            }
        }
        return null;
    }

    private static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long startOfMonth() {
        return LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static Reply signUp(SignUp body, State state) {
        if (blank(body.tel) || blank(body.password)) {
            return Reply.fail("手机号和密码不能为空");
        }
        if (state.userByTel(body.tel) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (blank(body.plate) || blank(body.vehicle)) {
            return Reply.fail("请填写车牌号和车型");
        }
        if (blank(body.image1) || blank(body.image2) || blank(body.image3) || blank(body.image4)) {
            return Reply.fail("请上传全部证件照片");
        }
        CourierPapers papers = new CourierPapers();
        try {
            papers.img1 = state.storePicture(body.image1);
            papers.img2 = state.storePicture(body.image2);
            papers.img3 = state.storePicture(body.image3);
            papers.img4 = state.storePicture(body.image4);
        } catch (IllegalArgumentException e) {
            return Reply.fail("证件照片格式错误");
        }
        User user = new User();
        user.id = state.nextId();
        user.tel = body.tel.trim();
        user.password = body.password;
        user.role = 4;
        user.created = state.now();
        state.users.add(user);
        papers.uid = user.id;
        papers.plate = body.plate.trim();
        papers.vehicle = body.vehicle;
        state.courierPapers.add(papers);
        return Reply.ok(new UserApi.LoginResult(user));
    }

    private static Reply today(Uid body, State state) {
        User courier = courier(state, body.uid);
        if (courier == null) {
            return Reply.fail("配送员不存在");
        }
        long today = startOfToday();
        List<Order> orders = new ArrayList<>();
        for (Order o : state.orders) {
            boolean onHand = o.outState == Order.OUT_WAITING || o.outState == Order.OUT_SENT;
            boolean deliveredToday = o.outState == Order.OUT_DELIVERED && o.deliveredTime >= today;
            if (o.courier == courier.id && (onHand || deliveredToday)) {
                orders.add(o);
            }
        }
        // out for delivery first, then those to pick up, then those delivered
        orders.sort(Comparator.comparingInt((Order o) -> o.outState == Order.OUT_SENT ? 0 : o.outState == Order.OUT_WAITING ? 1 : 2)
                .thenComparingInt(o -> o.id));
        List<OrderRow> rows = new ArrayList<>();
        for (Order o : orders) {
            OrderRow row = new OrderRow();
            row.id = o.id;
            row.unit = o.unit;
            row.name = o.name;
            row.tel = o.tel;
            row.addr = o.addr;
            row.status = o.outState;
            for (OrderItem item : o.items) {
                Product product = new Product();
                product.name = item.name;
                product.num = item.num;
                row.products.add(product);
            }
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static Reply papers(Uid body, State state) {
        User courier = courier(state, body.uid);
        CourierPapers papers = courier == null ? null : papersOf(state, courier.id);
        if (papers == null) {
            return Reply.fail("未找到证件信息");
        }
        PapersRow row = new PapersRow();
        row.img1 = papers.img1;
        row.img2 = papers.img2;
        row.img3 = papers.img3;
        row.img4 = papers.img4;
        row.plate = papers.plate;
        row.vehicle = papers.vehicle;
        return Reply.ok(row);
    }

    private static Reply updatePapers(PapersUpdate body, State state) {
        User courier = courier(state, body.uid);
        CourierPapers papers = courier == null ? null : papersOf(state, courier.id);
        if (papers == null) {
            return Reply.fail("未找到证件信息");
        }
        if (blank(body.plate) || blank(body.vehicle)) {
            return Reply.fail("请填写车牌号和车型");
        }
        try {
            papers.img1 = blank(body.image1) ? papers.img1 : state.storePicture(body.image1);
            papers.img2 = blank(body.image2) ? papers.img2 : state.storePicture(body.image2);
            papers.img3 = blank(body.image3) ? papers.img3 : state.storePicture(body.image3);
            papers.img4 = blank(body.image4) ? papers.img4 : state.storePicture(body.image4);
        } catch (IllegalArgumentException e) {
            return Reply.fail("证件照片格式错误");
        }
        papers.plate = body.plate.trim();
        papers.vehicle = body.vehicle;
        return Reply.ok();
    }

    private static Reply deliver(Delivery body, State state) {
        Order order = state.order(body.oid);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (order.outState != Order.OUT_SENT) {
            return Reply.fail(order.outState == Order.OUT_DELIVERED ? "该订单已送达" : "该订单尚未出库");
        }
        if (blank(body.image)) {
            return Reply.fail("请签名确认");
        }
        try {
            order.sign = state.storePicture(body.image);
        } catch (IllegalArgumentException e) {
            return Reply.fail("签名格式错误");
        }
        order.outState = Order.OUT_DELIVERED;
        order.deliveredTime = state.now();
        if (order.status == Order.TO_RECEIVE) {
            order.status = Order.TO_EVALUATE;
        }
        return Reply.ok();
    }

    private static Reply month(MonthPage body, State state) {
        User courier = courier(state, body.uid);
        if (courier == null) {
            return Reply.fail("配送员不存在");
        }
        long month = startOfMonth();
        List<Order> orders = new ArrayList<>();
        for (Order o : state.orders) {
            if (o.courier == courier.id && o.outState == Order.OUT_DELIVERED && o.deliveredTime >= month) {
                orders.add(o);
            }
        }
        orders.sort(Comparator.comparingLong((Order o) -> -o.deliveredTime).thenComparingInt(o -> -o.id));
        MonthResult result = new MonthResult();
        result.count = orders.size();
        result.pager = Paging.pages(orders.size());
        for (Order o : Paging.page(orders, body.p)) {
            MonthRow row = new MonthRow();
            row.name = o.name;
            row.created = o.deliveredTime;
            result.list.add(row);
        }
        return Reply.ok(result);
    }
}
