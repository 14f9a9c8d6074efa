// Stand-in for CityPicker's hot city (com.zaaach.citypicker), which no registry serves: a city the
// caller lists at the top of the picker (SelectAddressByMapActivity).
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
