/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * Promoter (推手, role 3): api/employee/achievement, invitation, pusher_popularize(_search),
 * pusher_performance(_search), pusher_detail.
 * A promoter's customers are the buyers (role 1) and suppliers (role 2) whose User.inviter is the
 * promoter. The app's RegisterBean carries no inviter, so api/user/register cannot record one: the
 * seed's inviters are what the lists show. A buyer is named by the unit of its latest order (else
 * its phone), a supplier by its phone (the tabs' headers: 单位名称 / 手机号).
 * Performance of a month (type 1 this month, 2 last month, by the server's time zone) = the paid
 * orders (status 2, 4 or 5) paid in that month: a buyer's whole order amounts, a supplier's share
 * (price * num of the lines of its commodities). Rows are newest first.
 * Field names: CommonUidResqustBean {uid}, PopularizeListRequestBean {p, uid, role},
 * SearchPopularizeRequestBean {uid, role, name}, PerformanceListRequestBean {p, uid, type} (for
 * pusher_detail uid is the customer), SearchPerformanceRequestBean {uid, type, str};
 * PopularizeInfoShowBean {count, tasks}, InvitationCodeUrlResultBean {url},
 * PopularizeListBean / PopularizeResultBean {name, created}, PerformanceListBean /
 * PerformanceDetailListBean / PerformanceResultBean {name, created, amount, uid}.
 */
package backend;

import backend.State.Order;
import backend.State.OrderItem;
import backend.State.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * register binds each route to a handler that gets the decoded body and the shared State and
 * returns a Reply. Handlers resolve the uid through promoter(), which gives null for users of any
 * other role, so those callers get the failure reply; detail instead looks up the customer
 * directly. invited() supplies each role's customers and name() labels them. performance adds
 * share() over every order for each customer and keeps the newest payment time as the row's time.
 * List routes wrap the rows in Page with the request's p, while search routes return the matching
 * rows as a bare list with no pager.
 */
final class PromoterApi {

    private PromoterApi() {
    }

    static void register(Backend backend) {
        backend.on("api/employee/achievement", Uid.class, PromoterApi::achievement);
        backend.on("api/employee/invitation", Uid.class, PromoterApi::invitation);
        backend.on("api/employee/pusher_popularize", Customers.class,
                (body, state) -> customers(state, body.uid, body.role, null, body.p));
        backend.on("api/employee/pusher_popularize_search", Customers.class,
                (body, state) -> customers(state, body.uid, body.role, body.name, 0));
        backend.on("api/employee/pusher_performance", Performance.class,
                (body, state) -> performance(state, body.uid, body.type, null, body.p));
        backend.on("api/employee/pusher_performance_search", Performance.class,
                (body, state) -> performance(state, body.uid, body.type, body.str, 0));
        backend.on("api/employee/pusher_detail", Performance.class, PromoterApi::detail);
    }

    /** CommonUidResqustBean. */
    static class Uid {
        String uid;
    }

    /** PopularizeListRequestBean (p, uid, role) and SearchPopularizeRequestBean (uid, role, name). */
    static class Customers {
        int p;
        String uid;
        int role;
        String name;
    }

    /** PerformanceListRequestBean (p, uid, type) and SearchPerformanceRequestBean (uid, type, str). */
    static class Performance {
        int p;
        String uid;
        int type;
        String str;
    }

    /** PopularizeInfoShowBean: customers brought in against the promoter's target. */
    static class Achievement {
        int count;
        int tasks;
    }

    /** InvitationCodeUrlResultBean. */
    static class Invitation {
        String url;
    }

    /** PopularizeListBean / PerformanceListBean / PerformanceDetailListBean: pager = number of pages. */
    static class Page<T> {
        int pager;
        List<T> list;

        Page(List<T> rows, int p) {
            pager = Paging.pages(rows.size());
            list = Paging.page(rows, p);
        }
    }

    /** PopularizeResultBean. */
    static class CustomerRow {
        String name;
        long created;
    }

    /** PerformanceResultBean: amount as number text, uid the customer's. */
    static class PerformanceRow {
        String name;
        long created;
        String amount;
        String uid;
    }

    private static User promoter(State state, String uid) {
        User user = state.user(uid);
        return user != null && user.role == 3 ? user : null;
    }

    private static Reply achievement(Uid body, State state) {
        User promoter = promoter(state, body.uid);
        if (promoter == null) {
            return Reply.fail("推手不存在");
        }
        Achievement achievement = new Achievement();
        achievement.count = invited(state, promoter, 1).size() + invited(state, promoter, 2).size();
        achievement.tasks = state.popularizeTasks;
        return Reply.ok(achievement);
    }

    private static Reply invitation(Uid body, State state) {
        User promoter = promoter(state, body.uid);
        if (promoter == null) {
            return Reply.fail("推手不存在");
        }
        Invitation invitation = new Invitation();
        invitation.url = state.base + "register?inviter=" + promoter.id;
        return Reply.ok(invitation);
    }

    /** The users of a role the promoter brought in, newest first. */
    private static List<User> invited(State state, User promoter, int role) {
        List<User> users = new ArrayList<>();
        for (User u : state.users) {
            if (u.inviter == promoter.id && u.role == role) {
                users.add(u);
            }
        }
        users.sort(Comparator.comparingLong((User u) -> u.created).thenComparingInt(u -> u.id).reversed());
        return users;
    }

    /** A buyer by the unit of its latest order, else its phone; a supplier by its phone. */
    private static String name(State state, User customer) {
        Order latest = null;
        for (Order o : state.orders) {
            if (customer.role == 1 && o.uid == customer.id && (latest == null || o.created > latest.created)) {
                latest = o;
            }
        }
        return latest != null && latest.unit != null && !latest.unit.isEmpty() ? latest.unit : customer.tel;
    }

    private static boolean matches(String text, String tel, String keyword) {
        return keyword == null || text.contains(keyword.trim()) || tel.contains(keyword.trim());
    }

    /** The customers list (keyword null: page p) or search (all matching rows on one page). */
    private static Reply customers(State state, String uid, int role, String keyword, int p) {
        User promoter = promoter(state, uid);
        if (promoter == null) {
            return Reply.fail("推手不存在");
        }
        List<CustomerRow> rows = new ArrayList<>();
        for (User u : invited(state, promoter, role)) {
            CustomerRow row = new CustomerRow();
            row.name = name(state, u);
            row.created = u.created;
            if (matches(row.name, u.tel, keyword)) {
                rows.add(row);
            }
        }
        return Reply.ok(keyword == null ? new Page<>(rows, p) : rows);
    }

    /** Type 2 is last month, any other this month. */
    private static YearMonth month(State state, int type) {
        YearMonth now = YearMonth.from(Instant.ofEpochSecond(state.now()).atZone(ZoneId.systemDefault()));
        return type == 2 ? now.minusMonths(1) : now;
    }

    /** The part of a paid order of the month that counts for the customer; null if none does. */
    private static BigDecimal share(State state, Order o, User customer, YearMonth month) {
        boolean paid = o.status == Order.TO_RECEIVE || o.status == Order.TO_EVALUATE || o.status == Order.DONE;
        if (!paid || !month.equals(YearMonth.from(Instant.ofEpochSecond(o.paid).atZone(ZoneId.systemDefault())))) {
            return null;
        }
        if (customer.role == 1) {
            return o.uid == customer.id ? BigDecimal.valueOf(o.amount) : null;
        }
        BigDecimal sum = null;
        for (OrderItem item : o.items) {
            for (State.Commodity c : state.commodities) {
                if (c.id == item.gid && c.supplier == customer.id) {
                    BigDecimal line = BigDecimal.valueOf(item.price).multiply(BigDecimal.valueOf(item.num));
                    sum = sum == null ? line : sum.add(line);
                }
            }
        }
        return sum;
    }

    private static PerformanceRow row(String name, long created, BigDecimal amount, User customer) {
        PerformanceRow row = new PerformanceRow();
        row.name = name;
        row.created = created;
        row.amount = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        row.uid = String.valueOf(customer.id);
        return row;
    }

    /** One row per customer with orders in the month: the sum and the latest payment time. */
    private static Reply performance(State state, String uid, int type, String keyword, int p) {
        User promoter = promoter(state, uid);
        if (promoter == null) {
            return Reply.fail("推手不存在");
        }
        YearMonth month = month(state, type);
        List<PerformanceRow> rows = new ArrayList<>();
        for (int role = 1; role <= 2; role++) {
            for (User u : invited(state, promoter, role)) {
                BigDecimal total = null;
                long latest = 0;
                for (Order o : state.orders) {
                    BigDecimal share = share(state, o, u, month);
                    if (share != null) {
                        total = total == null ? share : total.add(share);
                        latest = Math.max(latest, o.paid);
                    }
                }
                String name = name(state, u);
                if (total != null && matches(name, u.tel, keyword)) {
                    rows.add(row(name, latest, total, u));
                }
            }
        }
        rows.sort(Comparator.comparingLong((PerformanceRow r) -> r.created).reversed());
        return Reply.ok(keyword == null ? new Page<>(rows, p) : rows);
    }

    /** One customer's orders of the month, newest first (uid is the customer's). */
    private static Reply detail(Performance body, State state) {
        User customer = state.user(body.uid);
        if (customer == null) {
            return Reply.fail("用户不存在");
        }
        YearMonth month = month(state, body.type);
        List<PerformanceRow> rows = new ArrayList<>();
        for (Order o : state.orders) {
            BigDecimal share = share(state, o, customer, month);
            if (share != null) {
                rows.add(row(o.order_num, o.paid, share, customer));
            }
        }
        rows.sort(Comparator.comparingLong((PerformanceRow r) -> r.created).reversed());
        return Reply.ok(new Page<>(rows, body.p));
    }
}
