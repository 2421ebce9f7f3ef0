/*
 * Shows the registration form behind a custom action bar titled Register. When offline, the
 * content is replaced by a no-connection layout and no listener is attached. Otherwise the submit
 * button gets a listener holding this activity and the name and email inputs.
 */
package com.garvarex.forchange;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Register extends ActionBarActivity {
	String name;
	String email;
	String phone;
	/**
	 * Initial coordinates; they are public, so other classes can read or overwrite them.
	 */
	public double latitude = 100.10;
	public double longitude = 100.10;

	//header text link print
	public void setHeaderText(String txt){
		// Needs the custom action bar view that onCreate sets just before calling this.
		View view = getSupportActionBar().getCustomView();
		TextView tv = (TextView)view.findViewById(R.id.mytext);
		tv.setText(txt);
	}
	
	List fields = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register2);
		
		//define abs bar and call link
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.abs_actionbar);
		setHeaderText("Register");
		
		//header set
		ConnectionDetector checker = new ConnectionDetector(this);
		if(!checker.isConnected()){
			setContentView(R.layout.no_enternet);
			
		}else{
		
			// Looked up only in the online branch, while the registration layout is still the
			// content view.
			EditText nameInput = (EditText)findViewById(R.id.txtName);
			EditText emailInput  = (EditText)findViewById(R.id.txtEmail);
			Button submitButton = (Button)findViewById(R.id.btnRegister);
			submitButton.setOnClickListener(
					new RegisterClickListener(this,nameInput,emailInput)
					);
		

		}
		}
}
