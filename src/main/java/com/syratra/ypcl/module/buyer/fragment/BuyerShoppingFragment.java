/*
 * Shows the buyer's cart as a list. From it the user can select rows, change quantities, change a
 * row's spec, delete selected rows and go to checkout. Each change is first sent through
 * CartPresenter, and cartList, the two select-all headers and the total change only in the
 * matching show… callback, so the screen follows the server's reply. Row requests store
 * clickedPosition, and for selection also pendingStatus, for the callback to read back;
 * selectingAll decides whether a selection reply applies to one row or to all rows. The list loads
 * on resume and whenever the fragment is shown again, and count changes are posted as
 * CartCountEvent on the default EventBus.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.event.ItemClickEvent;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.adapter.CartAdapter;
import com.syratra.ypcl.module.buyer.adapter.SpecAdapter;
import com.syratra.ypcl.module.buyer.activity.BuyerShoppingActivity;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.buyer.activity.SubmitOrdersActivity;
import com.syratra.ypcl.module.buyer.presenter.CartPresenter;
import com.syratra.ypcl.module.buyer.bean.AddCartResultBean;
import com.syratra.ypcl.module.buyer.bean.CartCountResultBean;
import com.syratra.ypcl.module.buyer.bean.CartDeleteRequestBean;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.module.buyer.bean.CartSelectStatusRequestBean;
import com.syratra.ypcl.module.buyer.bean.CartUpdateSpeRequestBean;
import com.syratra.ypcl.module.buyer.bean.CommoditySpeBean;
import com.syratra.ypcl.module.buyer.bean.GetCartCountResultBean;
import com.syratra.ypcl.module.buyer.view.CartView;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.AppManager;
import com.syratra.ypcl.utils.ImageLoader;
import com.syratra.ypcl.utils.NumberUtils;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the CartView that CartPresenter reports to. It is also the adapter's child-click
 * listener, which showCartList registers when it first creates the adapter.
 */
public class BuyerShoppingFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, CartView {


    @BindView(R.id.textView_all_cart_amount)
    TextView textView_totalPrice;
    @BindView(R.id.textView_all_cart_top)
    TextView textView_all_cart_top;
    @BindView(R.id.textView_all_cart_bottom)
    TextView textView_all_cart_bottom;
    @BindView(R.id.textView_cart_settle)
    TextView textView_settle;
    @BindView(R.id.txt_left_title)
    TextView textView_left_title;
    @BindView(R.id.recyclerView_shopping_chart)
    RecyclerView recyclerView_shopping_chart;
    @BindView(R.id.relativeLayout_shopping_chart_empty)
    RelativeLayout relativeLayout_chart_empty;

