/*
 * Checks each static getter of AppConfiguration against a fixed expected string, so changing any
 * configured value fails this test.
 */
package net.lorvorix.common.android.printservice.configs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppConfigurationTest {

  @Test
  public void gettersGiveTheSelectedBanksValues() {
    // The template paths all sit under the bank name's folder, as in agrani/template.html.
    assertEquals("agrani", AppConfiguration.getBankName());
    assertEquals("", AppConfiguration.getAppVersion());
    assertEquals("agrani/template.html", AppConfiguration.getTemplateHtml());
    assertEquals("agrani/templateV2.html", AppConfiguration.getTemplateHtmlAcc());
    assertEquals("agrani/miniStatementTemplate.html", AppConfiguration.getMiniStatementTemplateHtml());
    assertEquals("", AppConfiguration.getBillCollectionTemplateHtml());
  }
}
