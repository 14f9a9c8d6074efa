/*
 * A dialog fragment showing a title and a list of DialogItem rows; tapping a row forwards the
 * click to the caller's listener and closes the dialog. newInstance places the title, items and
 * listener straight into fields, and onCreateDialog applies the dialog theme. onCreateView then
 * inflates the layout and fills the title. When there are items, it attaches the inner adapter,
 * which draws each row from its item's title and colour resources.
 */
package com.talrivex.hsbmclient.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;

import java.util.List;

public class TitleListDialog extends DialogFragment {
	
	private String title;
	private List<DialogItem> items;
	private LayoutInflater layoutInflater;
	private OnItemClickListener onItemClickListener;
	
	public TitleListDialog() {
		
	}
	
	public static TitleListDialog newInstance(String title,List<DialogItem> items,OnItemClickListener onItemClickListener) {
		TitleListDialog dialog = new TitleListDialog();
		dialog.title = title;
		dialog.items = items;
		dialog.onItemClickListener = onItemClickListener;
		return dialog;
	}
	
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// setStyle must come before super.onCreateDialog, which reads the style and theme to build
		// the dialog.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.progress_dialog);
		return super.onCreateDialog(savedInstanceState);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
						 @Nullable Bundle savedInstanceState) {
		this.layoutInflater = inflater;
		View view = layoutInflater.inflate(R.layout.dialog_title_list,null);
		TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
		ListView dialog_list = (ListView) view.findViewById(R.id.dialog_list);
		// A null or blank title falls back to a default heading.
		if (title != null && !"".equals(title.trim())){
			dialog_title.setText(title);
		} else  {
			dialog_title.setText("温馨提示");
		}
		// With null or empty items no adapter is set, so the list stays empty and nothing is
		// clickable.
		if (this.items != null && this.items.size() > 0) {
			MyAdapter myAdapter = new MyAdapter();

			dialog_list.setAdapter(myAdapter);
			dialog_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(parent,view,position,id);
					}
					// Dismisses after the listener runs, whether or not a listener was given.
					TitleListDialog.this.dismiss();
				}
			});
		}
		return view;
	}
	
	/**
	 * Reads the dialog's items and the inflater saved in onCreateView, so it works only after that
	 * method has run.
	 */
	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}
		
		@Override
		public Object getItem(int position) {
			return items == null ? null : items.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the id passed to the listener carries no meaning; use
			// position instead.
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = (TextView) layoutInflater.inflate(R.layout.dialog_title_list_item, null);
			DialogItem dialogItem = (DialogItem) getItem(position);
			textView.setText(dialogItem.getTitle());
			// The item's colour values are resource ids resolved through getResources(), not raw
			// colours.
			textView.setTextColor(getResources().getColor(dialogItem.getForeColorVal()));
			textView.setBackgroundColor(getResources().getColor(dialogItem.getBackColorVal()));
			return textView;
		}
	}
	
	public interface OnItemClickListener {
		
		void onItemClick(AdapterView<?> parent, View view, int position, long id);
		
	}
}
