/*
 * Opens the detail screen for one category: onCreate reads the id and name extras and, when an id
 * is present, places a ClassifyDetailFragment carrying them as arguments in comb_classify_content.
 */
package com.torbelor.psmaster.doutu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torbelor.psmaster.R;

/**
 * 表情分类详情 Activity
 */
public class CombClassifyDetailActivity extends UmengActivity {
    /**
     * 打开详情页面
     */
    private void showClassifyDetail(int id, String name){
        ClassifyDetailFragment detailFragment = new ClassifyDetailFragment();
        //带入参数
        Bundle bundle = new Bundle();
        // ClassifyDetailFragment.onCreate reads these same keys.
        bundle.putInt("id", id);
        bundle.putString("name", name);
        detailFragment.setArguments(bundle);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.comb_classify_content,detailFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.activity_classify_detail );
        //get intent
        Intent intent = getIntent();
        // -1000 marks a missing id; then no fragment is added and only the layout is shown.
        int id = intent.getIntExtra("id",-1000);
        String name = intent.getStringExtra("name");
        if(id != -1000){
            showClassifyDetail(id,name);
        }
    }
}
