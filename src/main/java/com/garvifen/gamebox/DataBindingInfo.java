/*
 * Declares an empty public class whose only member is a no-argument constructor.
 */
package com.garvifen.gamebox;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
