package bririDex;

import java.io.File;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.osgi.framework.Bundle;

import example.Host;

/**
 * Runs a test class inside the plug-in's host: Equinox is started once per JVM, with
 * target/test-classes as one more fragment of the plug-in, and the test class is loaded through
 * the plug-in bundle.
 */
public class EquinoxRunner extends BlockJUnit4ClassRunner
{
  private static Bundle plugin;

  public EquinoxRunner(Class<?> testClass) throws Exception
  {
    super(load(testClass));
  }

  private static synchronized Class<?> load(Class<?> testClass) throws Exception
  {
    if (plugin == null)
      plugin = Host.start("reference:" + new File("target/test-classes").toURI())[0];
    return plugin.loadClass(testClass.getName());
  }
}
