package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The game types of the hall: c the types, the first being all games.
 */
public class GameTypeResult {
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String name;
        private boolean selected;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * selected is the only field with a setter; it changes this object only, and nothing here
         * clears the other types.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
