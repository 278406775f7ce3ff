package org.litepal.crud;

/**
 * Stand-in for LitePal's model base class (LitePal is not served). The app's models only extend
 * it; none of its storage calls is used.
 */
public class LitePalSupport {
}
