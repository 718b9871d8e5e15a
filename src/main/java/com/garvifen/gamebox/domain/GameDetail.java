/*
 * Holds a game's detail in c, with no a or b fields beside it. The CBean carries the names,
 * pictures, sizes, scores, coupon counts, video fields and share page, and three lists: welfare
 * tags, PhotoBean pictures that give only a url, and VipBean rows for the VIP table. VipBean rows
 * are multi-item entities, so setItemType has to be called on each row before the table adapter
 * picks its layouts.
 */
package com.garvifen.gamebox.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A game's detail page.
 */
public class GameDetail {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String id;
        private String gamename;
        private String pic1;
        private String picheader;
        private String typeword;
        private String gamesize;
        private String downloadnum;
        /**
         * A string here, while AllGameResult.ListsBean keeps h5 as an int, so an H5 check on this
         * class compares with "1" as a string.
         */
        private String h5;
        private String excerpt;
        private String vipsummary;
        /**
         * The average score is a float and the number of scores an int; both are 0 unless filled.
         */
        private float scoreavg;
        private int scorenumbertotal;
        /**
         * Both coupon counts are ints that default to 0, so a game without coupon data shows 0 of
         * 0.
         */
        private int coupon_num;
        private int coupon_total;
        private int video;
        private String video_url;
        private String share_page;
        /**
         * Welfare tags; null unless filled, like photo and vip below.
         */
        private List<String> fuli;
        private List<PhotoBean> photo;
        /**
         * Rows of the VIP table. Each row's item type stays 0 until setItemType is called, so rows
         * never set all share the type-0 layout.
         */
        private List<VipBean> vip;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPicheader() {
            return picheader;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getH5() {
            return h5;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public String getVipsummary() {
            return vipsummary;
        }

        public float getScoreavg() {
            return scoreavg;
        }

        public int getScorenumbertotal() {
            return scorenumbertotal;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public int getCoupon_total() {
            return coupon_total;
        }

        /** 0 when the game has no video. */
        public int getVideo() {
            return video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getShare_page() {
            return share_page;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public List<PhotoBean> getPhoto() {
            return photo;
        }

        public List<VipBean> getVip() {
            return vip;
        }

        public static class PhotoBean {
            /**
             * The only field of a picture; null unless filled.
             */
            private String url;

            public String getUrl() {
                return url;
            }
        }

        /** A row of the VIP table; the item type picks the row's layout. */
        public static class VipBean implements MultiItemEntity {
            private String viplevel;
            private String condition;
            /**
             * Defaults to 0 and is changed only through setItemType.
             */
            private int itemType;

            public String getViplevel() {
                return viplevel;
            }

            public String getCondition() {
                return condition;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
