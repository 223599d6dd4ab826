package com.google.firebase;

/**
 * Stand-in for a Firebase type that is not served here.
 */
public interface e {
    void a(int i);
}
