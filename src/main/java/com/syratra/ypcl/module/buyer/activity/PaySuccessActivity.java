/*
 * Shows a payment-success screen with the paid amount and payment method, above a two-column
 * recommendation grid that pages through BuyerHomePresenter.loadHomeLikes results. initView reads
 * the extras set by start and requests page 1. onLoadMoreRequested asks for page currentPage+1 and
 * sets loadingMore. onHomePagesLoaded uses that flag to decide whether a reply appends to likeList
 * or replaces it. Grid items open a detail screen or send a one-unit add-to-cart request, whose
 * result is broadcast as a CartCountEvent. The two buttons either jump to the received-orders
 * screen or return to the home screen.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.event.ItemClickEvent;
import com.syratra.ypcl.module.buyer.adapter.HomeBottomAdapter;
import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomeLikeBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.presenter.BuyerHomePresenter;
import com.syratra.ypcl.module.buyer.view.HomePagesView;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.AppManager;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, HomePagesView {

    @BindView(R.id.textView_paysuccess_amount1)
    TextView textView_amount1;
    @BindView(R.id.textView_paysuccess_amount2)
    TextView textView_amount2;
    @BindView(R.id.textView_paysuccess_payType)
    TextView textView_payType;
    @BindView(R.id.recyclerView_paysuccess_like)
    RecyclerView recyclerView_like;
    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;

    private HomeBottomAdapter adapter;
    /**
     * Handed to the adapter at construction and only changed in place, each change followed by a
     * notifyDataSetChanged call. Click positions from the grid index straight into it.
     */
    private List<BuyerHomePagesResult> likeList = new ArrayList<>();
    /**
     * Counts the pages now merged into likeList. A first-page reply resets it to 1, and only a
     * non-empty load-more reply advances it.
     */
    private int currentPage = 1;
    /**
     * Comes from the first-page reply's getPager(). It stays 1 until that reply arrives, so
     * onLoadMoreRequested refuses to page before then.
     */
    private int totalPages = 1;
    /**
     * True from a load-more request until its reply, so onHomePagesLoaded appends instead of
     * replacing.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @OnClick(R.id.textView_paysuccess_order)
    public void order(){
        // Finishes this screen and asks AppManager to finish the two order screens, then opens the
        // received-orders screen in their place.
        finish();
        AppManager.getInstance().finishActivity(AllOrderActivity.class);
        AppManager.getInstance().finishActivity(BuyerPaiedOrderActivity.class);
        BuyerReceivedOrderActivity.start(this);
    }

    @OnClick(R.id.textView_paysuccess_home)
    public void home(){
        //关闭除主页以外的activity
        AppManager.getInstance().finishAllExcept(HomeBuyerActivity.class);
        //切换到首页发送的广播参数
        ItemClickEvent event = new ItemClickEvent(1,0);
        // Posted on the process-wide default EventBus, so every registered subscriber receives it,
        // not only the home screen.
        EventBus.getDefault().post(event);
    }

    @Override
    protected BasePresenter createPresenter() {
        // newPresenter is a protected hook. Whatever it returns must still be a
        // BuyerHomePresenter, because initView, onItemChildClick and onLoadMoreRequested cast
        // presenter to that type.
        return newPresenter();
    }

    protected BuyerHomePresenter newPresenter(){
        return new BuyerHomePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String amount = getIntent().getStringExtra("amount");
        // A missing extra defaults to 1, so it shows the same label as payType 1.
        int payType = getIntent().getIntExtra("payType",1);
        mainTitle.setText(getResources().getString(R.string.paysuccess));
        // Only the value 1 picks the first label; any other value, for example 2, picks the
        // second.
        if (payType == 1){
            textView_payType.setText("支付宝支付");
        }else {
            textView_payType.setText("微信支付");
        }
        // amount is the string passed to start, shown in both views without reformatting.
        textView_amount1.setText(amount);
        textView_amount2.setText(amount);

        //为您推荐
        recyclerView_like.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new HomeBottomAdapter(R.layout.item_buyer_home_bottom,likeList);
        recyclerView_like.addItemDecoration(new UniformSpaceDecoration(20 ));
        recyclerView_like.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Lets the adapter call onLoadMoreRequested as the grid nears its end; setPreLoadNumber(1)
        // fires that call one item before the last.
        adapter.setOnLoadMoreListener(this,recyclerView_like);
        adapter.setPreLoadNumber(1);

        // The first request is always for page 1 with loadingMore false, so its reply takes the
        // replace branch of onHomePagesLoaded. The stored uid is passed through
        // UserManager.decrypt for every request.
        BuyerHomeLikeBean likeBean = new BuyerHomeLikeBean();
        likeBean.setP(1);
        likeBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        LogUtil.i("getGuess");
        ((BuyerHomePresenter) presenter).loadHomeLikes(likeBean);
    }

    /**
     *开启
     */
    public static void start(Context context,int payType,String amount) {
        // The keys "amount" and "payType" must match the ones initView reads.
        Intent intent = new Intent(context,PaySuccessActivity.class);
        intent.putExtra("amount",amount);
        intent.putExtra("payType",payType);
        context.startActivity(intent);
    }

    /**
     * Serves both first-page and load-more replies, told apart only by loadingMore. Worked case: a
     * first reply with getPager()=3 sets totalPages=3 and currentPage=1. The next non-empty
     * load-more reply makes currentPage 2 and calls loadMoreComplete. The one after makes it 3 and
     * calls loadMoreEnd.
     */
    @Override
    public void onHomePagesLoaded(BaseBean<BuyerHomePagesListResult> result) {
        if (result.result) {
            if (loadingMore){
                LogUtil.i("loadMore");
                loadingMore = false;
                // A null or empty page during load-more leaves currentPage unchanged and calls
                // loadMoreFail, so the next trigger asks for the same page again.
                if (result.data != null && result.data.getList().size()!=0){
                    currentPage++;
                    likeList.addAll(result.data.getList());
                    adapter.notifyDataSetChanged();
                    if (currentPage < totalPages) {
                        LogUtil.i("loadMoreComplete");
                        adapter.loadMoreComplete();
                    }else {
                        LogUtil.i("loadMoreEnd");
                        adapter.loadMoreEnd();
                    }
                }else {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                }

            }else {
                // A successful first-page reply resets paging and drops the old items, even when
                // the new list turns out to be empty.
                currentPage = 1;
                totalPages = 1;
                likeList.clear();
                LogUtil.i("loadFirst");
                if (result.data != null && result.data.getList().size()!=0){
                    relativeLayout_empty.setVisibility(View.GONE);
                    recyclerView_like.setVisibility(View.VISIBLE);
                    // totalPages is taken only from this first reply; load-more replies never
                    // change it.
                    totalPages = result.data.getPager();
                    likeList.addAll(result.data.getList());
                    adapter.notifyDataSetChanged();
                    // Re-arms the adapter's load-more trigger even when totalPages is 1.
                    // onLoadMoreRequested then answers with loadMoreEnd and sends no request.
                    adapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");
                }else {
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_like.setVisibility(View.GONE);
                }
            }
        } else if (loadingMore) {
            // A failed load-more keeps the items already shown, while a failed first load clears
            // them and shows the empty layout.
            loadingMore = false;
            adapter.loadMoreFail();
            ToastUtil.showToast(result.errorMessage);
        } else {
            likeList.clear();
            adapter.notifyDataSetChanged();
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_like.setVisibility(View.GONE);
            ToastUtil.showToast(result.errorMessage);
        }
    }

    @Override
    public void onAddCartResult(BaseBean<DetailAddCartResultBean> result) {
        if (result.result) {
            // Only the count from the reply is published; this screen shows no cart count itself.
            CartCountEvent cartCountEvent = new CartCountEvent(result.data.getCount());
            EventBus.getDefault().post(cartCountEvent);
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes likeList, the list given to the adapter. Clicks on other child views
        // fall through the switch and are ignored.
        switch (view.getId()){
            case R.id.linearLayout_buyer_home_bottom_item:
                //to goods detail

                CommodityDetailActivity.start(this, likeList.get(position).getId());
                break;
            case R.id.imageView_buyer_home_bottom_item_cart:
                //detail add to cart
                LogUtil.i("position=" + position);
                // Always adds one unit of the item with its own spe value. The reply arrives in
                // onAddCartResult.
                AddCartRequestBean bean1 = new AddCartRequestBean();
                bean1.setGid(likeList.get(position).getId());
                bean1.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                bean1.setNum(1);
                bean1.setSpe(likeList.get(position).getSpe());
                ((BuyerHomePresenter) presenter).addToCart(bean1);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Worked case: with totalPages=3 and currentPage=2 this requests page 3. At currentPage=3
        // it shows a toast, ends loading and sends nothing.
        if (currentPage < totalPages){
            loadingMore = true;
            BuyerHomeLikeBean likeBean = new BuyerHomeLikeBean();
            likeBean.setP(currentPage+1);
            likeBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((BuyerHomePresenter) presenter).loadHomeLikes(likeBean);
        }else {
            ToastUtil.showToast("没有更多了");
            adapter.loadMoreEnd();
        }
    }
}
