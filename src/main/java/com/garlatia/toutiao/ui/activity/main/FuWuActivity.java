/*
 * Shows a static screen from the fuwu_activity layout, where the back image and a text view each
 * call finish(), so either one returns to whichever screen started this activity.
 */
package com.garlatia.toutiao.ui.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlatia.toutiao.R;

public class FuWuActivity extends Activity {

    private ImageView iv_back_ed_s;
    private TextView textviews_ed_perss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuwu_activity);
        initview();
    }


    private void initview() {
        iv_back_ed_s =findViewById(R.id.iv_back_ed_s);
        textviews_ed_perss =findViewById(R.id.textviews_ed_perss);

        iv_back_ed_s.setOnClickListener(view -> finish());
        textviews_ed_perss.setOnClickListener(view -> finish());
    }

}
