/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard.service.file;

import com.installshield.util.FileAttributes;
import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

/**
 * File operations on the machine the installer runs on.
 */
public class FileService {

    /**
     * @return the absolute path with . and .. removed
     */
    public String normalizeFileName( String name ) throws ServiceException {
        return new File( name ).getAbsoluteFile().toPath().normalize().toString();
    }

    public boolean fileExists( String name ) throws ServiceException {
        return new File( name ).exists();
    }

    public void moveFile( String source, String dest, boolean overwrite ) throws ServiceException {
        try {
            if( overwrite ) {
                Files.move( new File( source ).toPath(), new File( dest ).toPath(), StandardCopyOption.REPLACE_EXISTING );
            } else {
                Files.move( new File( source ).toPath(), new File( dest ).toPath() );
            }
        } catch( IOException e ) {
            throw new ServiceException( "cannot move " + source + " to " + dest + ": " + e );
        }
    }

    /**
     * Turns on the Unix permission bits that the attributes name, e.g. 0x40 for execute by the
     * owner.
     */
    public void setFileAttributes( String name, FileAttributes attributes ) throws ServiceException {
        Path path = new File( name ).toPath();
        try {
            Set<PosixFilePermission> permissions = Files.getPosixFilePermissions( path );
            // in the order owner, group, others: read, write, execute, i.e. bits 0400 down to 01
            PosixFilePermission[] all = PosixFilePermission.values();
            for( int i = 0; i < all.length; i++ ) {
                if( ( attributes.getAttributes() & ( 1 << ( all.length - 1 - i ) ) ) != 0 ) {
                    permissions.add( all[i] );
                }
            }
            Files.setPosixFilePermissions( path, permissions );
        } catch( IOException e ) {
            throw new ServiceException( "cannot set attributes of " + name + ": " + e );
        }
    }
}
