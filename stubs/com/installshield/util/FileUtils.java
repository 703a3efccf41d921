/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    /**
     * Copies the resource's content into a new temporary file whose name starts with prefix.
     *
     * @return the path of the temporary file
     * @throws IOException when the resource is null or cannot be read
     */
    public static String createTempFile( URL resource, String prefix ) throws IOException {
        if( resource == null ) {
            throw new IOException( "no resource to extract" );
        }
        File file = File.createTempFile( prefix, null );
        InputStream in = resource.openStream();
        try {
            Files.copy( in, file.toPath(), StandardCopyOption.REPLACE_EXISTING );
        } finally {
            in.close();
        }
        return file.getAbsolutePath();
    }
}
