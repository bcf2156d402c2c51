/*
 * Lets the user enter or correct a phone number, a real name and an ID card number, prefilled from
 * the RealUserInfoEntity passed to start. The screen is opened for a result with request code 16.
 * When all three inputs pass validation, it returns a new RealUserInfoEntity with RESULT_OK and
 * closes; otherwise it shows a toast and stays open.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.RealUserInfoEntity;

import app.util2.ToastUtils;
import app.util2.PhoneUtils;

public class RealNameVerityActivity extends BaseActivity {

	@BindView(R.id.et_input_phone) public EditText mEtInputPhone;
	@BindView(R.id.et_input_name) public EditText mEtInputName;
	@BindView(R.id.et_input_id_card) public EditText mEtInputIdCard;
	@BindView(R.id.tv_real_name_enter) public TextView mTvRealNameEnter;

	public RealUserInfoEntity userInfo;

	/**
	 * The caller's onActivityResult receives the answer under request code 16 and the key
	 * constant_key_data.
	 */
	public static void start(Activity activity, RealUserInfoEntity userInfo) {
		Intent intent = new Intent(activity, RealNameVerityActivity.class);
		intent.putExtra("constant_key_data", userInfo);
		activity.startActivityForResult(intent, 16);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		userInfo = getIntent().getParcelableExtra("constant_key_data");
		// A null entity, or a null field, leaves the matching inputs empty.
		if (userInfo != null) {
			if (userInfo.getUserPhone() != null) mEtInputPhone.setText(userInfo.getUserPhone());
			if (userInfo.getUserRealName() != null) mEtInputName.setText(userInfo.getUserRealName());
			if (userInfo.getUserIdCard() != null) mEtInputIdCard.setText(userInfo.getUserIdCard());
		}
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_real_name_verify;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated view fields after the normal activity setup.
		ButterKnife.bind(this);
	}

	@OnClick(R.id.tv_real_name_enter)
	public void onViewClicked() {
		// Checks run in the order phone, ID card, name; the first failure shows its own message
		// and stops.
		if (!PhoneUtils.isPhoneNumber(mEtInputPhone.getText())) {
			ToastUtils.show(getString(R.string.please_input_right_phone));
			return;
		}
		// An ID card passes in either the 18-character or the 15-character form.
		if (!PhoneUtils.isIdCard18(mEtInputIdCard.getText())
				&& !PhoneUtils.isIdCard15(mEtInputIdCard.getText())) {
			ToastUtils.show(R.string.please_input_right_id_card);
			return;
		}
		// Names of 1 to 9 characters pass; an empty name, or one of 10 or more characters, is
		// rejected.
		if (mEtInputName.getText().length() <= 0 || mEtInputName.getText().length() >= 10) {
			ToastUtils.show(R.string.please_input_right_name);
			return;
		}

		Intent intent = new Intent();
		// The constructor takes phone, name and ID card in that order.
		intent.putExtra("constant_key_data", new RealUserInfoEntity(mEtInputPhone.getText().toString(),
				mEtInputName.getText().toString(), mEtInputIdCard.getText().toString()));
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
