/*
 * Edits and saves the buyer's electronic invoice details. initData sets default choices and asks
 * InvoicePresenter for the saved invoice, and onInvoiceLoaded fills the form and keeps that object
 * in invoiceBean. The two pairs of radio buttons are tracked through their selected state, not
 * their checked state, and submitInvoice reads those flags to build the request. After a
 * successful save, the activity returns the invoice id and a type label to its caller and closes.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.bean.InvoiceBean;
import com.syratra.ypcl.module.buyer.presenter.InvoicePresenter;
import com.syratra.ypcl.module.buyer.view.InvoiceView;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

/**
 * 发票信息
 */
public class InvoiceActivity extends BaseActivity implements InvoiceView {

    /**
     * The context must be an Activity, since it is cast to start for a result with request code
     * 4112; the caller then receives result code 8208 with the extras "type" and "invoiceId".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        ((Activity) context).startActivityForResult(intent, 4112);
    }

    @BindView(R.id.relativeLayout_invoice_tax_id)
    RelativeLayout relativeLayout_invoice_tax_id;
    @BindView(R.id.editText_invoice_title)
    EditText editText_invoice_title;
    @BindView(R.id.editText_invoice_tax_id)
    EditText editText_invoice_tax_id;
    @BindView(R.id.editText_invoice_email)
    EditText editText_invoice_email;
    @BindView(R.id.imageView_invoice_sample)
    ImageView imageView_invoice_sample;
    @BindView(R.id.radioButton_invoice_personal)
    RadioButton radioButton_invoice_personal;
    @BindView(R.id.radioButton_invoice_company)
    RadioButton radioButton_invoice_company;
    @BindView(R.id.radioButton_invoice_detail)
    RadioButton radioButton_invoice_detail;
    @BindView(R.id.radioButton_invoice_commodity_type)
    RadioButton radioButton_invoice_commodity_type;





    /**
     * Each click handler sets the selected flags of its pair by hand. Choosing personal hides the
     * tax-id row, and only the company path below reads the tax id.
     */
    @OnClick(R.id.radioButton_invoice_personal)
    public void invoicePersonal() {
        radioButton_invoice_personal.setSelected(true);
        radioButton_invoice_company.setSelected(false);
        relativeLayout_invoice_tax_id.setVisibility(View.GONE);
    }

    @OnClick(R.id.radioButton_invoice_company)
    public void invoiceCompany() {
        radioButton_invoice_personal.setSelected(false);
        radioButton_invoice_company.setSelected(true);
        relativeLayout_invoice_tax_id.setVisibility(View.VISIBLE);
    }

    /**
     * The two content options also swap the sample image shown below, loaded through Glide.
     */
    @OnClick(R.id.radioButton_invoice_detail)
    public void invoiceDetail() {
        radioButton_invoice_detail.setSelected(true);
        radioButton_invoice_commodity_type.setSelected(false);
        Glide.with(this).load(R.mipmap.invoice_sample_company).into(imageView_invoice_sample);
    }

    @OnClick(R.id.radioButton_invoice_commodity_type)
    public void invoiceCommodityType() {
        radioButton_invoice_detail.setSelected(false);
        radioButton_invoice_commodity_type.setSelected(true);
        Glide.with(this).load(R.mipmap.invoice_sample_individual_2).into(imageView_invoice_sample);
    }


    @OnClick(R.id.textView_submit)
    public void submitInvoice() {
        // Title and email are required for both types; trimming makes a value of only spaces count
        // as empty.
        String title = editText_invoice_title.getText().toString().trim();
        String tax_id = editText_invoice_tax_id.getText().toString().trim();
        String email = editText_invoice_email.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(email)) {
            ToastUtil.showToast("输入信息不能为空");
            return;
        }
        // Reuses the invoice loaded by onInvoiceLoaded when there is one, so submitting overwrites
        // its fields. A new bean is created only when nothing was loaded.
        if(null==invoiceBean){
            invoiceBean=new InvoiceBean();
        }

