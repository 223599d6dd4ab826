package com.google.firebase;

/**
 * Stand-in for a Firebase type that is not served here.
 */
public class g {
    public g(String s) {
    }
}
