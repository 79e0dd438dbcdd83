/*
 * Hosts the multi-picture fragment and supplies its submit and back buttons. The fragment is
 * looked up in the container first and added only when none exists, so a restored fragment is
 * reused. Every call to finish returns RESULT_OK carrying the fragment's selected set. The back
 * button and key presses close an open folder list before they are allowed to leave the screen.
 */
package com.torbelor.psmaster.doutu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torbelor.psmaster.R;

import java.util.ArrayList;

/**
 * 让用户选择图片
 */
public class JGZSelectMorePicActivity extends UmengActionBarActivity implements JGZSelectMorePicFragment.IBtnChangeHandler {

	private TextView submitButton;
	private JGZSelectMorePicFragment fragment;

	@Override
	public void finish() {
		// Overriding finish makes every exit path, including back, hand the current selection to
		// the caller; the HashSet is put into the intent as a Serializable extra.
		Intent intent = new Intent();

		intent.putExtra("result", fragment.getSelectedModels());

        setResult(RESULT_OK, intent);

        super.finish();
	}

	@Override
	public void setSubmitEnabled(boolean enabled){
		submitButton.setEnabled(enabled);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_image);
		fragment = (JGZSelectMorePicFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		// Remembers whether the fragment is new, so arguments are attached only to a fragment this
		// call created.
		boolean created = fragment == null;
		if (created) {
			fragment = new JGZSelectMorePicFragment();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragment_container, fragment).commit();
		}
		submitButton = (TextView) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty selection only shows a toast; finish runs only when something is
				// selected.
				if(fragment.getSelectedModels().size() == 0)
					Toast.makeText(JGZSelectMorePicActivity.this, "还没有选择图片", Toast.LENGTH_SHORT).show();
				else{
					finish();
				}
			}
		});
		this.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The first press closes an open folder list; only a press with the list already
				// hidden ends the activity.
				if(fragment.isListHidden())
					finish();
				else
					fragment.hideFolderList();
			}
		});
		Bundle args = new Bundle();
		// The incoming path list is forwarded under the same key; the commit above is
		// asynchronous, so setting arguments afterwards still precedes the fragment's attach.
		ArrayList<String> filenames = getIntent().getStringArrayListExtra("img_list");
		args.putStringArrayList("img_list", filenames);
		if (created)
			fragment.setArguments(args);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not just back, first closes an open folder list instead of reaching the default
		// handling.
		if(!fragment.isListHidden()){
			fragment.hideFolderList();
			return false;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
