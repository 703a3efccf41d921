/*
 * Stand-in for the maker's licence library, which cannot be had here. It holds no licence: a
 * lookup always refuses.
 */
package com.alrarix.install;

/**
 * Licence lookup by product number.
 */
public class License {

    /**
     * @throws LicenseException always: this stand-in holds no licence
     */
    public static LicenseInfo getInfo( int productNumber ) throws LicenseException {
        throw new LicenseException( "no licence for product number " + productNumber );
    }
}
