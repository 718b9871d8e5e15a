/*
 * Single-method contract that takes a channel URL string to bind a service.
 */
package com.garvifen.gamebox.myinterface;

public interface VersionUpdateImpl {
    void bindService(String channel_url);
}
