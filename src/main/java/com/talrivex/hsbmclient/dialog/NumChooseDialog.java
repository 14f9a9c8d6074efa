/*
 * Shows a dialog listing up to four numbers for one contact (mobile, landline, fax, short number)
 * and opens the system dialer for whichever one is tapped. newInstance stores the numbers straight
 * into fields, and setContactId adds an optional contact id. onSaveInstanceState writes all five
 * values into the bundle and onCreateDialog reads them back, so they survive the fragment being
 * recreated through the empty constructor. onCreateDialog makes a row visible and clickable only
 * when its number is usable, and onClick maps the tapped view's id to its number, hands it to
 * dialogPhone and cancels the dialog.
 */
package com.talrivex.hsbmclient.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.util.CommonUtil;

public class NumChooseDialog extends DialogFragment implements View.OnClickListener {
	/**
	 * Kept so onClick can cancel the dialog after a number is chosen.
	 */
	private Dialog builder;
	private String phoneNum;
	private String telNum;
	private String faxNum;
	private String shortNumber;

	/**
	 * Optional; when non-empty, each dial is recorded for this contact through
	 * CommonUtil.storeFrequencyContact.
	 */
	private String contactId;

	/**
	 * Public no-argument constructor used when the framework recreates the fragment; the values
	 * then come from the saved bundle.
	 */
	public NumChooseDialog() {

	}

	public static NumChooseDialog newInstance(String phoneNum, String telNum, String faxNum, String shortNumber) {
		NumChooseDialog dialog = new NumChooseDialog();
		dialog.phoneNum = phoneNum;
		dialog.telNum = telNum;
		dialog.faxNum = faxNum;
		dialog.shortNumber = shortNumber;
		return dialog;
	}

	/**
	 * This method will be invoked when creating the dialog.
	 *
	 * @param savedInstanceState the saved instance state
	 */
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// A non-null bundle means the fragment was recreated, so restore the fields that
		// onSaveInstanceState wrote, because the ones set by newInstance are gone.
		if (savedInstanceState != null) {
			phoneNum = savedInstanceState.getString("phoneNum");
			telNum = savedInstanceState.getString("telNum");
			faxNum = savedInstanceState.getString("faxNum");
			shortNumber = savedInstanceState.getString("shortNumber");
			contactId = savedInstanceState.getString("contactId");
		}
		builder = new Dialog(getActivity(), R.style.confirm_dialog);
		View dialogView = getActivity().getLayoutInflater()
				.inflate(R.layout.activity_num_choose_dialog, null);
		TextView phone = (TextView) dialogView.findViewById(R.id.dialog_phone);
		TextView tel = (TextView) dialogView.findViewById(R.id.dialog_tel);
		TextView fax = (TextView) dialogView.findViewById(R.id.dialog_fax);
		TextView littlePhone = (TextView) dialogView.findViewById(R.id.dialog_little_phone);

		LinearLayout lay_phone = (LinearLayout) dialogView.findViewById(R.id.lay_phone);
		LinearLayout lay_tel = (LinearLayout) dialogView.findViewById(R.id.lay_tel);
		LinearLayout lay_fax = (LinearLayout) dialogView.findViewById(R.id.lay_fax);
		LinearLayout lay_little_phone = (LinearLayout) dialogView.findViewById(R.id.lay_little_phone);

		// A row is shown only for a non-null value that is not blank after trimming; other rows
		// are left as the layout defines them.
		if (phoneNum != null && !"".equals(phoneNum.trim())) {
			phone.setText(phoneNum);
			phone.setOnClickListener(this);
			lay_phone.setVisibility(View.VISIBLE);
		}

		// Tel and fax also reject the literal text "null", so a value like that leaves the row
		// untouched.
		if (telNum != null && !"".equals(telNum.trim()) && !telNum.equals("null")) {
			tel.setText(telNum);
			tel.setOnClickListener(this);
			lay_tel.setVisibility(View.VISIBLE);

		}

		if (faxNum != null && !"".equals(faxNum.trim()) && !faxNum.equals("null")) {
			fax.setText(faxNum);
			fax.setOnClickListener(this);
			lay_fax.setVisibility(View.VISIBLE);
		}

		// Unlike the others, the short number is not trimmed, so a string of only spaces still
		// shows its row.
		if (shortNumber != null && !"".equals(shortNumber)) {
			littlePhone.setOnClickListener(this);
			littlePhone.setText(shortNumber);
			lay_little_phone.setVisibility(View.VISIBLE);
		}

		builder.setContentView(dialogView);
		return builder;
	}

	@Override
	public void onClick(View v) {
		// Each case dials the number behind the tapped view and then cancels the dialog; ids with
		// no case do nothing.
		switch (v.getId()) {
			case R.id.dialog_fax:
				dialogPhone(faxNum);
				if (builder != null) {
					builder.cancel();
				}
				break;
			case R.id.dialog_little_phone:
				dialogPhone(shortNumber);
				if (builder != null) {
					builder.cancel();
				}
				break;
			case R.id.dialog_phone:
				dialogPhone(phoneNum);
				if (builder != null) {
					builder.cancel();
				}
				break;
			case R.id.dialog_tel:
				dialogPhone(telNum);
				if (builder != null) {
					builder.cancel();
				}
				break;
		}

	}

	private void dialogPhone(String phoneNum) {
		// ACTION_DIAL opens the dialer with the number filled in, e.g. "tel:12345"; the user still
		// places the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
		startActivity(intent);
		if (!TextUtils.isEmpty(contactId)) {
			CommonUtil.storeFrequencyContact(getContext(), contactId);
		}
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("phoneNum", phoneNum);
		outState.putString("telNum", telNum);
		outState.putString("faxNum", faxNum);
		outState.putString("shortNumber", shortNumber);
		outState.putString("contactId", contactId);
	}
}
