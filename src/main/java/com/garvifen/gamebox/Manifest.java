/*
 * Exposes one custom permission name as a string constant that code can reference.
 */
package com.garvifen.gamebox;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.garvifen.gamebox.permission.JPUSH_MESSAGE";
    }
}