       // Personal sends type 1 with an empty duty; otherwise the request sends type 2 with the
       // trimmed tax id, which must not be empty, and the early return sends nothing.
       if(radioButton_invoice_personal.isSelected()){
            invoiceBean.setType(1);
            invoiceBean.setDuty("");
       }else{
           if (TextUtils.isEmpty(tax_id)){
               ToastUtil.showToast("输入信息不能为空");
               return;
           }
           invoiceBean.setType(2);
           invoiceBean.setDuty(tax_id);
       }

        // Any state other than detail being selected is sent as content type 2.
        if(radioButton_invoice_detail.isSelected()){
            invoiceBean.setContentType(1);
        }else{
            invoiceBean.setContentType(2);
        }

        invoiceBean.setName(title);
        // The stored uid is decrypted before it goes into the request, the same way initData
        // builds its load request.
        invoiceBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        invoiceBean.setEmail(email);

        ((InvoicePresenter) presenter).saveInvoice(invoiceBean);

    }

    /**
     * createPresenter delegates here; the base class's presenter field is later cast back to
     * InvoicePresenter in initData and submitInvoice.
     */
    protected InvoicePresenter newPresenter() {
      return new InvoicePresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.electronic_invoice));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rightTitle.setText(getResources().getString(R.string.invoice_notice));
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceNoticeActivity.start(InvoiceActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // These defaults apply until the load returns: personal with the tax-id row hidden, and
        // detail content. onInvoiceLoaded may replace them.
        radioButton_invoice_personal.setSelected(true);

        relativeLayout_invoice_tax_id.setVisibility(View.GONE);

        radioButton_invoice_detail.setSelected(true);

        //加载用户发票信息
        CommonUidResqustBean bean = new CommonUidResqustBean();
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((InvoicePresenter) presenter).loadInvoice(bean);

    }

    private InvoiceBean invoiceBean;

    /**
     * Runs after saveInvoice; invoiceBean is not null here because submitInvoice set it before
     * calling the presenter. On success, the result gets the label 个人 for type 1 and 公司 otherwise,
     * plus the returned id, under result code 8208. On failure, the response's errorMessage is
     * toasted and the screen stays open.
     */
    @Override
    public void onInvoiceRequestDone(BaseBean<CommonIdRequestBean> bean) {
        //发票
        if (bean.result) {

            Intent intent = new Intent();
            if(invoiceBean.getType()==1){
                intent.putExtra("type", "个人");
            }else{
                intent.putExtra("type", "公司");
            }
            intent.putExtra("invoiceId", bean.data.getId());
            setResult(8208, intent);
            finish();

        } else {
            ToastUtil.showToast(bean.errorMessage);
        }

    }


    /**
     * A successful response with null data keeps the initData defaults and leaves invoiceBean
     * null, so a later submit creates a new bean. Any type other than 1 selects company, and any
     * content type other than 1 selects commodity category.
     */
    @Override
    public void onInvoiceLoaded(BaseBean<InvoiceBean> bean) {
        //加载用户发票信息
        if (bean.result) {
            invoiceBean=bean.data;

            if(null!=invoiceBean){

                //类型 1、个人 2、公司
                if(invoiceBean.getType()==1){
                    radioButton_invoice_personal.setSelected(true);
                    radioButton_invoice_company.setSelected(false);
                    relativeLayout_invoice_tax_id.setVisibility(View.GONE);

                }else{
                    radioButton_invoice_personal.setSelected(false);
                    radioButton_invoice_company.setSelected(true);
                    relativeLayout_invoice_tax_id.setVisibility(View.VISIBLE);

                }

                //内容类型 1,明细,2商品类别
                if(invoiceBean.getContentType()==1){
                    radioButton_invoice_detail.setSelected(true);
                    radioButton_invoice_commodity_type.setSelected(false);

                }else {
                    radioButton_invoice_detail.setSelected(false);
                    radioButton_invoice_commodity_type.setSelected(true);

                }

                editText_invoice_title.setText(invoiceBean.getName());
               editText_invoice_tax_id.setText(invoiceBean.getDuty());
               editText_invoice_email.setText(invoiceBean.getEmail());
            }


        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.showToast(errMsg);
    }
}