    /**
     * Null until the first non-empty showCartList; later loads reuse it through setNewData.
     * Methods that call notifyDataSetChanged on it assume a list has already been shown.
     */
    private CartAdapter adapter;
    /**
     * Replaced by each showSpecDialog call. showCartRefresh dismisses it, so that callback expects
     * a spec dialog to have been opened first.
     */
    private Dialog specDialog;
    /**
     * Local cart rows. showCartList replaces the reference with the server list and hands that
     * same list object to the adapter, so status and num changes made here appear after
     * notifyDataSetChanged.
     */
    private List<CartListResultBean> cartList = new ArrayList<>();
    /**
     * Sum of price times num over rows with status 1, as last computed by updateTotal. submitOrder
     * passes it on to checkout.
     */
    private double totalPrice = 0;
    /**
     * Row index of the last single-row request. showSelectionResult, showReduceResult and
     * showIncreaseResult read it.
     */
    private int clickedPosition;
    /**
     * Set to true by either header toggle and to false by a row click. It decides which branch a
     * successful showSelectionResult takes.
     */
    private boolean selectingAll = false;//是否是全选标识
    /**
     * Status requested by the last row toggle, the opposite of the row's status at click time. On
     * success, showSelectionResult writes it to the row at clickedPosition.
     */
    int pendingStatus;
    /**
     * Spec chosen in the open spec dialog. It starts at the row's sid, changes with each spec
     * click, and the confirm button sends it.
     */
    int specId =0;
    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter. Every presenter call in this class casts to CartPresenter, so
        // an override of newPresenter must return one.
        return newPresenter();
    }

    @OnClick(R.id.textView_cart_toBuy)
    public void toBuy() {
        // Host activities are compared by simple class name. HomeBuyerActivity is finished through
        // AppManager only when the host is BuyerShoppingActivity.
        if (getActivity().getClass().getSimpleName().equals(BuyerShoppingActivity.class.getSimpleName())){
            AppManager.getInstance().finishActivity(HomeBuyerActivity.class);
        }
        // Posts ItemClickEvent(1, 0) on the default EventBus and does nothing else; any navigation
        // is left to its subscribers.
        ItemClickEvent event1 = new ItemClickEvent(1,0);
        EventBus.getDefault().post(event1);
    }

    @OnClick(R.id.textView_all_cart_top)
    public void selectAllTop() {
        // With an empty cart no request is sent, and selectingAll keeps its previous value.
        if (cartList.size()==0){
            ToastUtil.showToast("先去选购商品吧");
            return;
        }
        // A successful showSelectionResult then flips both headers and applies the new state to all
        // rows, instead of to one row.
        selectingAll = true;
        List<CartSelectStatusRequestBean> statusBeans = new ArrayList<>();
        // The header's current state decides the request: a selected header sends status 0 for
        // every row, an unselected one sends 1. For example, three rows under an unselected header
        // give three beans with status 1. On success the header turns selected and toggleAllItems
        // sets all three rows to 1.
        if (textView_all_cart_top.isSelected()) {//如果已经是全选状态，则变为非全选状态
            for (int i = 0; i < cartList.size(); i++) {
                CartSelectStatusRequestBean cartSelectStatusBean = new CartSelectStatusRequestBean();
                cartSelectStatusBean.setId(cartList.get(i).getId());
                cartSelectStatusBean.setStatus(0);
                statusBeans.add(cartSelectStatusBean);
            }
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                CartSelectStatusRequestBean cartSelectStatusBean = new CartSelectStatusRequestBean();
                cartSelectStatusBean.setId(cartList.get(i).getId());
                cartSelectStatusBean.setStatus(1);
                statusBeans.add(cartSelectStatusBean);
            }
        }
        ((CartPresenter) presenter).updateCartSelection(statusBeans);
    }

    @OnClick(R.id.textView_all_cart_bottom)
    public void selectAllBottom() {
        if (cartList.size()==0){
            ToastUtil.showToast("先去选购商品吧");
            return;
        }
        selectingAll = true;
        List<CartSelectStatusRequestBean> statusBeans = new ArrayList<>();
        // Builds the same request as selectAllTop. It reads the top header because every place
        // that changes header selection sets both headers together.
        if (textView_all_cart_top.isSelected()) {//如果已经是全选状态，则变为非全选状态
            for (int i = 0; i < cartList.size(); i++) {
                CartSelectStatusRequestBean cartSelectStatusBean = new CartSelectStatusRequestBean();
                cartSelectStatusBean.setId(cartList.get(i).getId());
                cartSelectStatusBean.setStatus(0);
                statusBeans.add(cartSelectStatusBean);
            }
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                CartSelectStatusRequestBean cartSelectStatusBean = new CartSelectStatusRequestBean();
                cartSelectStatusBean.setId(cartList.get(i).getId());
                cartSelectStatusBean.setStatus(1);
                statusBeans.add(cartSelectStatusBean);
            }
        }
        ((CartPresenter) presenter).updateCartSelection(statusBeans);
    }

    @OnClick(R.id.txt_right_title)
    public void delete() {
        deleteSelected();
    }

    @OnClick(R.id.txt_left_title)
    public void onBack() {
        getActivity().finish();
    }

    @OnClick(R.id.textView_cart_settle)
    public void settle() {
        //跳转结算
        LogUtil.i("结算");
        // The settle view is enabled only while updateTotal last found a total above zero.
        submitOrder();
    }

    /**
     * Overridable factory for the presenter, built with this fragment as its CartView.
     */
    protected CartPresenter newPresenter() {
        return new CartPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_shopping;
    }

    @Override
    protected void initView() {
        // The back title is made visible only inside BuyerShoppingActivity; elsewhere it keeps the
        // layout's visibility.
        if (getActivity().getClass().getSimpleName().equals(BuyerShoppingActivity.class.getSimpleName())) {
            textView_left_title.setVisibility(View.VISIBLE);
        }
        recyclerView_shopping_chart.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a divider built from 1, 1dp converted to pixels, and the f5 colour.
        recyclerView_shopping_chart.addItemDecoration(new DividerItemDecoration(1, YUtils.dp2px(1), getResources().getColor(R.color.f5)));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads only the list; unlike onResume, it does not request
        // the count.
        if (hidden) {
            LogUtil.i("hidden=true");
        } else {
            LogUtil.i("hidden=false");
            CommonUidResqustBean uidBean = new CommonUidResqustBean();
            uidBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((CartPresenter) presenter).loadCartList(uidBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden, since onHiddenChanged reloads when the fragment is shown. Both
        // requests send the stored uid after passing it through UserManager.decrypt.
        if (!isHidden()) {
            CommonUidResqustBean uidBean = new CommonUidResqustBean();
            uidBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((CartPresenter) presenter).loadCartList(uidBean);
            ((CartPresenter) presenter).loadCartCount(uidBean);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Child views with ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.item_radioButton_shopping_chart_select: //选中状态按钮
                LogUtil.i("click=" + position);
                List<CartSelectStatusRequestBean> statusBeans = new ArrayList<>();
                CartSelectStatusRequestBean cartSelectStatusBean = new CartSelectStatusRequestBean();
                cartSelectStatusBean.setId(cartList.get(position).getId());
                // The request asks for the opposite status: a row with status 1 asks for 0, and
                // any other status asks for 1.
                if (cartList.get(position).getStatus() == 1) {
                    pendingStatus = 0;
                } else {
                    pendingStatus = 1;
                }
                cartSelectStatusBean.setStatus(pendingStatus);
                statusBeans.add(cartSelectStatusBean);
                // Remembered for showSelectionResult. selectingAll is cleared so that the single-row
                // branch is taken.
                clickedPosition = position;
                selectingAll = false;
                ((CartPresenter) presenter).updateCartSelection(statusBeans);
                break;
            case R.id.item_imageView_chart_Minus:
                //减
                decreaseItem(position);
                break;
            case R.id.item_imageView_chart_plus:
                //加
                increaseItem(position);
                break;
            case R.id.item_textView_chart_type:
                //规格
                LogUtil.i("clickechart");
                // The row object is captured by the dialog and used again when the choice is
                // confirmed.
                showSpecDialog(cartList.get(position));
                break;
        }
    }

    /**
     * Sends the row id and uid via increaseQuantity. num changes only in a success callback, at
     * clickedPosition.
     */
    private void increaseItem(int position) {
        CartListResultBean bean = cartList.get(position);
        CommonUidIdRequestBean requestBean = new CommonUidIdRequestBean();
        requestBean.setId(bean.getId());
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        clickedPosition = position;
        ((CartPresenter) presenter).increaseQuantity(requestBean);
    }

    /**
     * Works like increaseItem, but a row whose num is 1 is left alone and no request is sent, so
     * this path never takes a quantity below 1.
     */
    private void decreaseItem(int position) {
        CartListResultBean bean = cartList.get(position);
        if (bean.getNum()==1){
            return;
        }
        CommonUidIdRequestBean requestBean = new CommonUidIdRequestBean();
        requestBean.setId(bean.getId());
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        clickedPosition = position;
        ((CartPresenter) presenter).reduceQuantity(requestBean);
    }

    /**
     * True when no row has status 0, which includes an empty list. Any non-zero status counts as
     * selected here.
     */
    private boolean allItemsSelected() {
        for (CartListResultBean item : cartList) {
            if (item.getStatus() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Redraws the rows, sets both headers from the rows' statuses, then recomputes the total. It
     * runs after every successful selection reply.
     */
    private void refreshSelection() {
        adapter.notifyDataSetChanged();
        if (allItemsSelected()) {
            textView_all_cart_top.setSelected(true);
            textView_all_cart_bottom.setSelected(true);
        } else {
            textView_all_cart_top.setSelected(false);
            textView_all_cart_bottom.setSelected(false);
        }
        updateTotal();
    }

    /**
     * Copies the header state onto every row: a selected top header sets status 1 on all rows,
     * otherwise 0. It must run after showSelectionResult has flipped the headers, because it reads
     * the new state.
     */
    private void toggleAllItems() {
        if (textView_all_cart_top.isSelected()) {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).setStatus(1);
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).setStatus(0);
            }
            adapter.notifyDataSetChanged();
        }
        updateTotal();
    }

    /**
     * Recomputes the total from scratch with NumberUtils over rows with status 1. Example: a row
     * priced 2.5 with num 3 and status 1, plus a row priced 4 with status 0, gives 2.5 × 3 = 7.5
     * and enables settle. With no selected rows the total is 0 and settle is disabled.
     */
    public void updateTotal() {
        totalPrice = 0;
        for (int i = 0; i < cartList.size(); i++) {
            CartListResultBean bean = cartList.get(i);
            if (bean.getStatus() == 1) {
                totalPrice = NumberUtils.add(totalPrice, NumberUtils.multiply(bean.getPrice(), bean.getNum()));
            }
        }
        if (totalPrice > 0) {
            textView_settle.setEnabled(true);
        } else {
            textView_settle.setEnabled(false);
        }
        // String concatenation uses Double.toString, so a zero total shows as 0.0.
        textView_totalPrice.setText(totalPrice + "");
    }

    /**
     * Passes only rows with status 1, together with the last computed totalPrice, to
     * SubmitOrdersActivity.start. These are the same row objects held in cartList.
     */
    private void submitOrder() {
        List<CartListResultBean> tempList = new ArrayList<>();
        for (CartListResultBean beanResult : cartList) {
            if (beanResult.getStatus() == 1) {//只选择选择状态的商品
                tempList.add(beanResult);
            }
        }
        SubmitOrdersActivity.start(getActivity(), tempList, totalPrice);
    }

    private void deleteSelected() {
        List<CommonIdRequestBean> ids = new ArrayList<>();
        // Walks from the last row to the first, so ids come out in reverse list order: with rows 0
        // and 2 selected, the list is [row 2, row 0].
        for (int i = cartList.size(); i > 0; i--) {
            if (cartList.get(i - 1).getStatus() == 1) {
                CommonIdRequestBean id = new CommonIdRequestBean();
                id.setId(cartList.get(i-1).getId());
                ids.add(id);
            }
        }
        // With nothing selected, a toast is shown and no dialog opens.
        if (ids.size() == 0) {
            ToastUtil.showToast("请先选择要删除的商品");
            return;
        }
        showDeleteDialog(ids);
    }

    private void showDeleteDialog(final List<CommonIdRequestBean> ids) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_center_delete, null);
        TextView textView_cancel_dialog = view.findViewById(R.id.textView_cancel_dialog);
        TextView textView_determin_dialog = view.findViewById(R.id.textView_determin_dialog);
        TextView textView_delete_dialog = view.findViewById(R.id.textView_delete_dialog);
        textView_delete_dialog.setText("确定要删除选择的商品吗？");
        textView_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm dismisses the dialog first, then sends the stored uid with the collected ids;
        // cancel only dismisses. cartList itself is not changed here.
        textView_determin_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //请求服务器删除
                CartDeleteRequestBean bean = new CartDeleteRequestBean();
                bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                bean.setId(ids);
                ((CartPresenter) presenter).deleteCartItems(bean);
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog is centred, as wide as the window and as tall as its content.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void showSpecDialog(CartListResultBean item) {

        // A new dialog replaces specDialog each time, so showCartRefresh dismisses the most recent
        // one.
        specDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_bottom_shopping_cart, null);
        ImageView imageView_shopping_cart = view.findViewById(R.id.item_imageView_shopping_cart);
        TextView textView_shopping_cart_name = view.findViewById(R.id.item_textView_shopping_cart_name);
        TextView textView_shopping_cart_info = view.findViewById(R.id.item_textView_shopping_cart_info);
        TextView textView_shopping_cart_amount = view.findViewById(R.id.item_textView_shopping_cart_amount);
        TextView textView_shopping_cart_unit = view.findViewById(R.id.item_textView_shopping_cart_unit);
        ImageView imageView_shopping_cart_close = view.findViewById(R.id.imageView_shopping_cart_close);
        RecyclerView recyclerView_dialog_bottom_shopping_cart_specification = view.findViewById(R.id.recyclerview_dialog_bottom_shopping_cart_specification);
        RecyclerView recyclerView_dialog_bottom_shopping_cart_attributes = view.findViewById(R.id.recyclerview_dialog_bottom_shopping_cart_attributes);
        TextView textView_determine = view.findViewById(R.id.textView_determine);
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), imageView_shopping_cart);
        textView_shopping_cart_name.setText(item.getName());
        textView_shopping_cart_info.setText(item.getSubtitle());
        // Adds 0.0 to the price through NumberUtils and shows the result as a double string.
        textView_shopping_cart_amount.setText(NumberUtils.add(Double.valueOf(item.getPrice()), Double.valueOf(0.0)) + "");
        textView_shopping_cart_unit.setText(item.getMeasure());
        imageView_shopping_cart_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specDialog.dismiss();
            }
        });
        // Confirm sends the row id with specId. The dialog stays open until showCartRefresh
        // dismisses it after a successful reply.
        textView_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartUpdateSpeRequestBean bean = new CartUpdateSpeRequestBean();
                bean.setId(item.getId());
                bean.setSpe(specId);
                ((CartPresenter) presenter).updateCartSpec(bean);
            }
        });
        specDialog.setContentView(view);
        Window dialogWindow = specDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_animStyle);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        specDialog.show();

        // The spec grid, four columns wide, is filled after show(), and its adapter is attached
        // last.
        recyclerView_dialog_bottom_shopping_cart_specification.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        List<CommoditySpeBean> spe_group = item.getSpe_group();
        final SpecAdapter specAdapter = new SpecAdapter(R.layout.item_shopping_cart_bottom_specification, spe_group);
        recyclerView_dialog_bottom_shopping_cart_specification.addItemDecoration(new VerticalSpaceDecoration(YUtils.dp2px(5)));
        // specId starts at the row's current sid, so confirming without a click resends it. The
        // loop highlights the first spec whose spe equals sid; if none matches, nothing is
        // highlighted.
        specId = item.getSid();
        for (int i = 0; i < spe_group.size(); i++) {
            if (spe_group.get(i).getSpe() == item.getSid()) {
                specAdapter.setSelectedPosition(i);
                break;
            }
        }
        // A spec click moves the highlight and sets specId together, so the confirm button sends
        // whichever spec is highlighted.
        specAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //规格点击
                LogUtil.i("position=" + position);
                specAdapter.setSelectedPosition(position);
                specId = item.getSpe_group().get(position).getSpe();
            }
        });
        recyclerView_dialog_bottom_shopping_cart_specification.setAdapter(specAdapter);
    }

    @Override
    public void showCartList(BaseBean<List<CartListResultBean>> listBaseBean) {
        if (listBaseBean.result) {
            // A successful but null or empty reply clears cartList, shows the empty view,
            // recomputes the total as 0 and unselects both headers. The adapter is not touched.
            if (listBaseBean.data == null||listBaseBean.data.size()==0){//购物车数据为空，列表显示为空数据提示界面
                cartList.clear();
                relativeLayout_chart_empty.setVisibility(View.VISIBLE);
                recyclerView_shopping_chart.setVisibility(View.GONE);
                updateTotal();
                textView_all_cart_top.setSelected(false);
                textView_all_cart_bottom.setSelected(false);
            }else {
                relativeLayout_chart_empty.setVisibility(View.GONE);
                recyclerView_shopping_chart.setVisibility(View.VISIBLE);
                // The server list replaces cartList. The adapter is created once and hooked to
                // this fragment for child clicks; later loads hand it the new list.
                cartList = listBaseBean.data;
                if (adapter != null) {
                    adapter.setNewData(cartList);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new CartAdapter(R.layout.item_shopping_chart, cartList);
                    recyclerView_shopping_chart.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(this);
                }
                // Sets the headers as refreshSelection does, so a fully selected cart loads with
                // both headers on.
                if (allItemsSelected()) {
                    textView_all_cart_top.setSelected(true);
                    textView_all_cart_bottom.setSelected(true);
                } else {
                    textView_all_cart_top.setSelected(false);
                    textView_all_cart_bottom.setSelected(false);
                }
                updateTotal();
            }
        } else {
            // On failure the old rows are kept and the total is recomputed from them, but the
            // empty view is shown over them.
            updateTotal();
            relativeLayout_chart_empty.setVisibility(View.VISIBLE);
            recyclerView_shopping_chart.setVisibility(View.GONE);
            ToastUtil.showToast(listBaseBean.errorMessage);
        }

    }

    @Override
    public void showSelectionResult(BaseBean baseBean) {
        if (baseBean.result) {
            if (selectingAll) {//全选状态修改
                if (textView_all_cart_top.isSelected()) {
                    textView_all_cart_top.setSelected(false);
                    textView_all_cart_bottom.setSelected(false);
                } else {
                    textView_all_cart_top.setSelected(true);
                    textView_all_cart_bottom.setSelected(true);
                }
                toggleAllItems();
            } else {//单个条目操作
                // Single row: the requested status is written to the row at clickedPosition, then
                // refreshSelection reconciles the headers. For example, selecting the last
                // unselected row turns both headers on.
                cartList.get(clickedPosition).setStatus(pendingStatus);
            }
            refreshSelection();
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showReduceResult(BaseBean<AddCartResultBean> baseBean) {
        if (baseBean.result) {
            // The local quantity drops by one at clickedPosition. The posted CartCountEvent
            // carries the count from the reply, not a local sum.
            int i = cartList.get(clickedPosition).getNum()-1;
            cartList.get(clickedPosition).setNum(i);
            adapter.notifyDataSetChanged();
            updateTotal();
            //发送购物车数量通知
            CartCountEvent countEvent = new CartCountEvent(baseBean.data.getCount());
            EventBus.getDefault().post(countEvent);
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showIncreaseResult(BaseBean<AddCartResultBean> baseBean) {
        if (baseBean.result) {
            // The local quantity rises by one at clickedPosition, and the total and count event
            // follow as in showReduceResult.
            int current = cartList.get(clickedPosition).getNum();
            LogUtil.i("current="+current);
            int currentNew = current+1;
            LogUtil.i("currentNew="+currentNew);
            cartList.get(clickedPosition).setNum(currentNew);
            adapter.notifyDataSetChanged();
            updateTotal();
            //发送购物车数量通知
            CartCountEvent countEvent = new CartCountEvent(baseBean.data.getCount());
            EventBus.getDefault().post(countEvent);
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showCartCount(BaseBean<CartCountResultBean> baseBean) {
        // On success, reloads the list and posts the reply's count.
        if (baseBean.result) {
            //刷新购物车列表
            CommonUidResqustBean uidBean = new CommonUidResqustBean();
            uidBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((CartPresenter) presenter).loadCartList(uidBean);
            //发送购物车数量通知
            CartCountEvent countEvent = new CartCountEvent(baseBean.data.getCount());
            EventBus.getDefault().post(countEvent);
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showCartRefresh(BaseBean baseBean) {
        // On success, reloads the list and dismisses specDialog, which expects showSpecDialog to
        // have run before.
        if (baseBean.result) {
            CommonUidResqustBean uidBean = new CommonUidResqustBean();
            uidBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((CartPresenter) presenter).loadCartList(uidBean);
            specDialog.dismiss();
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showCartCountDetail(BaseBean<GetCartCountResultBean> baseBean) {
        // Only posts the reply's count; the list is left as it is.
        if (baseBean.result) {
            //发送购物车数量通知
            CartCountEvent countEvent = new CartCountEvent(baseBean.data.getCount());
            EventBus.getDefault().post(countEvent);
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
}
