/*
 * Holds the endpoint URLs of the corporate deposit flow: the account list, the deposit context and
 * the deposit to a corporate account. Live URLs join CommonApiUrl's base URL and port with a fixed
 * path, while the mock variants point at fixed external addresses.
 */
package net.lorvorix.android.abs.transaction.corporateservices.utils;

import net.lorvorix.android.abs.commons.utils.CommonApiUrl;

public class CorporateServiceUrl extends CommonApiUrl {
  /**
   * Built once when the class is initialized; the fields are static but not final, so they can be
   * reassigned at run time.
   */
  public static String URL_CORPORATE_ACCOUNT_LIST =
      CommonApiUrl.API_BASE_URL
          + CommonApiUrl.ABS_API_PORT
          + "/abs/transaction/corporate-deposit/v1/get-corporate-account-list";

  /**
   * Mock counterpart of the account list URL; it does not use the base URL or port.
   */
  public static String URL_CORPORATE_ACCOUNT_LIST_MOCK =
      "http://run.mocky.io/v3/6c34cc44-5717-4b80-a60d-3763dfa37253";

  public static String URL_CORPORATE_GET_CONTEXT_MOCK =
          "http://run.mocky.io/v3/7b343afc-aaac-4fa9-8394-84b07b571195";

  public static String URL_CORPORATE_GET_CONTEXT =
      CommonApiUrl.API_BASE_URL
          + CommonApiUrl.ABS_API_PORT
          + "/abs/transaction/corporate-deposit/v1/get-corporate-deposit-context";

  public static String URL_CORPORATE_DEPOSIT_TO_CORPORATE_ACCOUNT_MOCK =
      "http://run.mocky.io/v3/32d55ad7-e66b-4bd5-9f16-55c60477ec86";


  public static String URL_CORPORATE_DEPOSIT_TO_CORPORATE_ACCOUNT_GET_CONTEXT =
      CommonApiUrl.API_BASE_URL
          + CommonApiUrl.ABS_API_PORT
          + "/abs/transaction/corporate-deposit/v1/deposit-to-corporate-account";
}
