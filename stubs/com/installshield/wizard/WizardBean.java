/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard;

import com.installshield.util.Log;
import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A bean of a wizard, known by its bean id.
 */
public class WizardBean {

    private static final Pattern VARIABLE = Pattern.compile( "\\$[A-Z]\\(([^)]*)\\)" );

    private String beanId;

    private Wizard wizard;

    public String getBeanId() {
        return beanId;
    }

    public void setBeanId( String beanId ) {
        this.beanId = beanId;
    }

    public Wizard getWizard() {
        return wizard;
    }

    public void setWizard( Wizard wizard ) {
        this.wizard = wizard;
    }

    public void build( WizardBuilderSupport support ) {
    }

    /**
     * Replaces each $X(name) by the system property name, "" when unset; null stays null.
     */
    public String resolveString( String s ) {
        if( s == null ) {
            return null;
        }
        // Here every $X(name) reads a system property, whatever the capital letter. In
        // InstallShield MultiPlatform only $J(name) reads a Java system property, and other
        // letters, such as $W, resolve from other sources.
        Matcher m = VARIABLE.matcher( s );
        StringBuffer resolved = new StringBuffer();
        while( m.find() ) {
            m.appendReplacement( resolved, Matcher.quoteReplacement( System.getProperty( m.group( 1 ), "" ) ) );
        }
        m.appendTail( resolved );
        return resolved.toString();
    }

    public void logEvent( Object source, String type, Object message ) {
        Log.logEvent( source, type, message );
    }

    public Object getService( String name ) throws ServiceException {
        return wizard.getServices().getService( name );
    }

    /**
     * @return the URL of the resource bundled under name in the wizard's folder, null when there
     *         is none
     */
    public URL getResource( String name ) {
        File file = new File( wizard.getFolder(), name );
        try {
            return file.isFile() ? file.toURI().toURL() : null;
        } catch( MalformedURLException e ) {
            return null;
        }
    }
}
