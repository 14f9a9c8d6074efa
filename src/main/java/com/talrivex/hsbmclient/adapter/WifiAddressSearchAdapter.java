/*
 * Lists AMap input tips in a list view, showing each tip's name and, under it, its district joined
 * to its address. The backing list is the one held by DBBaseAdapter and can be swapped through
 * setList.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.talrivex.hsbmclient.R;

import java.util.List;

public class WifiAddressSearchAdapter extends DBBaseAdapter<Tip, ListView> {

	private LayoutInflater inflater;

	public WifiAddressSearchAdapter(Context context, List<Tip> list) {
		super(context, list);
		inflater = LayoutInflater.from(context);
	}

	public void setList(List<Tip> list) {
		// Replaces only the reference and triggers no redraw by itself.
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_wifi_address_search, parent, false);
			holder = new Holder();
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvIntro = (TextView) convertView.findViewById(R.id.tvIntro);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Tip info = list.get(position);
		holder.tvName.setText(info.getName());
		// The two parts are joined with no separator, so district "A" and address "B" show as
		// "AB".
		holder.tvIntro.setText(info.getDistrict() + info.getAddress());
		return convertView;
	}

	static class Holder {
		TextView tvName;
		TextView tvIntro;
	}
}
