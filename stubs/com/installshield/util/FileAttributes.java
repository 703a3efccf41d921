/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.util;

/**
 * Unix permission bits, e.g. 0x40 for execute by the owner.
 */
public class FileAttributes {

    private int attributes = 0;

    public int getAttributes() {
        return attributes;
    }

    public void setAttributes( int attributes ) {
        this.attributes = attributes;
    }
}
