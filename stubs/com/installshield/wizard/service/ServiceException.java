/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard.service;

public class ServiceException extends Exception {

    public ServiceException( String message ) {
        super( message );
    }
}
