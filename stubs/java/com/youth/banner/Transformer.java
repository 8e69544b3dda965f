// Stand-in for the youth Banner library (com.youth.banner), written for this app, with only the members the app calls.
package com.youth.banner;

/** Page transition style of a Banner. */
public enum Transformer {
    Default
}
