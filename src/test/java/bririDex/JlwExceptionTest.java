/*
 * Checks that JlwException names the return code held in a JlwPICB, and falls back to the number
 * and "Unknown Error" for a code without a name. Also checks that handleFault throws a
 * JlwException.
 */
package bririDex;

import static org.junit.Assert.*;

import org.junit.Test;

public class JlwExceptionTest
{
  @Test
  public void explainsAReturnCode()
  {
    JlwPICB picb = new JlwPICB();
    picb.setRC((short) 49);
    assertEquals("RC = LX_FL_NO_FND - File Not Found", new JlwException(picb).getMessage());
    picb.setRC((short) 3);
    assertEquals("RC = 3 - Unknown Error", new JlwException(picb).getMessage());
  }

  @Test
  public void throwsAReportedFault()
  {
    try {
      // The message comes from the first argument, not from the cause.
      JlwExceptionHelper.handleFault("Exception creating headWord property.", new Exception("CP850"));
      fail("the fault was not thrown");
    } catch (Exception e) {
      assertTrue(e instanceof JlwException);
      assertEquals("Exception creating headWord property.", e.getMessage());
    }
  }
}
