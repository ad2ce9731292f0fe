/*
 * Lets the user pick a depositor company and then opens CorporateServiceActivity with that
 * company's details. Tapping the read-only company field calls the corporate account list API
 * while the cached list is null or empty, showing a progress dialog; onResult parses the JSON into
 * DepositorCompany objects, caches them in listOfDepositor and opens a selection dialog, while
 * later taps reuse the cache. Choosing a company sets selectedDepositor and the field text. The
 * positive button checks that a company was chosen before sending its fields as intent extras, and
 * any API or parse failure turns the progress dialog into an alert.
 */
package net.lorvorix.android.abs.transaction.corporateservices.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import net.lorvorix.android.R;
import net.lorvorix.android.abs.commons.activities.BaseActivity;
import net.lorvorix.android.abs.commons.interfaces.IAsyncTaskCallback;
import net.lorvorix.android.abs.commons.utils.AppUtils;
import net.lorvorix.android.abs.commons.utils.ViewUtilities;
import net.lorvorix.android.abs.commons.utils.contextsearch.SelectionDialog;
import net.lorvorix.android.abs.commons.utils.contextsearch.SelectionListener;
import net.lorvorix.android.abs.commons.validators.Validators;
import net.lorvorix.android.abs.transaction.corporateservices.models.CorporateServiceRequestCreator;
import net.lorvorix.android.abs.transaction.corporateservices.models.DepositorCompany;
import net.lorvorix.android.abs.transaction.corporateservices.utils.CorporateServiceUrl;
import net.lorvorix.common.android.materialdialogs.DialogAction;
import net.lorvorix.common.android.materialdialogs.MaterialDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public class CorporateDepositActivity extends BaseActivity implements View.OnClickListener,
    IAsyncTaskCallback, ViewUtilities.ButtonActions, SelectionListener<DepositorCompany> {

  /**
   * Extra keys that onPositiveClick uses to pass the chosen company's name, service name, account
   * numbers and type to CorporateServiceActivity.
   */
  public static final String KEY_CORPORATE_DEPOSIT_COMPANY_NAME = "company_name";
  public static final String KEY_CORPORATE_DEPOSIT_SERVICE_NAME = "company_servicename";
  public static final String KEY_CORPORATE_DEPOSIT_COMPANY_ACCOUNTS = "company_accounts";
  public static final String KEY_CORPORATE_DEPOSIT_COMPANY_TYPE = "company_type";

  private AppCompatEditText depositorNameET;
  private LinearLayout depositorNameContainerLL;
  private View buttonLayout;
  /**
   * Cache of the fetched companies; it is null until a 200 response parses fully, and an empty
   * list also triggers a fresh API call on the next tap.
   */
  private List<DepositorCompany> listOfDepositor;
  /**
   * Set only in onValueSelected; while null, onPositiveClick validates an empty name and does not
   * start the next screen.
   */
  private DepositorCompany selectedDepositor;

  private SelectionDialog<DepositorCompany> selectionDialog;
  /**
   * Progress dialog created in selectDepositorName and reused by failureAlert to show errors;
   * while it is null, failureAlert shows nothing.
   */
  private MaterialDialog materialDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_corporate_deposit);
    initViews();
    populateViews();
  }

  private void initViews() {
    imvBackInNewHeader = findViewById(R.id.imvBackInNewHeader);
    imvLogoutInNewHeader = findViewById(R.id.imvLogoutInNewHeader);
    depositorNameET = findViewById(R.id.et_depositor_name);
    depositorNameContainerLL = findViewById(R.id.ll_container_depositor_name);
    buttonLayout = findViewById(R.id.layout_button_corporate_deposit);

    imvLogoutInNewHeader.setOnClickListener(this);
    imvBackInNewHeader.setOnClickListener(this);
    depositorNameContainerLL.setOnClickListener(this);
    depositorNameET.setOnClickListener(this);

    // No input type and no focus, so a tap opens no keyboard and only reaches the click listener
    // that opens the selection.
    depositorNameET.setRawInputType(InputType.TYPE_NULL);
    depositorNameET.setFocusable(false);

    // Registers this activity as the ButtonActions handler for the button layout, which is where
    // onPositiveClick and onNegativeClick come from.
    ViewUtilities.buttonController(buttonLayout, this);

    AppUtils.setMendatoryFieldIndicator(
        new AppCompatEditText[] {
          depositorNameET,
        },
        new String[] {getString(R.string.lbl_select_company)},
        getResources().getColor(R.color.soft_red));

  }

  private void populateViews(){
    setTitle(getResources().getString(R.string.lbl_title_transaction));
  }

  @Override
  public void onClick(View view) {
    // The field and its container both open the selection, so a tap anywhere on the row works.
    switch (view.getId()) {
      case R.id.et_depositor_name:
      case R.id.ll_container_depositor_name:
        selectDepositorName();
        break;
      case R.id.imvBackInNewHeader:
        goingBack(this);
        break;
      case R.id.imvLogoutInNewHeader:
        userProfile(view, this);
        break;
    }
  }

  private void selectDepositorName() {
    if (listOfDepositor == null || listOfDepositor.size() == 0) {
      String url = CorporateServiceUrl.URL_CORPORATE_ACCOUNT_LIST;
      String headerStr = CorporateServiceRequestCreator.getHeader(this, url);
      String metaStr = CorporateServiceRequestCreator.getDepositorListMeta();
      String bodyStr = CorporateServiceRequestCreator.getDepositorListBody();

      // Not cancelable and not auto-dismissed, so it stays up until onResult dismisses it on
      // success or the OK button that failureAlert adds is pressed.
      materialDialog =
          new MaterialDialog.Builder(this)
              .contentColor(getResources().getColor(R.color.gray_high))
              .cancelable(false)
              .autoDismiss(false)
              .title(getResources().getString(R.string.lbl_corporate_deposit))
              .content(getResources().getString(R.string.lbl_corporate_account))
              .show();

      materialDialog.startAnimProgress(10);

      // The result returns through this activity's IAsyncTaskCallback methods, onResult or
      // onError.
      AppUtils.AsyncTaskApiCall apiCall =
          new AppUtils.AsyncTaskApiCall(
              CorporateServiceUrl.URL_CORPORATE_ACCOUNT_LIST,
              headerStr,
              metaStr,
              bodyStr,
              this);
      apiCall.execute();

    } else {
      // Cached path: no network call and no progress dialog.
      selectionDialog = new SelectionDialog<>(this, listOfDepositor, this);
      selectionDialog.show();
    }
  }

  @Override
  public void onResult(String result) {
    try {

      JSONObject responseObject = new JSONObject(result);
      String responseCode =
          responseObject.getJSONObject("header").getString("responseCode");
      String responseMessage =
          responseObject.getJSONObject("header").getString("responseMessage");

      // The code is compared as a string, so "200" passes and any other value shows the header's
      // responseMessage.
      if (responseCode.equalsIgnoreCase("200")) {
        JSONArray data = responseObject.getJSONObject("body").getJSONArray("data");
        // Each entry needs all five keys. If one is missing, getString throws and the catch below
        // shows the exception message instead, and the list stays unset for the next tap.
        List<DepositorCompany> companies = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
          JSONObject depositorCompanyJson = data.getJSONObject(i);
          DepositorCompany company = new DepositorCompany();
          company.setCompanyName(depositorCompanyJson.getString("companyName"));
          company.setCompanyType(depositorCompanyJson.getString("companyType"));
          company.setServiceName(depositorCompanyJson.getString("serviceName"));
          company.setBranchName(depositorCompanyJson.getString("branchName"));
          // Each entry gives a one-element account list; for example {"bankAccountNo":"123",...}
          // yields ["123"].
          List<String> accNums = new ArrayList<String>();
          accNums.add(depositorCompanyJson.getString("bankAccountNo"));
          company.setBankAccountNumbers(accNums);
          companies.add(company);
        }
        listOfDepositor = companies;
        // The progress dialog is closed before the selection dialog replaces it.
        materialDialog.dismiss();
        selectionDialog = new SelectionDialog<>(this, listOfDepositor, this);
        selectionDialog.show();
      } else {
        failureAlert(responseMessage);
      }

    } catch (Exception ex) {
      // JSON errors, such as a missing header or body, also end here and show the exception text
      // in the same dialog.
      failureAlert(ex.getMessage());
      ex.printStackTrace();
    }
  }

  @Override
  public void onError(String msg, int errorCode) {
    failureAlert(msg);
  }

  /**
   * Turns the open progress dialog into an alert in place: alert title, stopped animation, the
   * message in red, and a visible OK button.
   */
  private void failureAlert(String message) {
    if (materialDialog != null) {
      materialDialog.setTitle(getResources().getString(R.string.lbl_alert));
      materialDialog.stopAnimProgress();
      materialDialog.setCancelable(false);
      materialDialog.setContent(message);
      materialDialog.getContentView().setTextColor(getResources().getColor(R.color.light_red));
      materialDialog.getActionButton(DialogAction.POSITIVE).setVisibility(View.VISIBLE);
      materialDialog
          .getActionButton(DialogAction.POSITIVE)
          .setText(getResources().getString(R.string.lbl_ok));
      materialDialog
          .getActionButton(DialogAction.POSITIVE)
          .setTextColor(getResources().getColor(R.color.colorPrimaryLight));
      // An explicit dismiss is needed because the dialog was built with autoDismiss(false).
      materialDialog
          .getActionButton(DialogAction.POSITIVE)
          .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  materialDialog.dismiss();
                }
              });
    }
  }

  @Override
  public void onPositiveClick(View v) {

    // An empty string when nothing is selected makes the check below fail.
    final String companyName = selectedDepositor == null ? "" : selectedDepositor.getCompanyName();

    // The pattern needs at least one non-whitespace character: "" or "   " fail, and "Acme"
    // passes. The callback does nothing when its dialog is clicked.
    final boolean isValid =
        Validators.validateFields(
            this,
            new String[] {companyName},
            new String[] {getResources().getString(R.string.distributor_company_error_msg)},
            new String[] {"^(?=\\s*\\S).*"},
            new Validators.FieldValidatorCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {}
            });

    // A valid name can only come from a selected company, so selectedDepositor is non-null here.
    if (isValid) {

      Intent inputActivityIntent = new Intent(this, CorporateServiceActivity.class);
      inputActivityIntent.putExtra(KEY_CORPORATE_DEPOSIT_COMPANY_NAME, selectedDepositor.getCompanyName());
      inputActivityIntent.putExtra(KEY_CORPORATE_DEPOSIT_SERVICE_NAME, selectedDepositor.getServiceName());
      // putStringArrayListExtra needs an ArrayList, and the getter returns a List, so the numbers
      // are copied into one.
      inputActivityIntent.putStringArrayListExtra(KEY_CORPORATE_DEPOSIT_COMPANY_ACCOUNTS,
          new ArrayList<>(selectedDepositor.getBankAccountNumbers()));
      inputActivityIntent.putExtra(KEY_CORPORATE_DEPOSIT_COMPANY_TYPE, selectedDepositor.getCompanyType());
      startActivity(inputActivityIntent);

    }
  }

  @Override
  public void onNegativeClick(View v) {
    cancelOperation(this);
  }

  @Override
  public void onValueSelected(DepositorCompany selectedValue) {
    // A later selection replaces the earlier one, and the field always shows the latest company
    // name.
    this.selectedDepositor = selectedValue;
    depositorNameET.setText(selectedValue.getCompanyName());
  }
}
