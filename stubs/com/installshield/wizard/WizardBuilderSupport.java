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

/**
 * Builds an installer into a folder by copying in its resources. The installer runs from the
 * same class path, so the classes and services that beans name need no bundling.
 */
public class WizardBuilderSupport {

    private File folder;

    private boolean buildCanceled = false;

    public WizardBuilderSupport( File folder ) {
        this.folder = folder;
    }

    /**
     * Empty here. In InstallShield MultiPlatform, putClass and putRequiredService add the named
     * class or service to the installer being built.
     */
    public void putClass( String name ) throws IOException {
    }

    public void putRequiredService( String name ) {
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
