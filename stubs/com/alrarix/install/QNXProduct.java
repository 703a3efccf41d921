/*
 * Stand-in for the maker's licence library, which cannot be had here. It holds no licence: a
 * lookup always refuses.
 */
package com.alrarix.install;

/**
 * A licensed product.
 */
public class QNXProduct {
}
