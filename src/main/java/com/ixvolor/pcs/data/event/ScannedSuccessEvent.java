package com.ixvolor.pcs.data.event;

/**
 * Result of a completed scan pair: the company code and the item (group, equipment or material)
 * code, both as the raw id strings read from the codes. Either stays null until its code has been
 * scanned and confirmed. The tag is the scanner's (groupTag, equipmentTag or materialTag): the
 * kind of item scanned, so that only the screen that asked acts on it.
 */
public class ScannedSuccessEvent {
    private String companyCode;
    private String itemCode;
    private String tag;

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
