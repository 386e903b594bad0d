package com.velberix.yixiou.model;

/**
 * Row of the personnel order list (kept as a type only).
 */
public class OrderModel {
}
