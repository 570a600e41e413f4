/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * State is the server's in-memory data for every role; each reply is computed from it. It is loaded
 * from stubs/data/seed.json (on the class path as /backend/seed.json), whose keys are the field
 * names below; the text ${base} in the seed becomes this server's base URL. Seed ids stay below
 * 1000: new records take ids from 1001 on (nextId). Times are seconds since 1970, as the app reads
 * them. Endpoints run one at a time with this object locked (Backend), tests may read and change it.
 */
package backend;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class State {
    /** This server's base URL, e.g. http://127.0.0.1:8765/ (pictures and the apk are served under it). */
    public transient String base;
    private transient int seq = 1000;
    public final transient Random random = new Random();

    public List<User> users = new ArrayList<>();
    public List<EmployeeNumber> employeeNumbers = new ArrayList<>();
    /** Captcha codes by tel + "/" + source (1 register, 2 find password). */
    public Map<String, String> captchas = new HashMap<>();
    public List<Category> categories = new ArrayList<>();
    /** What a supplier fills in for a category and those below it (api/supply/attribute). */
    public List<Attributes> attributes = new ArrayList<>();
    public List<Commodity> commodities = new ArrayList<>();
    public List<Supply> supplies = new ArrayList<>();
    public List<CartItem> carts = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<UserCoupon> userCoupons = new ArrayList<>();
    public List<Invoice> invoices = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public List<BuyerPapers> buyerPapers = new ArrayList<>();
    /** Stored pictures: id -> Base64 image, served at base + "pic/" + id + ".jpg". */
    public Map<Integer, String> pictures = new HashMap<>();
    public Version version = new Version();
    public List<Banner> banners = new ArrayList<>();
    public List<City> cities = new ArrayList<>();
    public List<String> popularSearches = new ArrayList<>();
    /** Food-safety reports (安心), by category. */
    public List<Anxin> anxin = new ArrayList<>();
    /** The service-pledge picture every commodity's detail page shows. */
    public String pledge;
    /** A courier's vehicle papers (sign-up step 2, courier_papers / courier_upd), one per courier. */
    public List<CourierPapers> courierPapers = new ArrayList<>();
    /** A supplier's two certificate pictures (sign-up api/user/role, papers / upd_papers), one per supplier. */
    public List<SupplierPapers> supplierPapers = new ArrayList<>();
    /** How many buyers and suppliers each promoter is to bring in (the achievement's tasks). */
    public int popularizeTasks;

    static State load(String base) {
        String seed = new String(Backend.resource("/backend/seed.json"), StandardCharsets.UTF_8);
        State state = new Gson().fromJson(seed.replace("${base}", base), State.class);
        state.base = base;
        return state;
    }

    public int nextId() {
        return ++seq;
    }

    public long now() {
        return System.currentTimeMillis() / 1000;
    }

    public User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** The user named by a request's uid (the plain id as text); null when there is none. */
    public User user(String uid) {
        try {
            return uid == null ? null : user(Integer.parseInt(uid.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public User userByTel(String tel) {
        for (User u : users) {
            if (u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    public Supply supply(int id) {
        for (Supply s : supplies) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /** The courier (role 4) with the fewest orders on hand (outState 1 or 2); null when there is none. */
    public User pickCourier() {
        User best = null;
        int bestLoad = Integer.MAX_VALUE;
        for (User u : users) {
            if (u.role != 4) {
                continue;
            }
            int load = 0;
            for (Order o : orders) {
                if (o.courier == u.id && (o.outState == Order.OUT_WAITING || o.outState == Order.OUT_SENT)) {
                    load++;
                }
            }
            if (load < bestLoad) {
                best = u;
                bestLoad = load;
            }
        }
        return best;
    }

    /** Keeps an uploaded Base64 image and returns its URL; IllegalArgumentException if it is not Base64. */
    public String storePicture(String base64) {
        String clean = base64.replaceAll("\\s", "");
        Base64.getDecoder().decode(clean);
        int id = nextId();
        pictures.put(id, clean);
        return base + "pic/" + id + ".jpg";
    }

    /** The bytes of a stored picture by its id text; null when there is none. */
    public byte[] picture(String id) {
        try {
            String image = pictures.get(Integer.parseInt(id));
            return image == null ? null : Base64.getDecoder().decode(image);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ----------------------------------------------------------------------------------------
    // The model. Field names are the server's; replies map them to the app beans' names.

    public static class User {
        public int id;
        public String tel;
        public String password;
        /** 0 none chosen, 1 buyer, 2 supplier, 3 promoter, 4 courier, 5 warehouse. */
        public int role;
        /** The avatar as the app sent it (Base64 JPEG); "" for none. */
        public String head = "";
        /** The promoter (user id) who invited this user; 0 for none. */
        public int inviter;
        public long created;
    }

    /** An employee number ("工号") and the role it gives; user is who registered with it (0 = free). */
    public static class EmployeeNumber {
        public String num;
        public int role;
        public int user;
    }

    /** Four levels: level 1 has parent 0. */
    public static class Category {
        public int id;
        public String name;
        public int parent;
        public int level;
        public String image;
    }

    /** The input attributes (typed values) and select attributes (one option chosen) of category cid. */
    public static class Attributes {
        public int cid;
        public List<InputAttribute> inputType = new ArrayList<>();
        public List<SelectAttribute> selectType = new ArrayList<>();
    }

    /** id is numeric text (the app gives ids 1, 2 and 4 a decimal keypad); unit follows the value. */
    public static class InputAttribute {
        public String id;
        public String type;
        public String unit;
    }

    /** The first option is the default; 有机 chosen in the first select attribute asks for the organic certificate. */
    public static class SelectAttribute {
        public String id;
        public String type;
        public List<String> type_options = new ArrayList<>();
    }

    public static class Commodity {
        public int id;
        public String name;
        public String subtitle;
        /** Category id (level 4). */
        public int cid;
        /** Supplier user id. */
        public int supplier;
        public String img;
        /** e.g. "有机" or "普通". */
        public String type;
        public String storage;
        public int stock;
        public List<Spec> specs = new ArrayList<>();
        /** The supply it is sold from (0 for none); the organic certificate picture ("" for none); detail pictures. */
        public int supply;
        public String organic = "";
        public List<String> details = new ArrayList<>();
    }

    /** A sale unit of a commodity: price for net_weight net_measure per measure, e.g. 5 kg per 箱. */
    public static class Spec {
        public int spe;
        public double price;
        public double net_weight;
        public String net_measure;
        public String measure;
    }

    /** A supply published by a supplier, on its way into the warehouse. */
    public static class Supply {
        public static final int REVIEW = 1, TO_SHIP = 2, SHIPPED = 3, RECEIVED = 4;
        public int id;
        /** Supplier user id. */
        public int uid;
        public int cid;
        /** The supplier's address id. */
        public int aid;
        public String pname;
        public String attr;
        public String price;
        public String organic;
        public String storage;
        public double weight;
        public String measure;
        public String image;
        /** 1 under review, 2 approved (listed, to ship), 3 shipped by the supplier, 4 received in the warehouse. */
        public int status;
        public long created;
        public long shipped;
        public long received;
    }

    public static class CartItem {
        public int id;
        public int uid;
        /** Commodity id and its spec. */
        public int gid;
        public int spe;
        public int num;
        /** 1 selected, 0 not. */
        public int status;
    }

    public static class Address {
        public int id;
        public int uid;
        public String name;
        public String tel;
        public String province;
        public String city;
        /** County / district. */
        public String country;
        public String detail_address;
        /** 1 default, 2 not. */
        public int is_default;
    }

    public static class Order {
        public static final int UNPAID = 1, TO_RECEIVE = 2, CANCELLED = 3, TO_EVALUATE = 4, DONE = 5;
        public static final int OUT_NONE = 0, OUT_WAITING = 1, OUT_SENT = 2, OUT_DELIVERED = 3;
        public int id;
        public String order_num;
        /** Buyer user id. */
        public int uid;
        public List<OrderItem> items = new ArrayList<>();
        public double amount;
        public double discount;
        public int pay_type;
        /** Coupon (UserCoupon id) and invoice used; 0 for none. */
        public int rid;
        public int inid;
        /** Consignee, copied from the address when the order was made. */
        public int aid;
        public String name;
        public String tel;
        public String addr;
        public String unit;
        /** 1 待付款, 2 待收货, 3 已取消, 4 待评价, 5 已完成. */
        public int status;
        /**
         * Delivery: 0 none (unpaid/cancelled), 1 paid and waiting in the warehouse (courier: 待取货),
         * 2 sent out of the warehouse with the courier (courier: 确认送达), 3 delivered by the courier.
         */
        public int outState;
        /** Courier user id; 0 until one is assigned. */
        public int courier;
        /** The consignee's signature picture URL once delivered. */
        public String sign;
        public long created;
        public long paid;
        public long outTime;
        public long deliveredTime;
        /** The payment side's trade number once paid; the buyer's review; hidden from the buyer's lists. */
        public String pay_num = "";
        public String evaluation = "";
        public boolean deleted;
    }

    /** One line of an order: the commodity and spec as they were when ordered. */
    public static class OrderItem {
        public int gid;
        public int spe;
        public String name;
        public String img;
        public double price;
        public int num;
        public double net_weight;
        public String net_measure;
        public String measure;
    }

    /** A coupon: reduce off an order of at least full, valid from start_at to end_at. */
    public static class Coupon {
        public int id;
        public double full;
        public double reduce;
        public long start_at;
        public long end_at;
        public String body;
    }

    /** A coupon a user holds: status 0 unused, 1 used (oid = the order). */
    public static class UserCoupon {
        public int id;
        public int uid;
        public int coupon;
        public int status;
        public int oid;
    }

    public static class Invoice {
        public int id;
        public int uid;
        public int type;
        public String name;
        public String duty;
        public int contentType;
        public String email;
    }

    /** A buyer's documents: company name, type (1 kindergarten, 2 restaurant), papers (true: the licence pair in
     *  img1-2; false: the ID-card pair in img1-2 and the licence pair in img3-4), picture URLs ("" for none). */
    public static class BuyerPapers {
        public int uid;
        public String name;
        public int type;
        public boolean papers;
        public String img1 = "";
        public String img2 = "";
        public String img3 = "";
        public String img4 = "";
    }

    public static class Feedback {
        public int id;
        public int uid;
        public String content;
        public long created;
    }

    public static class Version {
        public int version;
        public String apkUrl;
    }

    public static class Banner {
        public int id;
        public String img;
    }

    /** A courier's plate, vehicle type and four certificate pictures (URLs), in the app's image1..4 order. */
    public static class CourierPapers {
        public int uid;
        public String plate;
        public String vehicle;
        public String img1;
        public String img2;
        public String img3;
        public String img4;
    }

    /** A supplier's certificate pictures (URLs). */
    public static class SupplierPapers {
        public int uid;
        public String img1 = "";
        public String img2 = "";
    }

    /** A food-safety report (安心) of the goods of a category: report picture, goods, sample, report number, time. */
    public static class Anxin {
        public int cid;
        public String image;
        public String name;
        public String sampleNum;
        public String reportNum;
        public String time;
    }

    /** A delivery city and its counties. */
    public static class City {
        public String province;
        public String city;
        public List<String> counties = new ArrayList<>();
    }
}
