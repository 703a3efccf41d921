/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard;

import com.installshield.util.Log;

/**
 * A condition attached to a bean.
 */
public abstract class WizardBeanCondition {

    /**
     * 1: the condition must be true; 2: it must be false.
     */
    private int evaluate = 1;

    private WizardBean wizardBean;

    public abstract boolean evaluateTrueCondition();

    public abstract String defaultName();

    public abstract String describe();

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate( int evaluate ) {
        this.evaluate = evaluate;
    }

    public WizardBean getWizardBean() {
        return wizardBean;
    }

    public void setWizardBean( WizardBean wizardBean ) {
        this.wizardBean = wizardBean;
    }

    public void build( WizardBuilderSupport support ) {
    }

    public void logEvent( Object source, String type, Object message ) {
        Log.logEvent( source, type, message );
    }
}
