/*
 * Hosts the category list screen: onCreate sets the activity_classify layout and places a new
 * ModuleClassifyFragment in comb_classify_content, and btnBackClick closes the activity.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * 表情分类Activity
 */
public class CombClassifyActivity extends FragmentActivity{

    /**
     * 显示表情分类模块
     */
    private void showModuleClassifyFragment(){
        ModuleClassifyFragment moduleClassifyFragment = new ModuleClassifyFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so the new fragment takes the container's place even when
        // onCreate runs again after recreation and a restored fragment is already there.
        transaction.replace(R.id.comb_classify_content,moduleClassifyFragment);
        transaction.commit();
    }

    public void btnBackClick(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);

        showModuleClassifyFragment();
    }
}
