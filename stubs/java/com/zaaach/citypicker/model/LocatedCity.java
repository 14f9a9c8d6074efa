// Stand-in for CityPicker's located city (com.zaaach.citypicker), which no registry serves: the
// city the caller reports as the device's own (SelectAddressByMapActivity).
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
