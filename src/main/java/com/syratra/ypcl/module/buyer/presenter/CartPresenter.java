/*
 * Runs the cart screen's requests. Each method passes its request bean to an apiService endpoint
 * and routes the reply through a BaseObserver to one CartView callback; every failure text goes to
 * showError. All seven calls pass true as the observer's second argument. The presenter holds no
 * cart state, so the count, list and selection the view shows come only from replies it applies.
 * Two quick quantity changes become two independent requests, and nothing here orders or merges
 * them.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.AddCartResultBean;
import com.syratra.ypcl.module.buyer.bean.CartCountResultBean;
import com.syratra.ypcl.module.buyer.bean.CartDeleteRequestBean;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.module.buyer.bean.CartSelectStatusRequestBean;
import com.syratra.ypcl.module.buyer.bean.CartUpdateSpeRequestBean;
import com.syratra.ypcl.module.buyer.bean.GetCartCountResultBean;
import com.syratra.ypcl.module.buyer.view.CartView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class CartPresenter extends BasePresenter<CartView> {


    public CartPresenter(CartView view) {
        super(view);
    }

    /**
     * loadCartCount and loadCartList both take the uid-only request bean. The count detail goes to
     * showCartCountDetail, which is separate from the showCartCount callback used after a
     * deletion.
     */
    public void loadCartCount(CommonUidResqustBean requestBean) {
        subscribe(apiService.getCartCount(requestBean), new BaseObserver<BaseBean<GetCartCountResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<GetCartCountResultBean> t) {
                view.showCartCountDetail(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * The payload is a list of CartListResultBean, passed on exactly as received; this code does
     * not check for an empty or missing list.
     */
    public void loadCartList(CommonUidResqustBean commonUidResqustBean) {
        subscribe(apiService.getCartList(commonUidResqustBean), new BaseObserver<BaseBean<List<CartListResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean<List<CartListResultBean>> t) {
                view.showCartList(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * increaseQuantity and reduceQuantity take the same request bean but use different endpoints and
     * callbacks: showIncreaseResult here, showReduceResult there.
     */
    public void increaseQuantity(CommonUidIdRequestBean commonUidIdRequestBean) {
        // Both quantity directions reply with AddCartResultBean, so the view reads either result
        // through the same type.
        subscribe(apiService.addCartQuantity(commonUidIdRequestBean), new BaseObserver<BaseBean<AddCartResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<AddCartResultBean> t) {
                view.showIncreaseResult(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);

            }
        });
    }

    public void reduceQuantity(CommonUidIdRequestBean commonUidIdRequestBean) {
        subscribe(apiService.reduceCartQuantity(commonUidIdRequestBean), new BaseObserver<BaseBean<AddCartResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<AddCartResultBean> t) {
                view.showReduceResult(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);

            }
        });
    }

    /**
     * A deletion replies with a CartCountResultBean, which goes to showCartCount rather than to a
     * delete-specific callback.
     */
    public void deleteCartItems(CartDeleteRequestBean cartDeleteRequestBean) {

        subscribe(apiService.deleteCartItems(cartDeleteRequestBean), new BaseObserver<BaseBean<CartCountResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<CartCountResultBean> t) {
                view.showCartCount(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * The whole selection list goes out as one request. Success is reported through
     * showSelectionResult.
     */
    public void updateCartSelection(List<CartSelectStatusRequestBean> selectStatusRequestBeanList) {
        // The list is used directly as the request body. An empty list is not filtered out here
        // and is still sent.
        subscribe(apiService.updateCartSelectStatus(selectStatusRequestBeanList), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean t) {
                view.showSelectionResult(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * A spec change replies with an untyped BaseBean, sent to showCartRefresh. The presenter does
     * not reload the cart itself, so any refresh after the change is the view's job.
     */
    public void updateCartSpec(CartUpdateSpeRequestBean cartUpdateSpeRequestBean) {
        subscribe(apiService.updateCartSpecification(cartUpdateSpeRequestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean t) {
                view.showCartRefresh(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
