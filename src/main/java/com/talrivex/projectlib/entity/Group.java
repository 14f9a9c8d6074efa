package com.talrivex.projectlib.entity;

/**
 * A contact group; its id, name and search fields are those of BaseEntity.
 */
public class Group extends BaseEntity {
}
