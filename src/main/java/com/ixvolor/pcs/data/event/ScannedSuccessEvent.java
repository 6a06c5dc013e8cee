package com.ixvolor.pcs.data.event;

/**
 * Result of a completed scan pair: the company code and the item (group, equipment or material)
 * code, both as the raw id strings read from the codes. Either stays null until its code has been
 * scanned and confirmed.
 */
public class ScannedSuccessEvent {
    private String companyCode;
    private String itemCode;

    public ScannedSuccessEvent() {
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
