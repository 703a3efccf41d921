/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.product.service.registry;

import com.installshield.product.SoftwareObject;
import com.installshield.wizard.service.ServiceException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The registry of installed software, by uid and install location.
 */
public class RegistryService {

    private Map objects = new HashMap();

    /**
     * Registers uid as installed at installLocation.
     */
    public void registerSoftwareObject( String uid, String installLocation ) {
        objects.put( Arrays.asList( new String[] { uid, installLocation } ), new SoftwareObject() );
    }

    /**
     * @return the object registered for uid at installLocation, null when there is none
     */
    public SoftwareObject getSoftwareObject( String uid, String installLocation ) throws ServiceException {
        return ( SoftwareObject ) objects.get( Arrays.asList( new String[] { uid, installLocation } ) );
    }
}
