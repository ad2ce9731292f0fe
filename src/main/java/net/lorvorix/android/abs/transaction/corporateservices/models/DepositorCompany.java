/*
 * Plain data holder for one company from the depositor list. toString returns the name, which is
 * what SelectionDialog's ArrayAdapter shows for each row and what the chosen company's text comes
 * from.
 */
package net.lorvorix.android.abs.transaction.corporateservices.models;

import java.util.List;

/** A company taking corporate deposits; the picker shows its name. */
public class DepositorCompany {

  private String companyName;
  private String companyType;
  private String serviceName;
  private String branchName;
  private List<String> bankAccountNumbers;

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public String getCompanyType() {
    return companyType;
  }

  public void setCompanyType(String companyType) {
    this.companyType = companyType;
  }

  public String getServiceName() {
    return serviceName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public void setBranchName(String branchName) {
    this.branchName = branchName;
  }

  /**
   * Returns the stored list itself, so a caller's changes reach this object.
   */
  public List<String> getBankAccountNumbers() {
    return bankAccountNumbers;
  }

  public void setBankAccountNumbers(List<String> bankAccountNumbers) {
    this.bankAccountNumbers = bankAccountNumbers;
  }

  @Override
  public String toString() {
    return companyName;
  }
}
