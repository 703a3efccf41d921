package com.alrarix.install.common;

import com.installshield.util.FileAttributes;
import com.installshield.util.FileUtils;
import com.installshield.util.Log;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * Bundle a shiplist file in the jar and install it.
 */
public class InstallShiplist extends WizardAction {
    
    public void build( WizardBuilderSupport support ) {
        System.out.println( "Enter InstallShiplist.build" );
        super.build(support);
	try {
            // we will use this class
            support.putClass( getClass().getName() );
            // we have new services presently that must be bundled
            support.putRequiredService( "fileService" );
            support.putRequiredService( "systemUtilService" );

	    System.out.println( "will bundle shiplist: " + shiplistName );
            // The shiplist is read from IS_HOME/classes at build time, so a file named
            // shiplistName must exist there when the installer is built.
            URL shiplistUrl = new URL( resolveString( "file:$A(IS_HOME)/classes/" ) + shiplistName );
	    // Must equal the resource name built in execute, or getResource finds nothing at run time.
	    String resourceNameShiplist = getBeanId() + "/" + shiplistName;
	    System.out.println( "URL2=" + shiplistUrl + 
				"   storage location(name of resource)= " 
				+ resourceNameShiplist);
            support.putResource( shiplistUrl, resourceNameShiplist );
            
    
	} catch( IOException e ) {
            logEvent( this, Log.ERROR, e );
	    System.out.println( "Failed to bundle shiplist: " + shiplistName 
                                + " : " + e );
            e.printStackTrace();
	}
        System.out.println( "Leave InstallShiplist.build" );
    }
    
    public void execute( WizardBeanEvent ev ) {
        try {
            fileService = ( FileService ) getService( "fileService" );

            // get the resource associated with shiplist
            // For the resource name to be globally unique, it must be 
            // of the form of beanName + "/" + shiplistName. This is done
            // because that if this bean occurs twice in different 
            // products, we don't want the shiplist bundled by one
            // to override or be confused with the shiplist
            // bundled by the other.
            String resourceNameShiplist = getBeanId() + "/" + shiplistName;
            logEvent( this, Log.DBG, "resourceNameShiplist=" + resourceNameShiplist );
            logEvent( this, Log.DBG, "shiplistName=" + shiplistName );
            
            // The resource is extracted to a temporary file and moved into place below.
            String shipResName = 
                FileUtils.createTempFile( getResource( resourceNameShiplist ), 
                                          "tqshiplist" );

            // platform file separator
            String fileSep = System.getProperty( "file.separator" );

            // install the shiplist
            installLocation = fileService.normalizeFileName( resolveString( installLocation ) );

            // create parent dir
            if( !createParentDir( installLocation, fileSep ) ) {
                // Nothing is moved in this case, and the extracted temporary file is left where it
                // is.
                logEvent( this, Log.ERROR, "Cannot create parent dir of " + installLocation );
                return;
            }
            logEvent( this, Log.DBG, "Moving ... src = " + shipResName + " dest = " + installLocation );
            fileService.moveFile( shipResName, 
                                  installLocation, true );
            // set perms
            try {
                // Failure to set attributes is logged only; the moved shiplist stays installed.
                FileAttributes fa = new FileAttributes();
                fa.setAttributes( 1
                                  | 8
                                  | 0x40
                                  );

                fileService.setFileAttributes( installLocation, fa );
            } catch( Exception e ) {
                // ignore this error
                logEvent( this, Log.ERROR, e );
            }
        } catch( Throwable t ) {
            logEvent( this, Log.ERROR, t );
        }
    }

    /**
     * Splits on the last separator and keeps it in dirname, e.g. /opt/qnx640/install/v/shiplist
     * gives dirname /opt/qnx640/install/v/. Uses the fileService field, so it must run after
     * execute assigns it.
     */
    private boolean createParentDir( String fileName, String fileSep ) throws ServiceException {

        String basename = fileName;
        String dirname = "";

        // check for file sep. /a/foo -> /a/    foo
        int idx = fileName.lastIndexOf( fileSep );
        if( idx >= 0 ) {
            basename = fileName.substring( idx+1 );
            dirname = fileName.substring( 0, idx+1 );
        }
        logEvent( this, Log.DBG, "basename of " + fileName + " is:" + basename );
        logEvent( this, Log.DBG, "dirname of " + fileName + " is:" + dirname );

        if( fileService.fileExists( dirname ) ) {
            return true;
        }
        // mkdirs also creates missing ancestors and returns false if any of them cannot be made.
        if( new File( dirname ).mkdirs() ) {
            return true;
        }
        return false;
    }

    public String getInstallLocation() {
        return installLocation;
    }
    
    /**
     * @param installLocation The installLocation to set.
     */
    public void setInstallLocation( String installLocation ) {
        this.installLocation = installLocation;
    }
    
    public String getShiplistName() {
        return shiplistName;
    }
    
    public void setShiplistName( String name ) {
        shiplistName = name;
    }
    
    /**
     * execute replaces this with the resolved, normalized path, so getInstallLocation returns the
     * resolved value once execute has run.
     */
    private String installLocation = "$P(beanProduct.installLocation)/install/_QNX_PATCH_VER_DIR_/shiplist";

    /**
     * Names both the bundled source file under IS_HOME/classes and the second half of the resource
     * name.
     */
    private String shiplistName = "_QNX_PATCH_SHIPLIST_FILE_";

    /**
     * Assigned only in execute.
     */
    FileService fileService = null;
}
