/*
 * Holds the app-wide bank name, app version and HTML template paths as static values, which static
 * initializers fill from the agrani constants when the class loads. Callers read them only through
 * the static getters, so no instance or setup call is needed.
 */
package net.lorvorix.common.android.printservice.configs;

public class AppConfiguration {

    private static String APP_VERSION = "";
    private static String BANK_NAME = "";
    private static final String APP_VERSION_FOR_AGRANI = "";
    private static final String BANK_NAME_FOR_AGRANI = "agrani";
    private static final int BANK_SERIAL_NO = 1;
    private static String TEMPLATE_HTML = "";
    private static String TEMPLATE_HTML_ACCOUNT_CREATION = "";
    private static String MINI_STATEMENT_TEMPLATE_HTML = "";
    private static String BILL_COLLECTION_TEMPLATE_HTML = "";

    private static final String TEMPLATE_HTML_FOR_AGRANI = "agrani/template.html";
    private static final String TEMPLATE_HTML_FOR_AGRANI_ACCOUNT_CREATION = "agrani/templateV2.html";
    private static final String MINI_STATEMENT_TEMPLATE_HTML_FOR_AGRANI = "agrani/miniStatementTemplate.html";

    static {

        // Static initializers run once, in source order, when the class is first initialized, so
        // the getters see these assigned values.
        BANK_NAME = BANK_NAME_FOR_AGRANI; // Agrani
        APP_VERSION = APP_VERSION_FOR_AGRANI;

    }

    static {

        // Each template path sits under a folder matching the bank name set above, for example
        // agrani/template.html.
        TEMPLATE_HTML = TEMPLATE_HTML_FOR_AGRANI;
        TEMPLATE_HTML_ACCOUNT_CREATION = TEMPLATE_HTML_FOR_AGRANI_ACCOUNT_CREATION;
        MINI_STATEMENT_TEMPLATE_HTML =MINI_STATEMENT_TEMPLATE_HTML_FOR_AGRANI;

    }

    public static String getAppVersion() {
        return APP_VERSION;
    }

    public static String getBankName() {
        return BANK_NAME;
    }

    public static String getTemplateHtml() {
        return TEMPLATE_HTML;
    }
    /**
     * Returns the account-creation template, agrani/templateV2.html.
     */
    public static String getTemplateHtmlAcc() {
        return TEMPLATE_HTML_ACCOUNT_CREATION;
    }
    public static String getMiniStatementTemplateHtml() {
        return MINI_STATEMENT_TEMPLATE_HTML;}
    public static String getBillCollectionTemplateHtml() {
        return BILL_COLLECTION_TEMPLATE_HTML;}
}
