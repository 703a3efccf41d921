/*
 * The example that does the installer host's part: it builds the four beans into an installer
 * folder and runs them, on the stand-ins in stubs/.
 */
import com.alrarix.install.common.CheckLKAction;
import com.alrarix.install.common.GetMomenticsInstallLocation;
import com.alrarix.install.common.InstallShiplist;
import com.alrarix.install.common.wizard.condition.AlreadyInstalledOnActiveTargetCondition;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.nio.file.Files;

/**
 * InstallerExample &lt;shiplist name&gt; &lt;install location&gt; &lt;product number&gt; &lt;uid&gt;
 * [&lt;uid already installed&gt;...], with IS_HOME naming the folder whose classes/ holds the
 * shiplist and QNX_TARGET in the environment.
 */
public class InstallerExample {

    public static void main( String[] args ) throws Exception {
        // At least four arguments are needed. Every argument after the fourth is a uid to register
        // as already installed. A usage error exits with 2, and a canceled build exits with 1.
        if( args.length < 4 ) {
            System.err.println( "usage: InstallerExample <shiplist name> <install location> <product number> <uid> [<uid already installed>...]" );
            System.exit( 2 );
        }
        // The wizard and the builder share one fresh folder. So whatever build() puts there with
        // putResource is what getResource finds at run time.
        File folder = Files.createTempDirectory( "installer" ).toFile();
        Wizard wizard = new Wizard( folder );
        GetMomenticsInstallLocation location = new GetMomenticsInstallLocation();
        CheckLKAction checkLK = new CheckLKAction();
        InstallShiplist shiplist = new InstallShiplist();
        AlreadyInstalledOnActiveTargetCondition installed = new AlreadyInstalledOnActiveTargetCondition();
        WizardAction[] actions = { location, checkLK, shiplist };
        // Each action gets a distinct id, "bean0" to "bean2", and the same wizard. The test shows
        // that a resource bundled at build is found only under the same bean id at execute.
        for( int i = 0; i < actions.length; i++ ) {
            actions[i].setBeanId( "bean" + i );
            actions[i].setWizard( wizard );
        }
        shiplist.setShiplistName( args[0] );
        shiplist.setInstallLocation( args[1] );
        checkLK.setProductNumber( args[2] );
        // With evaluate 2, the test shows this condition describing itself as "<uid> must not
        // already be installed."
        installed.setUid( args[3] );
        installed.setWizardBean( shiplist );
        installed.setEvaluate( 2 );

        // build time
        WizardBuilderSupport support = new WizardBuilderSupport( folder );
        // All actions are built before the condition, and one canceled flag covers them all. The
        // test shows that an empty uid sets that flag.
        for( int i = 0; i < actions.length; i++ ) {
            actions[i].build( support );
        }
        installed.build( support );
        if( support.isBuildCanceled() ) {
            System.out.println( "build canceled" );
            System.exit( 1 );
        }

        // run time
        location.execute( new WizardBeanEvent() );
        RegistryService registry = ( RegistryService ) wizard.getServices().getService( "registryService" );
        // Extra uids are registered at that exact base string. Passing args[3] again as a fifth
        // argument makes the condition true and skips the shiplist.
        for( int i = 4; i < args.length; i++ ) {
            registry.registerSoftwareObject( args[i], System.getProperty( "qnx.momentics.install.location" ) );
        }
        // The test shows that a refused licence sets qnx.lk.content to "". The quotes at the print
        // below make that empty value visible.
        checkLK.execute( new WizardBeanEvent() );
        System.out.println( installed.describe() );
        // True means the uid is registered at the base, so the shiplist is not executed.
        if( installed.evaluateTrueCondition() ) {
            System.out.println( "already installed: shiplist skipped" );
        } else {
            shiplist.execute( new WizardBeanEvent() );
        }

        // An unset property prints as "null".
        String[] names = { "qnx.momentics.install.location", "qnx.momentics.install.locationAbsolute", "qnx.base.trim" };
        for( int i = 0; i < names.length; i++ ) {
            System.out.println( names[i] + " = " + System.getProperty( names[i] ) );
        }
        System.out.println( "qnx.lk.content = \"" + System.getProperty( "qnx.lk.content" ) + "\"" );
        // The install location may contain $X(name) variables, resolved from system properties.
        // For example, $J(qnx.momentics.install.location)/install/patch1/shiplist becomes
        // /opt/sdk640/install/patch1/shiplist.
        String target = shiplist.resolveString( shiplist.getInstallLocation() );
        System.out.println( "shiplist " + target + ( new File( target ).isFile() ? " installed" : " not there" ) );
    }
}
