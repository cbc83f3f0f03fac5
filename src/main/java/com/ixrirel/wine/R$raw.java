/*
 * Holds the IDs of the two raw resources, type byte 0x0e.
 */
package com.ixrirel.wine;

public final class R$raw {
  public static final int beep = 0x7f0e0000;

  public static final int music = 0x7f0e0001;

  private R$raw() {
  }
}
