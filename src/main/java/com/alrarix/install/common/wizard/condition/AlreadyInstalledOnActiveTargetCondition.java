/*
 * Reports whether the registry service holds a software object for the configured UID at the
 * Momentics install location. The location comes from the system property
 * qnx.momentics.install.location, which GetMomenticsInstallLocation.execute sets, so that action
 * has to run before this condition is evaluated. At build time a UID is required, and the file and
 * registry services are registered.
 */
package com.alrarix.install.common.wizard.condition;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.util.Log;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;

public class AlreadyInstalledOnActiveTargetCondition extends WizardBeanCondition{
    private String uid = "";
    SoftwareObject sobject = null;

    public boolean evaluateTrueCondition(){
        try{
            RegistryService registryService =
                (RegistryService)(getWizardBean().getWizard().getServices().getService( "registryService" ));
            logEvent(this, Log.DBG, "sys property qnx.momentics.install.location 2 (inside try)="+System.getProperty( "qnx.momentics.install.location" ));
            // The location is read from the system property on each evaluation, so a later change
            // to the property changes the result.
            sobject = registryService.getSoftwareObject(this.uid, System.getProperty( "qnx.momentics.install.location" ));
            logEvent( this, Log.DBG, "Checking existence of UID: " +
                      this.uid );
            logEvent( this, Log.DBG, "with the following install location: " +
                      System.getProperty( "qnx.momentics.install.location" ) );

        }catch(ServiceException e){
            logEvent( this, Log.ERROR, "Can not use RegistryService: " +
                      e.toString() );
            // A failed registry lookup gives the same answer as a product that is not installed.
            return false;
        }
        if (sobject != null){
            logEvent(this, Log.DBG, "Sofware object is not null, so this uuid is installed in: " + System.getProperty( "qnx.momentics.install.location" ));
            return true;
        }
        else {
            return false;
        }
    }
    public String defaultName(){
        return "Already Installed Condition";
    }

    public String describe(){
        // For example, uid abc gives "abc must already be installed.", with "not " inserted when
        // getEvaluate() returns 2.
        String description = uid + " must ";
        if(getEvaluate() == 2){
            description = description + "not ";
        }
        description = description + "already be installed.";

        return description;
    }

    public void build(WizardBuilderSupport support){
        // The default empty UID cancels the build, so each use of this condition must set one; the
        // services are still registered after the cancel.
        if(uid.equals("")){
            support.logEvent( this, Log.ERROR,
                              "UID must be specified" );
            support.setBuildCanceled( true );
        }

        support.putRequiredService("fileService");
        support.putRequiredService("registryService");

    }

        public String getUid() {
                return uid;
        }
        public void setUid(String uid) {
                this.uid = uid;
        }

}
