/*
 * Reads the four extras the deposit screen put in its Intent and shows them in one TextView built
 * in code, one per line. An absent string extra prints as "null", and the account list prints in
 * list form, such as "[0200001234567]".
 */
package net.lorvorix.android.abs.transaction.corporateservices.activities;

import static net.lorvorix.android.abs.transaction.corporateservices.activities.CorporateDepositActivity.*;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import net.lorvorix.android.abs.commons.activities.BaseActivity;

/** Shows the company that CorporateDepositActivity hands on. */
public class CorporateServiceActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    TextView details = new TextView(this);
    // The order is company name, service, accounts, then type; the test compares this exact text.
    details.setText(
        intent.getStringExtra(KEY_CORPORATE_DEPOSIT_COMPANY_NAME) + "\n"
            + intent.getStringExtra(KEY_CORPORATE_DEPOSIT_SERVICE_NAME) + "\n"
            + intent.getStringArrayListExtra(KEY_CORPORATE_DEPOSIT_COMPANY_ACCOUNTS) + "\n"
            + intent.getStringExtra(KEY_CORPORATE_DEPOSIT_COMPANY_TYPE));
    setContentView(details);
  }
}
