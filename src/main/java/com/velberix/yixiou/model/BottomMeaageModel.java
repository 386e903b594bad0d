package com.velberix.yixiou.model;

/**
 * Item of the home news strip list (kept as a type only).
 */
public class BottomMeaageModel {
}
