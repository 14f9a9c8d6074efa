// Stand-in for CityPicker (com.zaaach.citypicker), which no registry serves. Written from
// SelectAddressByMapActivity: a dialog, shown through the caller's FragmentManager, that lists the
// located city, the caller's hot cities and the cities of stubs/res/raw/citypicker_cities.txt,
// filters them by name or pinyin as the user types, and hands the picked city to OnPickListener.
// Tapping the located row when no city is located asks the caller to locate (onLocate); the caller
// answers through locateComplete.
package com.zaaach.citypicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds the whole picker in code as one plain list under grey section titles: located city, hot
 * cities, then all cities from a raw text resource of name, province and pinyin lines. It has none
 * of the CityPicker library's letter index bar down the side and none of its own bundled city
 * data.
 */
public class CityPicker {

    /** The state that SelectAddressByMapActivity reports together with a found city. */
    private static final int LOCATE_SUCCESS = 132;
    private static CityPicker instance;

    private FragmentManager fragmentManager;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener listener;
    private boolean locating;
    private PickerDialog dialog;

    public static CityPicker getInstance() {
        if (instance == null) {
            instance = new CityPicker();
        }
        return instance;
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        locating = false;
        dialog = new PickerDialog();
        dialog.show(fragmentManager, "city_picker");
    }

    /** The caller's answer to onLocate: the located row shows the city, or offers to locate again. */
    public void locateComplete(LocatedCity city, int state) {
        locating = false;
        locatedCity = state == LOCATE_SUCCESS ? city : null;
        if (dialog != null) {
            dialog.showRows();
        }
    }

    /** The picker's dialog; it reads what the CityPicker was given. */
    public static class PickerDialog extends DialogFragment implements TextWatcher, AdapterView.OnItemClickListener {

        /** The located row while no city is located. */
        private static final Object LOCATE_ROW = new Object();

        private final List<City> cities = new ArrayList<>();
        private final List<String> pinyins = new ArrayList<>();
        /** Section titles (String), cities and LOCATE_ROW, as listed. */
        private final List<Object> rows = new ArrayList<>();
        private String filter = "";
        private RowAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            readCities(context);
            getDialog().setTitle("选择城市");
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            EditText search = new EditText(context);
            search.setHint("输入城市名或拼音");
            search.addTextChangedListener(this);
            root.addView(search, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView empty = new TextView(context);
            empty.setText("没有找到该城市");
            empty.setPadding(30, 30, 30, 30);
            root.addView(empty, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView list = new ListView(context);
            adapter = new RowAdapter();
            list.setAdapter(adapter);
            list.setEmptyView(empty);
            list.setOnItemClickListener(this);
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            showRows();
            return root;
        }

        private void readCities(Context context) {
            cities.clear();
            pinyins.clear();
            int id = context.getResources().getIdentifier("citypicker_cities", "raw", context.getPackageName());
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(id), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.split(",");
                    if (parts.length == 3 && !line.startsWith("#")) {
                        cities.add(new City(parts[0], parts[1], ""));
                        pinyins.add(parts[2]);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("city list unreadable", e);
            }
        }

        void showRows() {
            CityPicker picker = getInstance();
            rows.clear();
            if (filter.isEmpty()) {
                rows.add("定位城市");
                rows.add(picker.locatedCity != null ? picker.locatedCity : LOCATE_ROW);
                if (picker.hotCities != null && !picker.hotCities.isEmpty()) {
                    rows.add("热门城市");
                    rows.addAll(picker.hotCities);
                }
                rows.add("全部城市");
                rows.addAll(cities);
            } else {
                String lower = filter.toLowerCase(Locale.ROOT);
                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).getName().contains(filter) || pinyins.get(i).startsWith(lower)) {
                        rows.add(cities.get(i));
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CityPicker picker = getInstance();
            Object row = rows.get(position);
            if (row == LOCATE_ROW) {
                if (!picker.locating && picker.listener != null) {
                    picker.locating = true;
                    showRows();
                    picker.listener.onLocate();
                }
            } else if (row instanceof City) {
                OnPickListener listener = picker.listener;
                dismiss();
                if (listener != null) {
                    listener.onPick(position, (City) row);
                }
            }
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            CityPicker picker = getInstance();
            if (picker.dialog == this) {
                picker.dialog = null;
                picker.fragmentManager = null;
                picker.listener = null;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filter = s.toString().trim();
            showRows();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        private class RowAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean areAllItemsEnabled() {
                return false;
            }

            @Override
            public boolean isEnabled(int position) {
                return !(rows.get(position) instanceof String);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
                Object row = rows.get(position);
                text.setPadding(30, 24, 30, 24);
                if (row instanceof String) {
                    text.setText((String) row);
                    text.setTextColor(Color.GRAY);
                    text.setBackgroundColor(Color.rgb(238, 238, 238));
                } else {
                    text.setTextColor(Color.BLACK);
                    text.setBackgroundColor(Color.WHITE);
                    if (row instanceof City) {
                        City city = (City) row;
                        text.setText(city.getName() + "  " + city.getProvince());
                    } else {
                        text.setText(getInstance().locating ? "正在定位…" : "点击定位当前城市");
                    }
                }
                return text;
            }
        }
    }
}
