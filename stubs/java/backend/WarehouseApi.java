/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * Warehouse staff (role 5): api/employee/* inbound and outbound lists.
 * Inbound = supplies of suppliers: warehousing lists those approved (2, not yet shipped) or shipped
 * (3), depot_receive takes a shipped one in (4), receipt_order lists those taken in.
 * Outbound = paid orders: issue_order lists those waiting in the warehouse (outState 1),
 * confirm_delivery hands one to its courier (outState 2), Ex_warehouse lists those sent out.
 * The *_search paths filter the same rows by phone (supplier's / consignee's), all on one page.
 * Field names: CommonPagerRequestBean {p}, CommonTelRequestBean {tel}, CommonIdRequestBean {id};
 * WarehouseInListBean / WarehouseInResultBean, WarehouseOutListBean / WarehouseOutResultBean /
 * WarehouseOutInfo.
 */
package backend;

import backend.State.Order;
import backend.State.OrderItem;
import backend.State.Supply;
import backend.State.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lists and advances warehouse rows from the shared State. inList takes supplies that are waiting
 * or shipped, or those already received, and outList takes orders that are waiting or sent. Either
 * can be filtered by a substring of the supplier's or consignee's phone, and both sort and map
 * their rows into Page. Unfiltered lists are paged by Paging, while a phone filter returns every
 * match at once, with pager 1, or 0 when nothing matches. receive moves only a shipped supply to
 * received. sendOut moves a waiting order to sent, first taking a courier from pickCourier if none
 * is set and failing when none is available.
 */
final class WarehouseApi {

    private WarehouseApi() {
    }

    static void register(Backend backend) {
        backend.on("api/employee/warehousing", Pager.class, (body, state) -> inList(state, false, null, body.p));
        backend.on("api/employee/depot_search", Tel.class, (body, state) -> inList(state, false, body.tel, 0));
        backend.on("api/employee/depot_receive", Id.class, WarehouseApi::receive);
        backend.on("api/employee/receipt_order", Pager.class, (body, state) -> inList(state, true, null, body.p));
        backend.on("api/employee/receipt_search", Tel.class, (body, state) -> inList(state, true, body.tel, 0));
        backend.on("api/employee/issue_order", Pager.class, (body, state) -> outList(state, false, null, body.p));
        backend.on("api/employee/issue_search", Tel.class, (body, state) -> outList(state, false, body.tel, 0));
        backend.on("api/employee/confirm_delivery", Id.class, WarehouseApi::sendOut);
        backend.on("api/employee/Ex_warehouse", Pager.class, (body, state) -> outList(state, true, null, body.p));
        backend.on("api/employee/delivery_search", Tel.class, (body, state) -> outList(state, true, body.tel, 0));
    }

    /** CommonPagerRequestBean: page, from 1. */
    static class Pager {
        int p;
    }

    /** CommonTelRequestBean. */
    static class Tel {
        String tel;
    }

    /** CommonIdRequestBean. */
    static class Id {
        int id;
    }

    /** WarehouseInListBean / WarehouseOutListBean: pager = number of pages. */
    static class Page<T> {
        int pager;
        List<T> list;

        Page(List<T> rows, String tel, int p) {
            pager = tel != null ? Math.min(rows.size(), 1) : Paging.pages(rows.size());
            list = tel != null ? rows : Paging.page(rows, p);
        }
    }

    /** WarehouseInResultBean: tel is the supplier's. */
    static class InRow {
        int id;
        String tel;
        int status;
        String name;
        double weight;
        String measure;
    }

    /** WarehouseOutResultBean: logisticsTel is the courier's, consigneeTel the buyer's address tel. */
    static class OutRow {
        int id;
        String logisticsTel;
        String consigneeTel;
        List<OutInfo> pro = new ArrayList<>();
    }

    /** WarehouseOutInfo. */
    static class OutInfo {
        String name;
        double net_weight;
        String net_measure;
        String measure;
        int num;
    }

    private static String tel(State state, int uid) {
        User user = state.user(uid);
        return user == null ? "" : user.tel;
    }

    private static Reply inList(State state, boolean received, String tel, int p) {
        List<Supply> supplies = new ArrayList<>();
        for (Supply s : state.supplies) {
            boolean listed = received ? s.status == Supply.RECEIVED
                    : s.status == Supply.TO_SHIP || s.status == Supply.SHIPPED;
            if (listed && (tel == null || tel(state, s.uid).contains(tel.trim()))) {
                supplies.add(s);
            }
        }
        supplies.sort(received ? Comparator.comparingLong((Supply s) -> -s.received)
                : Comparator.comparingInt((Supply s) -> s.id));
        List<InRow> rows = new ArrayList<>();
        for (Supply s : supplies) {
            InRow row = new InRow();
            row.id = s.id;
            row.tel = tel(state, s.uid);
            row.status = s.status;
            row.name = s.pname;
            row.weight = s.weight;
            row.measure = s.measure;
            rows.add(row);
        }
        return Reply.ok(new Page<>(rows, tel, p));
    }

    private static Reply receive(Id body, State state) {
        Supply supply = state.supply(body.id);
        if (supply == null) {
            return Reply.fail("入库单不存在");
        }
        if (supply.status == Supply.RECEIVED) {
            return Reply.fail("该货品已入库");
        }
        if (supply.status != Supply.SHIPPED) {
            return Reply.fail("卖家未发货，不能入库");
        }
        supply.status = Supply.RECEIVED;
        supply.received = state.now();
        return Reply.ok();
    }

    private static Reply outList(State state, boolean sent, String tel, int p) {
        List<Order> orders = new ArrayList<>();
        for (Order o : state.orders) {
            boolean listed = sent ? o.outState >= Order.OUT_SENT : o.outState == Order.OUT_WAITING;
            if (listed && (tel == null || o.tel.contains(tel.trim()))) {
                orders.add(o);
            }
        }
        orders.sort(sent ? Comparator.comparingLong((Order o) -> -o.outTime)
                : Comparator.comparingLong((Order o) -> o.paid).thenComparingInt(o -> o.id));
        List<OutRow> rows = new ArrayList<>();
        for (Order o : orders) {
            OutRow row = new OutRow();
            row.id = o.id;
            row.logisticsTel = tel(state, o.courier);
            row.consigneeTel = o.tel;
            for (OrderItem item : o.items) {
                OutInfo info = new OutInfo();
                info.name = item.name;
                info.net_weight = item.net_weight;
                info.net_measure = item.net_measure;
                info.measure = item.measure;
                info.num = item.num;
                row.pro.add(info);
            }
            rows.add(row);
        }
        return Reply.ok(new Page<>(rows, tel, p));
    }

    private static Reply sendOut(Id body, State state) {
        Order order = state.order(body.id);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (order.outState != Order.OUT_WAITING) {
            return Reply.fail("该订单不在待配送状态");
        }
        if (order.courier == 0) {
            User courier = state.pickCourier();
            if (courier == null) {
                return Reply.fail("暂无可用的配送员");
            }
            order.courier = courier.id;
        }
        order.outState = Order.OUT_SENT;
        order.outTime = state.now();
        return Reply.ok();
    }
}
