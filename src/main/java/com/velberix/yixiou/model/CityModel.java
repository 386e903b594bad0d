/*
 * Data holder for the open-cities answer. content carries each city with its id, name and sort
 * letter. hots is a separate list of hot cities that carry only a name.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * Open cities: {"content":[…],"hots":[…]}.
 */
public class CityModel {
    /**
     * Null until set; check before sorting or grouping.
     */
    private List<ContentBean> content;
    /**
     * HotsBean has no id or first_letter, so a hot city can't be grouped by letter or identified
     * by id from this class alone.
     */
    private List<HotsBean> hots;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public List<HotsBean> getHots() {
        return hots;
    }

    public void setHots(List<HotsBean> hots) {
        this.hots = hots;
    }

    /**
     * One city; first_letter sorts and groups the list.
     */
    public static class ContentBean {
        private String id;
        private String name;
        /**
         * Text, not a char. Nothing here checks its length or case, so grouping compares it as
         * text.
         */
        private String first_letter;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFirst_letter() {
            return first_letter;
        }

        public void setFirst_letter(String first_letter) {
            this.first_letter = first_letter;
        }
    }

    /**
     * One hot city.
     */
    public static class HotsBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
