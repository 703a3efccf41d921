package com.alrarix.install.common;

import com.installshield.util.Log;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.alrarix.install.License;
import com.alrarix.install.LicenseException;
import com.alrarix.install.LicenseInfo;
import com.alrarix.install.QNXProduct;

import java.io.IOException;

/**
 * This class looks up the license information for a product number
 * (number representing the license pool). It sets the system property
 * <ul>
 * <li><tt>qnx.lk.content = license key text string</tt> (empty if none)</li>
 * </ul>
 * and then checks the licensed properties of the product.
 */

public class CheckLKAction extends WizardAction {

    /**
     * Resolved through resolveString at run time, so this may hold an installer variable
     * expression. The result must be integer text, or parseInt throws and qnx.lk.content is never
     * set.
     */
    private String productNumber = "4";

    /**
     * Build the wizard bean. Registers this class, the license classes
     * it uses and the required services with the builder.
     */
    public void build( WizardBuilderSupport support ) {
        System.out.println( "Enter CheckLKAction.build" );
        super.build(support);
	try {
            // we will use this class
            support.putClass( getClass().getName() );

            // tells the builder to include reqd classes/services
            support.putClass( LKProperties.class.getName() );
            support.putClass( License.class.getName() );
            support.putClass( LicenseException.class.getName() );
            support.putClass( LicenseInfo.class.getName() );
            support.putClass( QNXProduct.class.getName() );

            support.putRequiredService( "fileService" );
            support.putRequiredService( "systemUtilService" );
            
	} catch( IOException e ) {
            logEvent( this, Log.ERROR, e );
            e.printStackTrace();
	}
        System.out.println( "Leave CheckLKAction.build" );
    }
    
    /**
     * Installer runtime method.
     */
    public void execute( WizardBeanEvent ev ) {
        LicenseInfo info = null;
        String lkContent = null;

        try {
            
            String resolvedProduct = resolveString( productNumber );
            int pn = Integer.parseInt( resolvedProduct );
            logEvent( this, Log.DBG, "resolvedProductNumber=" + resolvedProduct + " pn=" + pn );

            // The lookup failure is caught in this inner try so execution still reaches the
            // property below. A failed lookup sets the property to an empty string rather than
            // leaving it unset.
            try {
                logEvent( this, Log.DBG, "before LicenseInfo.getInfo" );
                // On LicenseException, lkContent stays null, so the empty-string branch below is
                // taken.
                info = License.getInfo( pn );
                lkContent = info.toString();
            } catch( LicenseException le ) {
                logEvent( this, Log.ERROR, le );
            }

            // the license key itself is not written to the log
            logEvent( this, Log.DBG,  "lk content is: " + ( lkContent == null ? "null" : "<present>" ) );

            // check if success
            if( lkContent == null ) {
                // touch lk content
                System.setProperty( "qnx.lk.content", "" );
            } else {
                // Only reached with a non-null LicenseInfo, which checkProperties receives along
                // with pn.
                logEvent( this, Log.DBG, "lk content is ok" );

                // for success, touch lk content
                System.setProperty( "qnx.lk.content", lkContent );

                // check the licensed properties
                boolean lKed = new LKProperties( this ).checkProperties( pn, info );
                // The result is only logged; execute does not branch on it.
                logEvent( this, Log.DBG, "some features are l-ed:" + lKed );
                
            }
        } catch( Throwable t ) {
            // A non-numeric product number also lands here, before either setProperty call, so
            // qnx.lk.content stays unset.
            logEvent( this, Log.ERROR, t );
        }
    }
    
    public String getProductNumber() {
        return productNumber;
    }
    
    public void setProductNumber( String productNumber ) {
        this.productNumber = productNumber;
    }
}
