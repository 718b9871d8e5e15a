/*
 * Holds the customer-service contact reply: c carries qq, phone, wechat and time, all as plain
 * strings.
 */
package com.garvifen.gamebox.domain;

/**
 * The customer service's contacts and hours.
 */
public class ServiceResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String qq;
        private String phone;
        private String wechat;
        /**
         * time holds the service hours as one free-text string, not a parsed range.
         */
        private String time;

        public String getQq() {
            return qq;
        }

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getTime() {
            return time;
        }
    }
}
