/*
 * Tests the four beans wired as the example wires them. Before each test, one Wizard and one
 * WizardBuilderSupport share a new installer folder, so what build() bundles is what execute()
 * finds. The beans exchange results through JVM-wide system properties, which outlive a single
 * test. For that reason each test sets or clears the properties it asserts on first.
 */
package com.alrarix.install.common;

import com.alrarix.install.common.wizard.condition.AlreadyInstalledOnActiveTargetCondition;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

/**
 * The four beans as the host joins them: a wizard and a builder over one installer folder.
 * QNX_TARGET is set by Surefire to a folder ending in sdk640/target/qnx6.
 */
public class BeansTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Wizard wizard;

    private WizardBuilderSupport support;

    @Before
    public void setUp() throws Exception {
        File installer = temp.newFolder( "installer" );
        wizard = new Wizard( installer );
        support = new WizardBuilderSupport( installer );
    }

    /**
     * Beans need an id and a wizard before build or execute. The same object is returned so
     * callers can cast it back to its own type.
     */
    private WizardAction bean( WizardAction action, String beanId ) {
        action.setBeanId( beanId );
        action.setWizard( wizard );
        return action;
    }

    @Test
    public void publishesTheInstallLocationFromQnxTarget() {
        // Cleared so that a value left by another test cannot make the assertion pass.
        System.clearProperty( "qnx.momentics.install.location" );
        bean( new GetMomenticsInstallLocation(), "location" ).execute( new WizardBeanEvent() );
        // The expected base is the grandparent of QNX_TARGET. For example, /x/sdk640/target/qnx6
        // gives /x/sdk640, so qnx.base.trim is "sdk640", and locationAbsolute is the same path
        // with forward slashes.
        String base = new File( System.getenv( "QNX_TARGET" ) ).getParentFile().getParent();
        assertEquals( base, System.getProperty( "qnx.momentics.install.location" ) );
        assertEquals( base.replace( '\\', '/' ), System.getProperty( "qnx.momentics.install.locationAbsolute" ) );
        assertEquals( "sdk640", System.getProperty( "qnx.base.trim" ) );
    }

    @Test
    public void publishesEmptyLicenceContentWhenRefused() {
        CheckLKAction action = ( CheckLKAction ) bean( new CheckLKAction(), "lk" );
        // License.getInfo always throws in this build, so the licence is refused with the default
        // product number.
        action.build( support );
        // A stale value proves that execute overwrites the property with "" rather than leaving it
        // alone.
        System.setProperty( "qnx.lk.content", "stale" );
        action.execute( new WizardBeanEvent() );
        assertEquals( "", System.getProperty( "qnx.lk.content" ) );

        // Cleared so that assertNull shows nothing is published when the product number is "four".
        System.clearProperty( "qnx.lk.content" );
        action.setProductNumber( "four" );
        action.execute( new WizardBeanEvent() );
        assertNull( System.getProperty( "qnx.lk.content" ) );
    }

    @Test
    public void installsTheBundledShiplist() throws Exception {
        // The bean takes the shiplist from IS_HOME/classes at build time.
        File isHome = temp.newFolder( "is" );
        new File( isHome, "classes" ).mkdir();
        Files.write( new File( isHome, "classes/shiplist.txt" ).toPath(), "base/file1\n".getBytes( "UTF-8" ) );
        System.setProperty( "IS_HOME", isHome.getPath() );
        // The parent folders do not exist yet, and execute is expected to create them.
        File target = new File( temp.getRoot(), "sdk/install/patch1/shiplist" );

        InstallShiplist action = ( InstallShiplist ) bean( new InstallShiplist(), "shiplist" );
        action.setShiplistName( "shiplist.txt" );
        action.setInstallLocation( target.getPath() );
        action.build( support );
        action.execute( new WizardBeanEvent() );
        assertEquals( "base/file1\n", new String( Files.readAllBytes( target.toPath() ), "UTF-8" ) );
        assertTrue( target.canExecute() );

        // nothing bundled under another bean's id
        File other = new File( temp.getRoot(), "other/shiplist" );
        // Only the bean id changes after build, so nothing bundled is found and no file appears.
        action.setBeanId( "other" );
        action.setInstallLocation( other.getPath() );
        action.execute( new WizardBeanEvent() );
        assertFalse( other.exists() );
    }

    @Test
    public void tellsWhetherTheUidIsInstalledAtTheBase() throws Exception {
        // The registry matches the uid and the location as exact strings. So the base here and the
        // registered location must be identical; "/opt/sdk640/" would not match.
        System.setProperty( "qnx.momentics.install.location", "/opt/sdk640" );
        ( ( RegistryService ) wizard.getServices().getService( "registryService" ) )
            .registerSoftwareObject( "com.example.patch1", "/opt/sdk640" );
        AlreadyInstalledOnActiveTargetCondition condition = new AlreadyInstalledOnActiveTargetCondition();
        condition.setWizardBean( bean( new InstallShiplist(), "shiplist" ) );
        condition.setEvaluate( 2 );
        condition.setUid( "com.example.patch1" );
        condition.build( support );
        assertFalse( support.isBuildCanceled() );
        assertTrue( condition.evaluateTrueCondition() );
        assertEquals( "com.example.patch1 must not already be installed.", condition.describe() );

        // The uid changes without a rebuild, and the evaluation uses the current uid.
        condition.setUid( "com.example.patch2" );
        assertFalse( condition.evaluateTrueCondition() );

        // An empty uid cancels the build. The flag stays set on the shared support.
        condition.setUid( "" );
        condition.build( support );
        assertTrue( support.isBuildCanceled() );
    }
}
