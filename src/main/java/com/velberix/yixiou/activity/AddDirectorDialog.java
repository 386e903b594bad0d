/*
 * An activity that shows the add-director form: name and mobile inputs, six radio buttons, and
 * submit and cancel buttons. createIntent builds the intent that opens it. onCreate sets the
 * layout and binds the views, and initListener wires both buttons to onClick. That switch has only
 * a default case, so neither tap does anything. A bottom drag in either direction closes the
 * screen.
 */
package com.velberix.yixiou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.interfaces.OnBottomDragListener;

public class AddDirectorDialog extends BaseActivity implements View.OnClickListener
        ,View.OnLongClickListener, OnBottomDragListener {
   private static final String TAG = "AddDirectorDialog";

	
	 /**
	  * Callers start this screen with this intent; it carries no extras.
	  */
	 public static Intent createIntent(Context context) {
	        return new Intent(context, AddDirectorDialog.class);
	    }
	
	 @Override
	    @NonNull
	    public BaseActivity getActivity() {
	        return this;
	    }
	 @Bind(R.id.et_director_name)
	 EditText edDirectorName;
	 @Bind(R.id.et_director_mobile)
	 EditText edDirectorMobile;
	 @Bind(R.id.rd_manager_1)
	 RadioButton edManager1;
	 @Bind(R.id.rd_manager_2)
	 RadioButton edManager2;
	 @Bind(R.id.rd_manager_3)
	 RadioButton edManager3;
	 @Bind(R.id.rd_manager_4)
	 RadioButton edManager4;
	 @Bind(R.id.rd_manager_5)
	 RadioButton edManager5;
	 @Bind(R.id.rd_manager_6)
	 RadioButton edManager6;
	 @Bind(R.id.button_submit)
	 Button btSubmit;
	 @Bind(R.id.button_cancel)
	 Button btCancel;
	
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     // This activity is passed along with the layout; its onDragBottom closes the screen.
	     setContentView(R.layout.activity_add_director_dialog, this);
	     ButterKnife.bind(this);
	
	     initView();//必须调用
	     initData();//必须调用
	     initListener();//必须调用
	 }

	@Override
	public void initView() {
		
	}
	
	@Override
	public void initData() {
		
	}
	
	@Override
	public void initListener() {
		// Both buttons route into onClick, where no id has its own case.
		btCancel.setOnClickListener(this);
		btSubmit.setOnClickListener(this);
	}
		
		@Override
	    public void onClick(View v) {
	        switch (v.getId()) {
	        	
	            default:
	                break;
	        }
	    }
	
	    @Override
	    public boolean onLongClick(View v) {
		// Returns true, marking the long press as handled, only for button_cancel; any other id
		// falls through and returns false.
		switch (v.getId()) {
			case R.id.button_cancel:
				return true;
			default:
				 break;	
		}
	
		return false;
	}

    @Override
    public void onDragBottom(boolean rightToLeft) {
        // Finishes whether the drag went right-to-left or left-to-right.
        finish();
    }
}
