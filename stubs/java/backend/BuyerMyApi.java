/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * The buyer's My tab: api/customer/not_used, used, invalid (my coupons: the user's coupons by status
 * and validity, used and invalid paged), api/customer/papers and upd_papers (the buyer's documents:
 * company name, type, papers and up to four pictures, stored and served by URL), api/user/type (the
 * buyer's sign-up upload: documents kept, role 1 set).
 * Field names: CommonUidResqustBean {uid}, AllOrderResqustBean {uid, p}, MyCertificateUpdateRequestBean
 * {uid, image1..4, papers}, BuyerUploadCertificateBean {uid, papers, name, type, image1, image2};
 * CouponUseableResultBean {amount, start, end, body}, CouponUsedListResultBean / CouponInvalidListResultBean
 * {pager, count, list of {amount, rules, start, end}}, MyCertificateResultBean {name, type, papers, img1..4}.
 */
package backend;

import backend.State.BuyerPapers;
import backend.State.Coupon;
import backend.State.User;
import backend.State.UserCoupon;

import java.util.ArrayList;
import java.util.List;

final class BuyerMyApi {

    private BuyerMyApi() {
    }

    static void register(Backend backend) {
        backend.on("api/customer/not_used", Uid.class, BuyerMyApi::usable);
        backend.on("api/customer/used", UidPage.class, (body, state) -> coupons(state, body, true));
        backend.on("api/customer/invalid", UidPage.class, (body, state) -> coupons(state, body, false));
        backend.on("api/customer/papers", Uid.class, BuyerMyApi::papers);
        backend.on("api/customer/upd_papers", PapersUpdate.class, BuyerMyApi::updatePapers);
        backend.on("api/user/type", SignUp.class, BuyerMyApi::signUp);
    }

    /** CommonUidResqustBean. */
    static class Uid {
        String uid;
    }

    /** AllOrderResqustBean: page from 1. */
    static class UidPage {
        String uid;
        int p;
    }

    /** MyCertificateUpdateRequestBean: a null image keeps its slot. */
    static class PapersUpdate {
        String uid;
        String image1;
        String image2;
        String image3;
        String image4;
        boolean papers;
    }

    /** BuyerUploadCertificateBean: papers true = licence pair, false = ID-card pair; type 1 kindergarten, 2 restaurant. */
    static class SignUp {
        String uid;
        boolean papers;
        String name;
        int type;
        String image1;
        String image2;
    }

    /** CouponUseableResultBean, and the rows of the used and invalid lists (rules = the coupon's text). */
    static class CouponRow {
        double amount;
        String rules;
        long start;
        long end;
        String body;

        CouponRow(Coupon c, boolean withBody) {
            amount = c.reduce;
            start = c.start_at;
            end = c.end_at;
            if (withBody) {
                body = c.body;
            } else {
                rules = c.body;
            }
        }
    }

    /** CouponUsedListResultBean / CouponInvalidListResultBean: pager = number of pages, count = all rows. */
    static class CouponPage {
        int pager;
        int count;
        List<CouponRow> list;
    }

    private static Coupon coupon(State state, int id) {
        for (Coupon c : state.coupons) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** The unused coupon in its validity that ends first; data null when there is none. */
    private static Reply usable(Uid body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        long now = state.now();
        Coupon best = null;
        for (UserCoupon uc : state.userCoupons) {
            Coupon c = coupon(state, uc.coupon);
            if (uc.uid == user.id && uc.status == 0 && c != null && c.start_at <= now && c.end_at >= now
                    && (best == null || c.end_at < best.end_at)) {
                best = c;
            }
        }
        return Reply.ok(best == null ? null : new CouponRow(best, true));
    }

    /** Used coupons (status 1), or the unused ones whose validity has ended; newest first. */
    private static Reply coupons(State state, UidPage body, boolean used) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        long now = state.now();
        List<CouponRow> rows = new ArrayList<>();
        for (int i = state.userCoupons.size() - 1; i >= 0; i--) {
            UserCoupon uc = state.userCoupons.get(i);
            Coupon c = coupon(state, uc.coupon);
            if (uc.uid != user.id || c == null) {
                continue;
            }
            if (used ? uc.status == 1 : uc.status == 0 && c.end_at < now) {
                rows.add(new CouponRow(c, false));
            }
        }
        CouponPage page = new CouponPage();
        page.count = rows.size();
        page.pager = Paging.pages(rows.size());
        page.list = Paging.page(rows, body.p);
        return Reply.ok(page);
    }

    private static BuyerPapers papersOf(State state, int uid) {
        for (BuyerPapers p : state.buyerPapers) {
            if (p.uid == uid) {
                return p;
            }
        }
        return null;
    }

    private static Reply papers(Uid body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        BuyerPapers papers = papersOf(state, user.id);
        return papers == null ? Reply.fail("未上传证件") : Reply.ok(papers);
    }

    /** Stores each picture that was sent; a slot sent as null keeps its picture. */
    private static Reply updatePapers(PapersUpdate body, State state) {
        User user = state.user(body.uid);
        BuyerPapers papers = user == null ? null : papersOf(state, user.id);
        if (papers == null) {
            return Reply.fail("未上传证件");
        }
        try {
            String img1 = body.image1 == null ? papers.img1 : state.storePicture(body.image1);
            String img2 = body.image2 == null ? papers.img2 : state.storePicture(body.image2);
            String img3 = body.image3 == null ? papers.img3 : state.storePicture(body.image3);
            String img4 = body.image4 == null ? papers.img4 : state.storePicture(body.image4);
            papers.img1 = img1;
            papers.img2 = img2;
            papers.img3 = img3;
            papers.img4 = img4;
        } catch (IllegalArgumentException e) {
            return Reply.fail("图片格式错误");
        }
        return Reply.ok();
    }

    /** Keeps the documents (replacing earlier ones) and makes the user a buyer. */
    private static Reply signUp(SignUp body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (body.name == null || body.name.trim().isEmpty()) {
            return Reply.fail("公司名不能为空");
        }
        if (body.image1 == null || body.image2 == null) {
            return Reply.fail("请选择证件");
        }
        BuyerPapers papers = new BuyerPapers();
        try {
            papers.img1 = state.storePicture(body.image1);
            papers.img2 = state.storePicture(body.image2);
        } catch (IllegalArgumentException e) {
            return Reply.fail("图片格式错误");
        }
        papers.uid = user.id;
        papers.name = body.name.trim();
        papers.type = body.type;
        papers.papers = body.papers;
        state.buyerPapers.remove(papersOf(state, user.id));
        state.buyerPapers.add(papers);
        user.role = 1;
        return Reply.ok();
    }
}
