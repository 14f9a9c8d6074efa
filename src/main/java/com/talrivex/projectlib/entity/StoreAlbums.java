package com.talrivex.projectlib.entity;

/**
 * An element of GoodsExtend's "albums" list; no caller reads its fields.
 */
public class StoreAlbums {
}
