package com.alrarix.install.common;

import com.installshield.util.Log;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.system.SystemUtilService;

import java.io.IOException;

/**
 * Get various variables that are needed to install
 * stuff in Momentics. These are:
 * 1. Momentics installation location, e.g., D:\qnx640 or /opt/qnx640.
 * 2. Cleaned up version of #1, e.g., qnx640.
 * 3. For (1), a forward-slash version of the pathname, needed in
 *    &instvar properties.
 */
public class GetMomenticsInstallLocation extends WizardAction {

    /**
     * Registers this class and the required services with the builder.
     */
    public void build( WizardBuilderSupport support ) {
        System.out.println( "enter GetMomenticsInstallLocation.build" );
        try {
            // for GetMomenticsInstallLocation
            support.putClass( getClass().getName() );

            // get reqd services
            support.putRequiredService( "fileService" );
            support.putRequiredService( "systemUtilService" );

        } catch( IOException e ) {
            logEvent( this, Log.ERROR, e );
        }
        System.out.println( "leave GetMomenticsInstallLocation.build" );
    }
    
    /**
     * This execute method will add various system properties.
     *
     * Firstly $QNX_TARGET is obtained, e.g., /opt/qnx640/target/qnx6
     * or D:\\qnx640\\target\\qnx6.
     *
     * Next, we perform a series of normalization and transformation on
     * this string. We get two things:
     * <ol>
     * <li>Momentics installation location, e.g., D:\qnx640 or
     *     /opt/qnx640.</li>
     * <li>Momentics installation location trimmed to contain only the
     *     final part, e.g., qnx640.</li>
     * </ol>
     *
     * Finally:
     * <ol>
     * <li>System property qnx.momentics.install.location set.
     *     This is of the form    D:\qnx640 or /opt/qnx640.</li>
     * <li>System property qnx.momentics.install.locationAbsolute set. This
     *     is for use within <tt>&instvar</tt> properties. It is the
     *     installation location with backslashes replaced by forward
     *     slashes, which means 'd:/qnx640' for d:\\qnx640 on Windows
     *     and '/opt/qnx640' on unix. To remain consistent, we set the
     *     same property on unix</li>
     * <li>System property qnx.base.trim set. This is given
     *     to map files in order to uniquely identify compilation
     *     artifacts.</li>
     * </ol>
     */
    public void execute( WizardBeanEvent ev ) {
        // All three properties are set only after every value is computed, so any failure leaves
        // none of them set rather than some.
        try {

	    // The suffix and basename searches below split on this separator, so it must match the
	    // separator in the normalized path.
	    fileSep = System.getProperty( "file.separator" );

            // handles to services
            FileService fileService = 
                ( FileService ) getService( "fileService" );
            SystemUtilService systemUtilService = 
                ( SystemUtilService ) getService( "systemUtilService" );

            String qnxBase = null, baseTrim = null;
            String qnxTarget = null;
            String environName = "QNX_TARGET";
            // resolveString expands installer variables in the raw environment value.
            qnxTarget = resolveString( systemUtilService.getRawEnvironmentVariable( environName, 1 ) );

            // Returning here sets no properties, so later readers of
            // qnx.momentics.install.location get null.
            if( qnxTarget == null || qnxTarget.length() == 0 ) {
                logEvent( this, Log.ERROR, "Cannot resolve QNX_TARGET, please check whether it has been defined." );
                return;
            }

            // normalize the path
            qnxTarget = fileService.normalizeFileName( qnxTarget );
            
            // qnx installation base directory.
            // D:\qnx640\target\qnx6 -> D:\qnx640 (win32)
            // /opt/qnx640/target/qnx6 -> /opt/qnx640 (unix)
            qnxBase = qnxTarget.substring( 0,
                                          qnxTarget.lastIndexOf( fileSep 
                                                                 + "target" 
                                                                 + fileSep 
                                                                 + "qnx6" ) );
            

            // baseTrim. These contain the basename of qnxBase which
            // corresponds in our installer to the installation directory
            // used by Momentics. In a normalizedFileName context,
            // D:\qnx640 -> qnx640  (win32)
            // /opt/qnx640 -> qnx640  (unix)
            baseTrim = qnxBase.substring( qnxBase.lastIndexOf( fileSep ) + 1 );
            
            //
            // log the values
            //
            logEvent( this, Log.DBG, "Environment var $" 
                      + environName + " = " + qnxTarget );
            // lastIndexOf picks the last target/qnx6 in the path, so /a/target/qnx6/b/target/qnx6
            // gives /a/target/qnx6/b.
            logEvent( this, Log.DBG, "qnxBase = " + qnxBase );
            // Same replacement as the locationAbsolute property below, so the logged and stored
            // values match.
            logEvent( this, Log.DBG, 
		      "qnxBaseAbsolute = " + qnxBase.replace( '\\', '/' ) );
            // With no separator in qnxBase, lastIndexOf gives -1, +1 makes 0, and baseTrim is the
            // whole of qnxBase.
            logEvent( this, Log.DBG, "baseTrim = " + baseTrim );

	    // for the map file, cleaned up version of installation path
	    System.setProperty( "qnx.base.trim", baseTrim );

	    // for anybody's use, installation path, e.g., D:\qnx640        
	    System.setProperty( "qnx.momentics.install.location", qnxBase );

	    // for &instvar properties, forward-slash pathname
	    // e.g., d:\qnx640 -> d:/qnx640 (win32)
	    // /opt/qnx640 -> /opt/qnx640 (unix)
	    System.setProperty( "qnx.momentics.install.locationAbsolute", 
				qnxBase.replace( '\\', '/' ) );
            
        } catch( Exception e ) {
            // Also reached when QNX_TARGET lacks the target/qnx6 suffix. lastIndexOf returns -1,
            // substring(0, -1) throws, and no property is set.
            logEvent( this, Log.ERROR, e );
        }
    }

    /**
     * Overwritten at the start of every execute before it is used.
     */
    private String fileSep = "/";
}
