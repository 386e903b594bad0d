/*
 * Data holder for the message list answer. content lists ContentBean items with id, title and time
 * from the answer. Each item also has two boolean flags that start false.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * The user's messages (message/lists); needDele and hasClickMess are set on the screen.
 */
public class MessageCenterModel {
    /**
     * Null until set. The screen changes the flags on these same objects, so replacing the list
     * drops those changes.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One message.
     */
    public static class ContentBean {
        private int id;
        private String title;
        private String create_time;
        /**
         * Both flags start false on each new item, since Java defaults booleans to false. They are
         * not part of what the answer sends, so a freshly built item has them false again.
         */
        private boolean needDele;
        private boolean hasClickMess;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isNeedDele() {
            return needDele;
        }

        public void setNeedDele(boolean needDele) {
            this.needDele = needDele;
        }

        public boolean isHasClickMess() {
            return hasClickMess;
        }

        public void setHasClickMess(boolean hasClickMess) {
            this.hasClickMess = hasClickMess;
        }
    }
}
