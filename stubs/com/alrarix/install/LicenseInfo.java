/*
 * Stand-in for the maker's licence library, which cannot be had here. It holds no licence: a
 * lookup always refuses.
 */
package com.alrarix.install;

import java.util.Properties;

/**
 * A licence: the properties it grants.
 */
public class LicenseInfo {

    private Properties properties = new Properties();

    public Properties getProperties() {
        return properties;
    }
}
