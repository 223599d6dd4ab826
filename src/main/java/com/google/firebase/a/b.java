/*
 * Implements e by giving its int-taking method a an empty body.
 */
package com.google.firebase.a;

import com.google.firebase.e;

public final class b implements e {
  @Override
  public final void a(int i) {}
}
