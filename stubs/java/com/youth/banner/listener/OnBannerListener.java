// Stand-in for the youth Banner library (com.youth.banner), written for this app, with only the members the app calls.
package com.youth.banner.listener;

/** Banner click listener: gets the position of the image shown. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
