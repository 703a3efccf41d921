/*
 * Copies each property that a licence grants into a system property named qnx.lk. plus that
 * property's name, and logs one debug event per property through the bean passed to the
 * constructor. Beans that run later can then read what the licence grants from system properties
 * alone. For example, a licence granting seats=5 for product 123 sets qnx.lk.seats to "5" and logs
 * "product 123 licenses qnx.lk.seats".
 */
package com.alrarix.install.common;

import com.installshield.util.Log;
import com.installshield.wizard.WizardAction;
import com.alrarix.install.LicenseInfo;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Publishes the properties that a licence grants as system properties
 * <tt>qnx.lk.</tt> + name, beside <tt>qnx.lk.content</tt>, for later beans.
 */
public class LKProperties {

    /**
     * The bean whose log receives the events.
     */
    private WizardAction action;

    public LKProperties( WizardAction action ) {
        this.action = action;
    }

    /**
     * Sets the system property <tt>qnx.lk.</tt> + name to its value for each property
     * that the licence grants.
     *
     * @return true when at least one property was set
     */
    public boolean checkProperties( int productNumber, LicenseInfo info ) {
        // The result stays false when the licence grants nothing. A system property that already
        // has the same name is overwritten, not merged.
        boolean set = false;
        Properties properties = info.getProperties();
        // propertyNames also lists names that come only from the Properties' defaults, so those
        // are published as well.
        for( Enumeration names = properties.propertyNames(); names.hasMoreElements(); ) {
            String name = ( String ) names.nextElement();
            System.setProperty( "qnx.lk." + name, properties.getProperty( name ) );
            action.logEvent( this, Log.DBG, "product " + productNumber + " licenses qnx.lk." + name );
            set = true;
        }
        return set;
    }
}
