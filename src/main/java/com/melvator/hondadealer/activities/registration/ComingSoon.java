/*
 * Shows the coming-soon layout under the shared toolbar, with a fixed title and a back icon that
 * routes through onBackPressed, so the icon and the system back key behave the same.
 */
package com.melvator.hondadealer.activities.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;

public class ComingSoon extends BaseActivity implements View.OnClickListener{

    private TextView txtToolbarTitle;
    private ImageView imgBackBtn;

    private void setToolbarCustom(){
        txtToolbarTitle = findViewById(R.id.txt_toolbar_title);
        imgBackBtn = findViewById(R.id.img_toolbar_icon);
        imgBackBtn.setImageResource(R.drawable.backbtn);
        txtToolbarTitle.setText("Coming Soon");
        imgBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setToolbarCustom must run after setContentView, because the toolbar views only exist
        // once this layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);
        setToolbarCustom();
    }
}
