/*
 * Shows a role choice screen with a buyer image and a supplier image. Tapping one marks it
 * selected, clears the other and opens the matching certificate upload screen. The title bar's
 * left item goes back and its right item is hidden. There is no presenter and initData does
 * nothing, so all behavior lives in the click handlers set up in initView.
 */
package com.syratra.ypcl.module.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.activity.BuyerUploadCertificateActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyerUploadCertificateActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;

public class RoleSelectActivity extends BaseActivity {

    @BindView(R.id.imageView_roleSelect_buyer)
    ImageView imageView_roleSelect_buyer;
    @BindView(R.id.imageView_roleSelect_supplier)
    ImageView imageView_roleSelect_supplier;

    /**
     * Read in onCreate from the launching Intent's "uid" extra, and 0 when that extra is absent.
     */
    private int uid;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roleselect;
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.role_select));
        rightTitle.setVisibility(View.GONE);
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageView_roleSelect_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected states are set before launching, so the chosen role is already
                // highlighted when the user comes back to this screen.
                imageView_roleSelect_buyer.setSelected(true);
                imageView_roleSelect_supplier.setSelected(false);
                BuyerUploadCertificateActivity.start(RoleSelectActivity.this);
            }
        });
        imageView_roleSelect_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView_roleSelect_buyer.setSelected(false);
                imageView_roleSelect_supplier.setSelected(true);
                SupplyerUploadCertificateActivity.start(RoleSelectActivity.this);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uid = getIntent().getIntExtra("uid", 0);
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts the screen without a "uid" extra, so uid stays 0 when it is launched this way.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RoleSelectActivity.class);
        context.startActivity(intent);
    }
}
