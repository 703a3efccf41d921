/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard;

import java.io.File;

/**
 * A wizard over the folder that holds the built installer's resources.
 */
public class Wizard {

    private File folder;

    private WizardServices services = new WizardServices();

    public Wizard( File folder ) {
        this.folder = folder;
    }

    public File getFolder() {
        return folder;
    }

    public WizardServices getServices() {
        return services;
    }
}
