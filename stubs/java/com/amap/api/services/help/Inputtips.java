// Stand-in for the AMap search SDK (com.amap.api.services.help; real tips need AMap's servers): Inputtips, tips from
// the place table whose name or address contains the keyword (or the other way round), limited to the query's
// city when the query says so, at most 10, on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener l = listener;
        main.post(() -> {
            List<Tip> tips = new ArrayList<>();
            for (PoiItem place : PoiItem.search(query.keyword, "", query.cityLimit ? query.city : "", null, 0)) {
                // Every match is scanned, but only the first ten become tips. With cityLimit off,
                // the query's city is not used at all.
                if (tips.size() < 10) {
                    tips.add(new Tip(place));
                }
            }
            l.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
