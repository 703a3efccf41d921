/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard.service.system;

/**
 * The system the installer runs on.
 */
public class SystemUtilService {

    /**
     * @return the process environment's value of name, null when unset
     */
    public String getRawEnvironmentVariable( String name, int flags ) {
        return System.getenv( name );
    }
}
