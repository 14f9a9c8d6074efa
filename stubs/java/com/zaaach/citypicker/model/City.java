// Stand-in for CityPicker's city model (com.zaaach.citypicker), which no registry serves. Written
// from SelectAddressByMapActivity, which builds cities from a name, province and code and reads
// the name of the picked one.
package com.zaaach.citypicker.model;

public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }
}
