package com.velberix.yixiou.util;

import com.velberix.yixiou.model.CityModel;

import java.util.Comparator;

/**
 * 城市--首字母排序在其他之后
 */
public class PinyinComparator_city implements Comparator<CityModel.ContentBean> {
    /**
     * "@" entries always sort first and "#" entries always sort last; two equal first letters are
     * equal. Everything else sorts by the natural order of its first-letter string. A null first
     * letter throws.
     */
    @Override
    public int compare(CityModel.ContentBean o1, CityModel.ContentBean o2) {

        //根据首字母进行排序
        // 最后面的是#
        if (o1.getFirst_letter().equals(o2.getFirst_letter())) {
            return 0;
        } else if (o1.getFirst_letter().equals("@")
                || o2.getFirst_letter().equals("#")) {
            return -1;
        } else if (o1.getFirst_letter().equals("#")
                || o2.getFirst_letter().equals("@")) {
            return 1;
        } else {
            // compareTo 把当前的单个字符串首字母
            return o1.getFirst_letter().compareTo(o2.getFirst_letter());
        }
    }
}
