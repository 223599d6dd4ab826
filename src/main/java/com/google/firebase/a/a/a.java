/*
 * Subclass that only forwards its string argument to the parent constructor.
 */
package com.google.firebase.a.a;

import com.google.firebase.g;

public class a extends g {
  public a(String s) {
    super(s);
  }
}
