package org.litepal.crud;

/**
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport: the base class of the app's table beans.
 * The app calls none of its members.
 */
public class LitePalSupport {
}
