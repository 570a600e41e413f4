package com.syratra.ypcl.module.warehouse;

import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start(TestSupport.PORT);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void inboundListShowsShippedSupplies() {
        TestSupport.storeSession("5", "13800000005", "123456", 5, "");
        HomeWarehouseActivity activity = Robolectric.buildActivity(HomeWarehouseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_warehouse_list_in);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
