// Stand-in for CityPicker's pick callback (com.zaaach.citypicker), which no registry serves.
// Written from SelectAddressByMapActivity, which implements exactly these two methods.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** The user picked the city at this row of the picker's list. */
    void onPick(int position, City data);

    /** The user asked to locate; the caller answers with CityPicker.locateComplete. */
    void onLocate();
}
