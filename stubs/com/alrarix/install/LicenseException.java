/*
 * Stand-in for the maker's licence library, which cannot be had here. It holds no licence: a
 * lookup always refuses.
 */
package com.alrarix.install;

public class LicenseException extends Exception {

    public LicenseException( String message ) {
        super( message );
    }
}
