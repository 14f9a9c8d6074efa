/*
 * Callbacks that a drag-enabled grid uses to reorder its data and hide one item.
 */
package com.talrivex.projectlib.component.GridView;

public interface DragGridBaseAdapter {
	/**
	* 重新排列数据
	*/
	public void reorderItems(int oldPosition, int newPosition);

	/**
	* 设置某个item隐藏
	*/
	public void setHideItem(int hidePosition);
}
