/*
 * Declares an empty class with no fields or methods.
 */
package com.garvifen.gamebox.domain;

public class testResult {
}
