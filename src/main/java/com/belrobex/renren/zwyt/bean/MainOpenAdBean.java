package com.belrobex.renren.zwyt.bean;

/**
 * Answer of the ad report endpoints; no field is read.
 */
public class MainOpenAdBean {
}
