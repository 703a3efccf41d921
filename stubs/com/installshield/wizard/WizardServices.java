/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard;

import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.system.SystemUtilService;

import java.util.HashMap;
import java.util.Map;

/**
 * One of each service for a wizard, by name.
 */
public class WizardServices {

    private Map services = new HashMap();

    public WizardServices() {
        services.put( "fileService", new FileService() );
        services.put( "systemUtilService", new SystemUtilService() );
        services.put( "registryService", new RegistryService() );
    }

    /**
     * @throws ServiceException when no service has that name
     */
    public Object getService( String name ) throws ServiceException {
        Object service = services.get( name );
        if( service == null ) {
            throw new ServiceException( "no such service: " + name );
        }
        return service;
    }
}
