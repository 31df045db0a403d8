/*
 * Holds the URL that BlogTip.getImage returns for a tip.
 */
package se.cyroza.android.data.model;

class BlogTipImage {
    String mobile_url;
}
