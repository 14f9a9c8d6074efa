/*
 * Holds an AMap PoiItem together with a checked flag, using plain getters and setters and no other
 * logic.
 */
package com.talrivex.hsbmclient.util.amapUtil;

import com.amap.api.services.core.PoiItem;

public class AmapPoiItem {
	PoiItem poiItem;
	boolean isCheck ;
	public PoiItem getPoiItem() {
		return poiItem;
	}
	public void setPoiItem(PoiItem poiItem) {
		this.poiItem = poiItem;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
}
