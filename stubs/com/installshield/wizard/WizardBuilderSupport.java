/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard;

import com.installshield.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds an installer into a folder: records the classes and services it needs and copies in
 * its resources.
 */
public class WizardBuilderSupport {

    private File folder;

    private Set classes = new HashSet();

    private Set services = new HashSet();

    private boolean buildCanceled = false;

    public WizardBuilderSupport( File folder ) {
        this.folder = folder;
    }

    public void putClass( String name ) throws IOException {
        classes.add( name );
    }

    public void putRequiredService( String name ) {
        services.add( name );
    }

    /**
     * Copies the URL's content into the folder under name.
     */
    public void putResource( URL url, String name ) throws IOException {
        File file = new File( folder, name );
        file.getParentFile().mkdirs();
        InputStream in = url.openStream();
        try {
            Files.copy( in, file.toPath(), StandardCopyOption.REPLACE_EXISTING );
        } finally {
            in.close();
        }
    }

    public void logEvent( Object source, String type, Object message ) {
        Log.logEvent( source, type, message );
    }

    public boolean isBuildCanceled() {
        return buildCanceled;
    }

    public void setBuildCanceled( boolean buildCanceled ) {
        this.buildCanceled = buildCanceled;
    }
}
